// Stand-in for the OpenFeint SDK (not available here): only records the initialize call, no network.
package com.openfeint.api;

import android.content.Context;

public final class OpenFeint {
	public static Context context;
	public static OpenFeintSettings settings;
	public static OpenFeintDelegate delegate;

	/**
	 * Only stores its arguments; the real SDK starts itself up here.
	 */
	public static void initialize(Context ctx, OpenFeintSettings settings, OpenFeintDelegate delegate) {
		OpenFeint.context = ctx;
		OpenFeint.settings = settings;
		OpenFeint.delegate = delegate;
	}
}
