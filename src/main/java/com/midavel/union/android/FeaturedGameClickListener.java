/*
 * Handles a tap on one game row of the featured dialog: it closes the dialog, opens that game's
 * Market page, then reports the package to UnionTracker.
 */
package com.midavel.union.android;

import android.view.View;

final class FeaturedGameClickListener implements View.OnClickListener {

	final int index;
	
	FeaturedGameClickListener(int index) {
		this.index = index;
	}
	
	@Override
	public final void onClick(View v) {
		FeaturedGamesDialog.dialog.cancel();
		
		GameInfo game = UnionUpdater.games.get(index);
		
		UnionUtils.openLink(UnionUtils.buildMarketUrl(game.packageName, "double", "c"));
		
		UnionTracker.sendStats(game.packageName);
	}
}
