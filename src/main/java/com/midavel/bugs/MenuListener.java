package com.midavel.bugs;

final class MenuListener implements com.midavel.ag.scene.actors.widgets.ClickListener {
	final PauseScreen owner;
	final Game game;

	MenuListener(PauseScreen owner, Game game) {
		this.owner = owner;
		this.game = game;
	}

	@Override
	public final void clicked() {
		// The click is silent while sound is off, but gameScene.back() still runs.
		SoundManager.playEffect(SoundManager.buttonSound);
		game.gameScene.back();
	}
}
