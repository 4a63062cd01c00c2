/*
 * Runnable for the UI thread that removes the whole feed layout with GONE, button included, or
 * shows it again.
 */
package com.midavel.bugs;

import android.view.View;

final class GameFeedHiddenTask implements Runnable {

	final boolean hidden;
	GameFeedHiddenTask(boolean hidden) {
		this.hidden = hidden;
	}
	@Override
	public void run() {
		if(hidden) {
			GameFeed.feedLayout.setVisibility(View.GONE);
		} else {
			GameFeed.feedLayout.setVisibility(View.VISIBLE);
		}
	}

}
