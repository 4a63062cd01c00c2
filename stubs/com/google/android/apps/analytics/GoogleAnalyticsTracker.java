// Stand-in for the Google Analytics tracker (not available here): keeps tracked pages in memory, no network.
package com.google.android.apps.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleAnalyticsTracker {
	private static final GoogleAnalyticsTracker instance = new GoogleAnalyticsTracker();

	public String accountId;
	public final List<String> pages = Collections.synchronizedList(new ArrayList<String>());

	private GoogleAnalyticsTracker() {
	}

	public static GoogleAnalyticsTracker getInstance() {
		return instance;
	}

	public void startNewSession(String accountId, Context context) {
		this.accountId = accountId;
	}

	/**
	 * Only records the page; the analytics SDK queues a hit for dispatch.
	 */
	public void trackPageView(String page) {
		pages.add(page);
	}
}
