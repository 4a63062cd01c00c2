package com.midavel.bugs;

import com.midavel.bugs.christmas.GameActivity;

public abstract class BaseScreen extends com.midavel.ag.v {
	public Game game;
	public GameActivity activity;
	public com.google.android.apps.analytics.h tracker;
	public BaseScreen(Game game) {
		super(game, (byte) 0);
		this.game = game;
		// com.midavel.ag.l.a must be a GameActivity here, otherwise the cast throws.
		activity = (GameActivity) com.midavel.ag.l.a;
		tracker = activity.tracker;
	}
	
	@Override
	public void e() {
		// From game.screen this calls z.b(). From gameScene it switches to the overlay. From any
		// other screen it hands game.screen to game.d.a.
		if (game.i() == game.screen) {
			com.midavel.union.android.z.b();
		} else if (game.i() == game.gameScene) {
			game.a(game.overlay);
		} else {
			game.d.a(game.screen);
		}
	}
}
