package com.midavel.bugs;

import com.midavel.ag.scene.actors.widgets.ClickListener;

/**
 * Pause button. During play it shows the pause dialog and sets state 1, which update skips.
 */
final class ResumeListener implements ClickListener {

	final GameScene scene;

	ResumeListener(GameScene scene) {
		this.scene = scene;
	}

	@Override
	public final void clicked() {
		if (scene.gameState == 2) {
			scene.stage.addActor(scene.pauseScreen);
			scene.gameState = 1;
		}
	}
}
