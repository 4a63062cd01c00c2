/*
 * Share button handler for the game-over dialog: plays the button sound, then shares a message
 * built from the displayed score.
 */
package com.midavel.bugs;

final class FbPostListener implements com.midavel.ag.scene.actors.widgets.ClickListener {
	final GameOverScreen owner;

	FbPostListener(GameOverScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void clicked() {
		SoundManager.playEffect(SoundManager.buttonSound);
		FacebookShare.share(GameState.getShareMessage(owner.scoreText.getValue()));
	}
}
