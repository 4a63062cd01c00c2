/*
 * Runs the slide animation that the banner's visible flag asks for. It first clears any negative
 * top margin left by adjustTopMargin, so the animation starts from the view's resting layout
 * position.
 */
package com.midavel.ag.common;

import android.view.animation.Animation;

final class BannerSlideTask implements Runnable{
    
    BannerSlideTask(AdBanner banner)
    {
    	 this.banner = banner;
    }

    @Override
    public final void run()
    {
        Animation animation;
        if(banner.visible)
            animation = banner.showAnimation;
        else
            animation = banner.hideAnimation;
        android.view.ViewGroup.LayoutParams layoutparams = banner.adView.getLayoutParams();
        ((android.view.ViewGroup.MarginLayoutParams)layoutparams).topMargin = 0;
        banner.adView.setLayoutParams(layoutparams);
        banner.adView.startAnimation(animation);
    }

    final AdBanner banner;
}
