/*
 * Click handler for the feed button that flips the feed bar's visibility at once.
 */
package com.midavel.bugs;

import android.view.View;

final class GameFeedToggleListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		GameFeed.toggle();
	}

}
