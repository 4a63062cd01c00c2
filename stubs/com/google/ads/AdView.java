// Stand-in for the AdMob banner view (not available here): shows nothing, reports an ad received on the main looper, no network.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	public final String adId;
	public final AdSize size;
	public AdRequest request;
	public AdListener listener;

	public AdView(Activity activity, AdSize size, String adId) {
		super(activity);
		this.size = size;
		this.adId = adId;
	}

	/**
	 * Always reports success and loads nothing; AdMob fetches an ad and may report a failure.
	 */
	public void loadAd(AdRequest request) {
		this.request = request;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onReceiveAd();
				}
			}
		});
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}
}
