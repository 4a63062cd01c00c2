package com.midavel.bugs;

/**
 * Attached to the retry move. It calls owner.remove(), then recentres the screen on the current game.width
 * and game.height.
 */
final class GameOverRelayout implements com.midavel.ag.scene.actors.ActionCompletedListener {
	final GameOverScreen owner;
	final Game game;

	GameOverRelayout(GameOverScreen owner, Game game) {
		this.owner = owner;
		this.game = game;
	}

	@Override
	public final void completed() {
		owner.remove();
		owner.x = game.width * 0.5f - owner.width * 0.5f;
		owner.y = game.height * 0.5f - owner.height * 0.5f;
	}
}
