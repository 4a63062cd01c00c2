package com.midavel.bugs;

final class FbPostListener implements com.midavel.ag.d.a.b.b {
	final GameOverScreen owner;

	FbPostListener(GameOverScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void a() {
		SoundManager.playEffect(SoundManager.buttonSound);
		// Shares the score text written by the last showScore call.
		FacebookShare.share(GameState.getShareMessage(owner.scoreText.a()));
	}
}
