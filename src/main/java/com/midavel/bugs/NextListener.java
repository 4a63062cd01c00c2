package com.midavel.bugs;

final class NextListener implements com.midavel.ag.scene.actors.widgets.ClickListener {
	final WinScreen owner;

	final Game game;

	NextListener(WinScreen owner, Game game) {
		this.owner = owner;
		this.game = game;
	}

	@Override
	public final void clicked() {
		SoundManager.playEffect(SoundManager.buttonSound);
		// remove() runs on the win screen before gameScene.restart(). The click is silent while sound is off.
		owner.remove();
		game.gameScene.restart();
	}
}
