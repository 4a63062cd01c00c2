package com.midavel.bugs;

import com.midavel.ag.scene.actors.ActionCompletedListener;

/**
 * Runs after the level banner's 2 s fade and calls markToRemove(true) on the banner.
 */
final class StartListener implements ActionCompletedListener {

	final GameScene scene;

	StartListener(GameScene scene) {
		this.scene = scene;
	}

	@Override
	public final void completed() {
		scene.levelBanner.markToRemove(true);
	}
}
