/*
 * Builds an ad banner and slides it in or out of view with one-second translate animations. Its ad
 * unit id is drawn by a weighted roll from a stored promo config. The constructor wraps the AdView
 * in a RelativeLayout container, which callers place through getView. show, hide and hideDelayed
 * record the wanted state in visible, then run the shared BannerSlideTask, either at once on the
 * UI thread or later through the handler. That task, BannerAdListener and the hide animation's
 * listener all read these package-private fields.
 */
package com.midavel.ag.common;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.midavel.ag.BaseActivity;
import com.midavel.ag.math.MathUtils;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdBanner{
    
    public AdBanner(BaseActivity owner, String defaultAdId)
    {
    	
        visible = true;
        slideTask = new BannerSlideTask(this);
        handler = new Handler();
        // Only the XLARGE size bucket counts as a tablet, so a large but not xlarge screen gets
        // the phone banner size.
        tablet = (Configuration.SCREENLAYOUT_SIZE_MASK & owner.getResources().getConfiguration().screenLayout) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
        activity = owner;
        // Must come after activity is assigned, because pickAdId reads preferences through it.
        String adId = pickAdId(defaultAdId);
        AdSize adSize;
        if(tablet)
            adSize = AdSize.IAB_BANNER;
        else
            adSize = AdSize.BANNER;
        adView = new AdView(owner, adSize, adId);
        // With ads disabled the view is still built and added, but no request is ever sent.
        if(!BaseActivity.adsDisabled)
            adView.loadAd(new AdRequest());
        adView.setAdListener(new BannerAdListener(this, owner));
        adView.bringToFront();
        container = new RelativeLayout(owner);
        container.addView(adView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        // The view starts one own-height below its place (y delta 1.0) and rises to 0; the hide
        // animation below runs the same path in reverse.
        showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        showAnimation.setDuration(1000L);
        hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
        hideAnimation.setDuration(1000L);
        hideAnimation.setAnimationListener(new BannerHideListener(this, activity));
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
                    // Percents of admob entries add up in array order until they reach the roll.
                    // With entries of 30 and 50, a roll of 25 picks the first, 70 picks the second
                    // (total 80) and 90 falls through to the default. Entries with other names add
                    // nothing.
                    if(roll <= total)
                        return entry.getString("id");
                }
            }
        }
        catch(Exception exception)
        {
            // Malformed JSON or a wrongly typed field lands here and also yields the default id.
            exception.printStackTrace(System.err);
        }
        return defaultAdId;
    }

    /**
     * Called when an ad arrives while hidden. It shifts the ad view up by its own height in dp (60
     * on tablets, 50 on phones) times density; a phone at density 2.0 gets -100 px. The cast holds
     * because the view was added with RelativeLayout.LayoutParams.
     */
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
        // A request for the current state does nothing, so a repeated hide doesn't restart the
        // animation; with ads disabled, visible stays true.
        if(BaseActivity.adsDisabled || visible == flag)
            return;
        visible = flag;
        // Drops any pending delayed slide so the latest request wins. After hideDelayed(5), a show
        // within five seconds sets visible back to true and cancels the hide.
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
    /**
     * This is the requested state. It is set before the animation runs and read by the slide task
     * to pick the animation and by the ad listener.
     */
    boolean visible;
    AdView adView;
    Animation showAnimation;
    Animation hideAnimation;
    Handler handler;
}
