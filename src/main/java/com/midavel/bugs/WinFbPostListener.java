/*
 * Share button handler for the win dialog: plays the button sound, then shares a message built
 * from the displayed score.
 */
package com.midavel.bugs;

final class WinFbPostListener implements com.midavel.ag.scene.actors.widgets.ClickListener {
	final WinScreen owner;

	WinFbPostListener(WinScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void clicked() {
		SoundManager.playEffect(SoundManager.buttonSound);
		FacebookShare.share(GameState.getShareMessage(owner.scoreText.getValue()));
	}
}
