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
		// From game.screen this calls UnionApp.showExitDialog(). From gameScene it switches to the overlay. From any
		// other screen it hands game.screen to game.setScreen.
		if (game.getScreen() == game.screen) {
			com.midavel.union.android.UnionApp.showExitDialog();
		} else if (game.getScreen() == game.gameScene) {
			game.setScreen(game.overlay);
		} else {
			game.setScreen(game.screen);
		}
	}
}
