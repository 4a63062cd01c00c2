// Stand-in for the OpenFeint SDK (not available here): counts dashboard opens, shows nothing.
package com.openfeint.api.ui;

public final class Dashboard {
	public static int opened;

	/**
	 * Counts opens but shows no dashboard UI.
	 */
	public static void open() {
		opened++;
	}
}
