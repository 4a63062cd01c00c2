/*
 * Runnable that starts the activity's game view; GameActivity installs it as the dialogs-closed
 * callback.
 */
package com.midavel.bugs.christmas;

final class GameActivityInitTask implements Runnable {

	final GameActivity activity;
	GameActivityInitTask(GameActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.gameView.start();
	}

}
