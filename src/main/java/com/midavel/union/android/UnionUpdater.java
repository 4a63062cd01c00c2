/*
 * Keeps the shared list of promoted games and this app's settings, both filled from one server
 * JSON object whose "games" array lists every game. A cached copy is applied first so the dialogs
 * have data at once. A background thread then fetches a fresh copy and repeats the same two steps,
 * applyConfig then loadGames.
 */
package com.midavel.union.android;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UnionUpdater {
	/**
	 * Holds at most two games, since loadGames stops at two, and is replaced as a whole only when
	 * a load yields at least one game.
	 */
	public static List<GameInfo> games = new ArrayList<GameInfo>();
	
	/**
	 * Request JSON file for games.
	 */
	public static final void requestUpdate() {
		String jsonUrl = String.format("http://games.example/union.json?channel=%s&f=%s&version=%s&run_count=%s", UnionConfig.channel,
				UnionApp.context.getPackageName(), UnionUtils.getAppVersion(), UnionTracker.runCount);
		String serverJson = UnionTracker.getServerJson();
		// Passing the cached JSON to the thread lets it skip reapplying an unchanged response.
		if (!TextUtils.isEmpty(serverJson)) {
			applyConfig(serverJson);
			loadGames(serverJson);
		}
		new JsonFetchThread(jsonUrl, serverJson).start();
	}
	
	/**
	 * Apply configuration with JSON data.
	 */
	protected static void applyConfig(String json) {
		try {
			// Only the first entry whose pkgname equals this app's package is used; a missing
			// interval_time defaults to 1200 and a missing double_percent to 70.
			JSONArray entries = new JSONObject(json).getJSONArray("games");
			int len = entries.length();
			for (int i = 0; i < len; i++) {
				if (entries.isNull(i))
					continue;
				
				JSONObject game = entries.getJSONObject(i);
				String packageName = UnionUtils.optString(game, "pkgname");
				if (UnionApp.context.getPackageName().equals(packageName)) {
					UnionConfig.packageName = packageName;
					UnionConfig.upgradeVersion = UnionUtils.optString(game, "ver_id");
					UnionConfig.upgradeTitle = UnionUtils.optString(game, "ver_title");
					UnionConfig.upgradeBody = UnionUtils.optString(game, "ver_body");
					UnionConfig.messageId = UnionUtils.optString(game, "msg_id");
					UnionConfig.messageTitle = UnionUtils.optString(game, "msg_title");
					UnionConfig.messageBody = UnionUtils.optString(game, "msg_body");
					UnionConfig.messagePackage = UnionUtils.optString(game, "msg_pkgname");
					UnionConfig.showIntervalSeconds = UnionUtils.optInt(game, "interval_time", 1200);
					UnionConfig.doublePercent = UnionUtils.optInt(game, "double_percent", 70);
					
					// At most one prompt is posted per call: the message is tried only when no
					// upgrade is posted.
					if (UnionApp.messageEnabled) {
						if (!UpgradeDialog.showUpgrade()) {
							MessageDialogManager.showMessage();	
						}
					}
					break;
				}
			}
		} catch (JSONException ex) {
			ex.printStackTrace(System.err);
		}
	}
	
	/**
	 * Load games from JSON data.
	 */
	static final void loadGames(String json) {
		try {
			List<GameInfo> games = new ArrayList<GameInfo>();
			
			JSONArray entries = new JSONObject(json).getJSONArray("games");
			int len = entries.length();
			// Example: entries for an installed game A, then B, null, C and D give the list B, C,
			// since installed packages and nulls are skipped and the loop stops at two.
			for (int i = 0; i < len; i++) {
				if (entries.isNull(i))
					continue;
				
				JSONObject game = entries.getJSONObject(i);
				
				String packageName = UnionUtils.optString(game, "pkgname");
				if (UnionUtils.isPackageInstalled(packageName))
					continue;
				
				GameInfo info = new GameInfo();
				info.packageName = packageName;
				info.name = UnionUtils.optString(game, "name");
				info.icon = new ImageLoader("http://games.example/static/game.icon/");
				// Images not yet cached are downloaded here on the calling thread, before the game
				// is added.
				info.icon.load(UnionUtils.optString(game, "icon"));
				
				info.promoImage = new ImageLoader("http://games.example/static/promo/");
				info.promoImage.load(UnionUtils.optString(game, "promo_image"));
				
				info.description = UnionUtils.optString(game, "description");
				
				games.add(info);
				if (games.size() == 2)
					break;
			}
			
			// Only replace games when it has valid games.
			if (games.size() > 0) {
				UnionUpdater.games.clear();
				UnionUpdater.games.addAll(games);
				
				ImageLoader.cleanOldFiles();
			}
		} catch (JSONException ex) {
			ex.printStackTrace(System.err);
		}
	}
}
