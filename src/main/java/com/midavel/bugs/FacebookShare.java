/*
 * Shares a score message on the player's Facebook feed through static state. init creates the
 * client and fixes the link, picture and toast text. share queues a ShareRunnable on the UI
 * thread, which posts through postToFeed when the session is valid and otherwise starts
 * authorization. onActivityResult hands the result of that authorization back to the client.
 */
package com.midavel.bugs;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.android.Facebook;
import com.midavel.bugs.christmas.GameActivity;

public final class FacebookShare {

    static Facebook facebook;
    static GameActivity activity;
    private static String shareLink;
    private static String sharePicture;
    private static String shareMessage;

    /**
     * Must run before share or onActivityResult, since they use the static facebook and activity
     * set here; com.midavel.ag.Engine.app must be a GameActivity.
     */
    public static void init() {
        facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
        activity = ((GameActivity) com.midavel.ag.Engine.app);
        // String.format turns each %% into a single %, so the referrer keeps its percent-escapes
        // once the package name and the three values are filled in.
        shareLink = String
                .format(
                        "http://market.android.com/details?id=%s&referrer=utm_source%%3D%s%%26utm_medium%%3D%s%%26utm_campaign%%3D%s",
                        activity.getPackageName(), "fb_post", "m", "c");
        sharePicture = "http://media.example/static/promo/bugs_1.jpg";
        shareMessage = "posting high score on your facebook!";
    }

    public static void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        facebook.authorizeCallback(requestCode, resultCode, data);
    }

    public static void share(String message) {
        activity.runOnUiThread(new ShareRunnable(
                message));
    }

    static void postToFeed(String message) {
        // Shows the fixed shareMessage, not the message argument.
        Toast.makeText(activity, shareMessage, Toast.LENGTH_LONG).show();
        try {
            Bundle params = new Bundle();
            params.putString("message", message);
            params.putString("link", shareLink);
            params.putString("picture", sharePicture);
            facebook.request("me/feed", params, "POST");
        } catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
    }

}
