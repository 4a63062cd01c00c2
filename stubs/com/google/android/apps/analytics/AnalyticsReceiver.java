// Stand-in for the analytics SDK's install referrer receiver (not available here): keeps the
// referrers it is given, sends nothing.
package com.google.android.apps.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AnalyticsReceiver extends BroadcastReceiver {
	public static final List<String> referrers = Collections.synchronizedList(new ArrayList<String>());

	@Override
	public void onReceive(Context context, Intent intent) {
		referrers.add(intent.getStringExtra("referrer"));
	}
}
