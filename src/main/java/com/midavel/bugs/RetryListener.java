package com.midavel.bugs;

import com.midavel.ag.scene.actors.Action;

final class RetryListener implements com.midavel.ag.scene.actors.widgets.ClickListener {
	final GameOverScreen owner;
	final com.midavel.ag.scene.actors.ActionCompletedListener callback;
	final Game game;

	RetryListener(GameOverScreen owner, com.midavel.ag.scene.actors.ActionCompletedListener callback, Game game) {
		this.owner = owner;
		this.callback = callback;
		this.game = game;
	}

	@Override
	public final void clicked() {
		SoundManager.playEffect(SoundManager.buttonSound);
		// Moves the screen to y = -height over 0.15 s with the relayout callback attached.
		// gameScene.restart() is called straight away, not after the move.
		Action move = com.midavel.ag.scene.actors.actions.MoveTo.obtain(owner.x, -owner.height, 0.15f);
		move.setCompletionListener(callback);
		owner.action(move);
		game.gameScene.restart();
	}
}
