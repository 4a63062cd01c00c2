// Stand-in for the AdMob banner view (not available here): shows nothing, reports an ad received on the main looper, no network.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	public final String adId;
	public final f size;
	public c request;
	public b listener;

	public AdView(Activity activity, f size, String adId) {
		super(activity);
		this.size = size;
		this.adId = adId;
	}

	// Load an ad.
	public void a(c request) {
		this.request = request;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.a();
				}
			}
		});
	}

	// Set the listener.
	public void a(b listener) {
		this.listener = listener;
	}
}
