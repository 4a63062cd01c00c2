/*
 * Public entry point for the two-game promotion dialog. It picks which dialog to show from how
 * many games UnionUpdater currently holds, then posts the building to the UI thread.
 */
package com.midavel.union.android;

import android.app.Dialog;

/**
 * A dialog that displays two featured games from the Market to the user,
 * which is suitable when application exits, etc.
 */
public final class FeaturedGamesDialog {
	static Dialog dialog;
	
	/**
	 * Shows two featured games dialog to the user.
	 * @return {@code true} if success. Otherwise {@code false} will be returned if there're no
	 * 		   games.
	 */
	public static boolean showFeaturedGames() {
		return showFeaturedDialog(false);
	}
	
	/**
	 * Shows two featured games dialog to the user with Exit and More Games! buttons.
	 * @return {@code true} if success. Otherwise {@code false} will be returned if there're no
	 * 		   games.
	 */
	public static boolean showFeaturedGamesWithExit() {
		return showFeaturedDialog(true);
	}
	
	/**
	 * Zero games returns false, one game falls back to the single-game dialog with the same exit
	 * choice, and two or more post the featured layout.
	 */
	private static boolean showFeaturedDialog(boolean showExit) {
		if (UnionUpdater.games.size() == 0)
			return false;
		
		if (UnionUpdater.games.size() == 1) {
			return SingleGameDialog.showSingleGame(showExit);
		}
		
		UnionApp.context.runOnUiThread(new ShowFeaturedRunnable(showExit));
		
		return true;
	}
}
