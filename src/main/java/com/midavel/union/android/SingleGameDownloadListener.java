/*
 * Closes the single-game dialog, opens the Market page of the first loaded game, and reports that
 * package to UnionTracker.
 */
package com.midavel.union.android;

import android.view.View;

final class SingleGameDownloadListener implements View.OnClickListener {

	@Override
	public final void onClick(View v) {
		SingleGameDialog.dialog.cancel();
		
		GameInfo game = UnionUpdater.games.get(0);
		
		UnionUtils.openLink(UnionUtils.buildMarketUrl(game.packageName, "single", "c"));
		
		UnionTracker.sendStats(game.packageName);
	}

}
