/*
 * Fetches the config JSON off the UI thread and applies it only when it differs from the cached
 * copy. It stores the JSON as the new cache once at least two games are loaded.
 */
package com.midavel.union.android;

import android.text.TextUtils;

final class JsonFetchThread extends Thread {
	
	final String url;
	final String lastJson;
	
	JsonFetchThread(String url, String lastJson) {
		this.url = url;
		this.lastJson = lastJson;
	}
	
	@Override
	public final void run() {
		String json = UnionUtils.fetchText(url);
		if (!TextUtils.isEmpty(json) && !json.equals(lastJson)) {
			UnionUpdater.applyConfig(json);
			UnionUpdater.loadGames(json);
		}
		
		if (!TextUtils.isEmpty(json) && UnionUpdater.games.size() > 1) {
			UnionTracker.setServerJson(json);
		}
	}
}
