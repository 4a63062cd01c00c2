/*
 * Waits for the end of the banner's slide animation and ignores its start and repeats.
 */
package com.midavel.ag.common;

import android.view.animation.Animation;

import com.midavel.ag.BaseActivity;

/**
 * Once the banner has slid out, keeps it out of sight above its place.
 */
final class BannerHideListener implements Animation.AnimationListener {

	BannerHideListener(AdBanner banner, BaseActivity activity) {
		this.banner = banner;
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Skipped when the banner was made visible again before the slide ended, so a show in the
		// meantime is not undone.
		if (!banner.visible)
			banner.adjustTopMargin(activity);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	final AdBanner banner;
	final BaseActivity activity;
}
