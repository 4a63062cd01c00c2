package com.midavel.bugs;

import com.midavel.ag.d.a.a_2;

final class RetryListener implements com.midavel.ag.d.a.b.b {
	final GameOverScreen owner;
	final com.midavel.ag.d.a.g callback;
	final Game game;

	RetryListener(GameOverScreen owner, com.midavel.ag.d.a.g callback, Game game) {
		this.owner = owner;
		this.callback = callback;
		this.game = game;
	}

	@Override
	public final void a() {
		SoundManager.playEffect(SoundManager.buttonSound);
		// Moves the screen to y = -g_2 over 0.15 s with the relayout callback attached.
		// gameScene.g() is called straight away, not after the move.
		a_2 move = com.midavel.ag.d.a.a.h.a(owner.d_3, -owner.g_2, 0.15f);
		move.a(callback);
		owner.a(move);
		game.gameScene.g();
	}
}
