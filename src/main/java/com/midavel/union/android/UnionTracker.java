/*
 * Static store in shared preferences for the run count, per-id seen flags, a cached server JSON
 * string and the last show time. init must run first, because every other method reads the prefs
 * it opens.
 */
package com.midavel.union.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public final class UnionTracker {
	private static SharedPreferences prefs;
	private static String packageName;
	private static String appVersion;
	
	public static int runCount;
	public static void init(Context context) {
		prefs = context.getSharedPreferences("midavel.union.tracker", Context.MODE_WORLD_READABLE);
		packageName = context.getPackageName();
		appVersion = UnionUtils.getAppVersion();
		// Each init counts one run; a first launch reads 0, stores 1 and sets runCount to 1.
		int count = prefs.getInt("KEY_RUN_COUNT", 0);
		count++;
		runCount = count;
		Editor editor = prefs.edit();
		editor.putInt("KEY_RUN_COUNT", count);
		editor.commit();
	}
	
	public static void incrementCounter(String key) {
		int count = prefs.getInt(key, 0);
		count++;
		Editor editor = prefs.edit();
		editor.putInt(key, count);
		editor.commit();
	}
	public static void sendStats(String key) {
		int count = prefs.getInt(key, 0);
		// Key and count go into the query without escaping, and the request runs on its own thread
		// so the caller does not wait.
		String url = String.format("http://m.union.example/static/union.jpg?f=%s&v=%s&t=%s&c=%s", packageName, appVersion, key, count);
		new UrlPingThread(url).start();
	}

	public static boolean hasSawUpgrade(String id) {
		// Seen flags get a prefix per kind, so an upgrade and a message with the same id do not
		// collide.
		String key = "KEY_SAW_UPGRADE." + id;
		return prefs.getBoolean(key, false);
	}

	public static boolean hasSawMessage(String id) {
		String key = "KEY_SAW_MESSAGE." + id;
		return prefs.getBoolean(key, false);
	}
	
	public static void markSawUpgrade(String id) {
		String key = "KEY_SAW_UPGRADE." + id;
		Editor editor = prefs.edit();
		editor.putBoolean(key, true);
		editor.commit();
	}

	public static void markSawMessage(String id) {
		String key = "KEY_SAW_MESSAGE." + id;
		Editor editor = prefs.edit();
		editor.putBoolean(key, true);
		editor.commit();
	}

	public static String getServerJson() {
		return prefs.getString("KEY_SEVER_JSON", null);
	}

	public static void setServerJson(String jsonString) {
		Editor editor = prefs.edit();
		editor.putString("KEY_SEVER_JSON", jsonString);
		editor.commit();
	}

	public static boolean isShowTimeExpired() {
		// With nothing stored, time is 0, so the first check counts as expired; e.g. a 60-second
		// interval needs more than 60,000 ms since markShowTime.
		long time = prefs.getLong("KEY_SHOW_TIME", 0);
		long now = System.currentTimeMillis();
		return now - time > UnionConfig.showIntervalSeconds * 1000;
	}

	public static void markShowTime() {
		Editor editor = prefs.edit();
		editor.putLong("KEY_SHOW_TIME", System.currentTimeMillis());
		editor.commit();
	}
}
