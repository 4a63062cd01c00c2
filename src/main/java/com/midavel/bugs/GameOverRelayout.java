package com.midavel.bugs;

/**
 * Attached to the retry move. It calls owner.a(), then recentres the screen on the current game.e
 * and game.f.
 */
final class GameOverRelayout implements com.midavel.ag.d.a.g {
	final GameOverScreen owner;
	final Game game;

	GameOverRelayout(GameOverScreen owner, Game game) {
		this.owner = owner;
		this.game = game;
	}

	@Override
	public final void a() {
		owner.a();
		owner.d_3 = game.e * 0.5f - owner.f_2 * 0.5f;
		owner.e_2 = game.f * 0.5f - owner.g_2 * 0.5f;
	}
}
