/*
 * Handles a broadcast that carries a "referrer" extra. It first passes the same intent to every
 * receiver class named in this receiver's manifest meta-data, then starts a ReferrerLogTask thread
 * with a logging URL holding the package name, version and encoded referrer. Any failure is
 * printed and swallowed, so one failing delegate also stops later delegates and the log request.
 * sendGetRequest sends a single GET and ignores the result.
 */
package com.midavel.ag.common;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.net.URI;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class MarketReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			final String TAG = "MarketReceiver";
			Log.d(TAG, "receive broadcast");

			// Forward the broadcast to every receiver class listed in the meta-data
			PackageManager pm = context.getPackageManager();
			ActivityInfo info = pm.getReceiverInfo(new ComponentName(context,
					"com.midavel.ag.common.MarketReceiver"), PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			for (String key : metaData.keySet()) {
				String clsName = metaData.getString(key);
				// Each meta-data value must name a BroadcastReceiver subclass with a public
				// no-argument constructor. Delegates run in the order of the Bundle's key set.
				BroadcastReceiver delegate = (BroadcastReceiver) Class
						.forName(clsName).newInstance();
				delegate.onReceive(context, intent);
				Log.d(TAG, "send broadcast to " + clsName);
			}

			String referrer = intent.getStringExtra("referrer");
			String url = String.format(
					"http://m.studio.example/static/promo/log.jpg?f=%s&version=%s&market_referrer=%s",
					context.getPackageName(), AppUtils.getVersionName(context),
					Uri.encode(referrer));
			// The request goes on its own thread because onReceive runs on the main thread, where
			// network calls are not allowed.
			Thread t = new ReferrerLogTask(this, url);
			t.start();

		} catch (Exception e) {
			e.printStackTrace(System.err);
		}
	}

	protected static void sendGetRequest(String url) {
		HttpClient httpclient = new DefaultHttpClient();
		try {
			HttpGet request = new HttpGet();
			request.setURI(new URI(url));
			httpclient.execute(request);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		} finally {
			// Closes the connection and its socket; the response is not read.
			httpclient.getConnectionManager().shutdown();
		}
	}
}
