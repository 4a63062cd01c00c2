package com.midavel.bugs;

final class MenuListener implements com.midavel.ag.d.a.b.b {
	final PauseScreen owner;
	final Game game;

	MenuListener(PauseScreen owner, Game game) {
		this.owner = owner;
		this.game = game;
	}

	@Override
	public final void a() {
		// The click is silent while sound is off, but gameScene.e() still runs.
		SoundManager.playEffect(SoundManager.buttonSound);
		game.gameScene.e();
	}
}
