/*
 * When an ad loads while the banner is meant to be hidden, moves the ad view up by its height so
 * it stays out of sight until shown.
 */
package com.midavel.ag.common;

import com.midavel.ag.BaseActivity;

final class BannerAdListener implements com.google.ads.AdListener{
    
	BannerAdListener(AdBanner banner, BaseActivity activity)
    {
        this.banner = banner;
        this.activity = activity;
    }

    @Override
    public final void onReceiveAd()
    {
        if(!banner.visible)
            banner.adjustTopMargin(activity);
    }

    final AdBanner banner;
    final BaseActivity activity;
}
