/*
 * Static state for showing the library's dialogs over one activity. Every dialog goes through
 * showDialog into a shared list, each dismissal removes it, and the first time the list is empty
 * onDialogsClosed runs once. init resets that state, starts tracking and the update request, then
 * posts an empty check so the callback also runs when no dialog is ever shown.
 */
package com.midavel.union.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The cross-promotion library's entry: init fetches the game list and shows the startup dialogs
 * (upgrade, message); onDialogsClosed runs once none of them is open. The menu shows the featured
 * or single-game dialog at the configured interval, and the back key on the menu the exit dialog.
 */
public final class UnionApp {
	public static Activity activity;
	public static Activity context;
	public static Runnable onDialogsClosed;
	public static List dialogs = new ArrayList();
	public static View.OnClickListener exitListener = new DismissDialogsListener();
	public static View.OnClickListener moreGamesListener = new OpenUnionListListener();
	public static boolean messageEnabled = true;
	public static boolean adsEnabled;
	/**
	 * Guards onDialogsClosed so that it fires at most once per init.
	 */
	private static boolean started;
	private static final DialogClosedListener closedListener = new DialogClosedListener();

	public static void init(Activity activity) {
		UnionApp.activity = activity;
		UnionApp.context = activity;
		dialogs.clear();
		// Reset so that each init may fire onDialogsClosed again.
		started = false;
		adsEnabled = true;
		UnionTracker.init(activity);
		UnionUpdater.requestUpdate();
		// onDialogsClosed is set after init returns: the check waits for the looper.
		new Handler(Looper.getMainLooper()).post(closedListener);
	}

	public static void showDialog(Dialog dialog) {
		dialogs.add(dialog);
		// The shared listener removes the dialog on dismiss and may fire the startup callback.
		dialog.setOnDismissListener(closedListener);
		dialog.show();
	}

	/**
	 * Starts the game once no startup dialog is open; later dialogs start nothing.
	 */
	static void closed(DialogInterface dialog) {
		// Removing null, as the posted check does, changes nothing, and removing a dialog that is
		// not in the list just returns false.
		dialogs.remove(dialog);
		if (dialogs.isEmpty() && !started) {
			started = true;
			// onDialogsClosed must be set before the list first empties, or this throws a
			// NullPointerException.
			onDialogsClosed.run();
		}
	}

	/**
	 * On the menu, once the show interval has passed: two featured games, or one, as
	 * double_percent decides.
	 */
	public static void showPromotion() {
		if (!adsEnabled || !UnionTracker.isShowTimeExpired()) {
			return;
		}
		// A roll at or below doublePercent picks two games: with the default of 70, a roll of 70
		// shows two and a roll of 71 shows one.
		boolean shown = RandomUtil.nextPercent() <= UnionConfig.doublePercent
				? FeaturedGamesDialog.showFeaturedGames()
				: SingleGameDialog.showSingleGame(false);
		if (shown) {
			// The interval restarts only when a dialog actually appeared.
			UnionTracker.markShowTime();
		}
	}

	/**
	 * The back key on the menu: the featured games with an Exit button, whose Exit dismisses the
	 * dialogs and finishes the activity; with no games, it finishes at once.
	 */
	public static void showExitDialog() {
		onDialogsClosed = new FinishActivityTask();
		if (!FeaturedGamesDialog.showFeaturedGamesWithExit()) {
			// With no featured games to show, the activity finishes without a dialog.
			activity.finish();
		}
	}
}
