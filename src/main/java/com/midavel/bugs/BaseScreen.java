package com.midavel.bugs;

import com.midavel.bugs.christmas.GameActivity;

public abstract class BaseScreen extends com.midavel.ag.Screen {
	public Game game;
	public GameActivity activity;
	public com.google.android.apps.analytics.GoogleAnalyticsTracker tracker;
	public BaseScreen(Game game) {
		super(game);
		this.game = game;
		// com.midavel.ag.Engine.app must be a GameActivity here, otherwise the cast throws.
		activity = (GameActivity) com.midavel.ag.Engine.app;
		tracker = activity.tracker;
	}
	
	@Override
	public void back() {
		// From game.menuScreen this calls UnionApp.showExitDialog(). From gameScene it switches to game.modeScreen. From any
		// other screen it hands game.menuScreen to game.setScreen.
		if (game.getScreen() == game.menuScreen) {
			com.midavel.union.android.UnionApp.showExitDialog();
		} else if (game.getScreen() == game.gameScene) {
			game.setScreen(game.modeScreen);
		} else {
			game.setScreen(game.menuScreen);
		}
	}
}
