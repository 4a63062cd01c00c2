/*
 * Posts the one-game dialog to the UI thread when at least one game is loaded; the built dialog is
 * stored in the static field for its listeners.
 */
package com.midavel.union.android;

import android.app.Dialog;

/**
 * A dialog that displays a single game from the ones cached, which is suitable
 * when application exits, etc.
 */
public final class SingleGameDialog {

	static Dialog dialog;

	/**
	 * Shows single game dialog to the user.
	 * @return true if success. Otherwise false will be returned if there're no
	 * 		   games.
	 */
	public static boolean showSingleGame(boolean showExit) {
		if (UnionUpdater.games.size() == 0)
			return false;

		UnionApp.context.runOnUiThread(new ShowSingleGameRunnable(showExit));
		
		return true;
	}
}
