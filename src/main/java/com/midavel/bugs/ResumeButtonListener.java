/*
 * Click handler for the pause screen's resume button: it plays the button sound, then resumes the
 * game scene.
 */
package com.midavel.bugs;

final class ResumeButtonListener implements com.midavel.ag.scene.actors.widgets.ClickListener {
	final PauseScreen owner;
	final Game game;

	ResumeButtonListener(PauseScreen owner, Game game) {
		this.owner = owner;
		this.game = game;
	}

	@Override
	public final void clicked() {
		// The click is silent while sound is off, but the resume still happens.
		SoundManager.playEffect(SoundManager.buttonSound);
		game.gameScene.resumeFromPause();
	}
}
