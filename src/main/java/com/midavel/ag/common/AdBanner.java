package com.midavel.ag.common;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.midavel.ag.BaseActivity;
import com.midavel.ag.math.MathUtils;
import com.google.ads.AdView;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdBanner{
    
    public AdBanner(BaseActivity owner, String defaultAdId)
    {
    	
        visible = true;
        slideTask = new BannerSlideTask(this);
        handler = new Handler();
        tablet = (0xf & owner.getResources().getConfiguration().screenLayout) == 4;
        activity = owner;
        String adId = pickAdId(defaultAdId);
        com.google.ads.f adSize;
        if(tablet)
            adSize = com.google.ads.f.c;
        else
            adSize = com.google.ads.f.a;
        adView = new AdView(owner, adSize, adId);
        if(!BaseActivity.adsDisabled)
            adView.a(new com.google.ads.c());
        adView.a(new BannerAdListener(this, owner));
        adView.bringToFront();
        container = new RelativeLayout(owner);
        container.addView(adView, new android.widget.RelativeLayout.LayoutParams(-2, -2));
        AdView showTarget = adView;
        BaseActivity showOwner = activity;
        Animation animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 1.0F, 1, 0.0F);
        animation.setDuration(1000L);
        showAnimation = animation;
        AdView hideTarget = adView;
        BaseActivity hideOwner = activity;
        Animation animation1 = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, 1.0F);
        animation1.setDuration(1000L);
        animation1.setAnimationListener(new BannerHideListener(this, hideOwner));
        hideAnimation = animation1;
    }

    public final boolean isVisible()
    {
        return visible;
    }

    // Weighted random pick among the "admob" entries of the stored promo config
    private String pickAdId(String defaultAdId)
    {
        try
        {
            int total = 0;
            String promo = activity.getPreference("KEY_PROMO");
            if(TextUtils.isEmpty(promo))
                return defaultAdId;
            JSONObject jsonobject = new JSONObject(promo);
            if(!jsonobject.has("ads"))
                return defaultAdId;
            JSONArray jsonarray = jsonobject.getJSONArray("ads");
            int count = jsonarray.length();
            int roll = MathUtils.random(1, 100);
            for(int j = 0; j < count; j++)
            {
                if(jsonarray.isNull(j))
                    continue;
                JSONObject entry = jsonarray.getJSONObject(j);
                if(entry.has("id") && entry.has("name") && "admob".equals(entry.getString("name")) && entry.has("percent"))
                {
                    total += entry.getInt("percent");
                    if(roll <= total)
                        return entry.getString("id");
                }
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace(System.err);
        }
        return defaultAdId;
    }

    protected final void adjustTopMargin(Activity host)
    {
        android.view.ViewGroup.LayoutParams layoutparams = adView.getLayoutParams();
        int height;
        if(tablet)
            height = 60;
        else
            height = 50;
        ((android.view.ViewGroup.MarginLayoutParams)layoutparams).topMargin = (int)(-(float)height * host.getResources().getDisplayMetrics().density);
        adView.setLayoutParams(layoutparams);
    }

    public final View getView()
    {
        return container;
    }

    private void setVisibleDelayed(boolean flag, long delaySeconds)
    {
        if(BaseActivity.adsDisabled || visible == flag)
            return;
        visible = flag;
        handler.removeCallbacks(slideTask);
        if(delaySeconds == 0L)
            activity.runOnUiThread(slideTask);
        else
            handler.postDelayed(slideTask, 1000L * delaySeconds);
    }

    public final void show()
    {
        setVisibleDelayed(true, 0L);
    }

    public final void hide()
    {
        setVisibleDelayed(false, 0L);
    }

    public final void hideDelayed(long delaySeconds)
    {
        setVisibleDelayed(false, delaySeconds);
    }

    Runnable slideTask;
    boolean tablet;
    BaseActivity activity;
    RelativeLayout container;
    boolean visible;
    AdView adView;
    Animation showAnimation;
    Animation hideAnimation;
    Handler handler;
}
