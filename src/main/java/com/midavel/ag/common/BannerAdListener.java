package com.midavel.ag.common;

import com.midavel.ag.BaseActivity;

final class BannerAdListener implements com.google.ads.b{
    
	BannerAdListener(AdBanner adbanner, BaseActivity baseactivity)
    {
        banner = adbanner;
        activity = baseactivity;
    }

    @Override
    public final void a()
    {
        if(!banner.visible)
            banner.adjustTopMargin(activity);
    }

    final AdBanner banner;
    final BaseActivity activity;
}
