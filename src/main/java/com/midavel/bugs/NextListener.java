package com.midavel.bugs;

final class NextListener implements com.midavel.ag.d.a.b.b {
	final WinScreen owner;

	final Game game;

	NextListener(WinScreen owner, Game game) {
		this.owner = owner;
		this.game = game;
	}

	@Override
	public final void a() {
		SoundManager.playEffect(SoundManager.buttonSound);
		// a() runs on the win screen before gameScene.i(). The click is silent while sound is off.
		owner.a();
		game.gameScene.i();
	}
}
