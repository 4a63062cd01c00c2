/*
 * Shows or hides the feed view according to the visible flag at the moment it runs.
 */
package com.midavel.bugs;

final class GameFeedVisibilityTask implements Runnable {

	@Override
	public void run() {
		if(GameFeed.visible) {
			GameFeed.feedView.show();
		} else {
			GameFeed.feedView.hide();
		}
	}

}
