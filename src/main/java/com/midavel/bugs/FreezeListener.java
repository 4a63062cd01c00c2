/*
 * Runs after the freeze icon slides out: removes the icon and background, and sets slowItem to
 * state 5 for release.
 */
package com.midavel.bugs;

import com.midavel.ag.scene.actors.ActionCompletedListener;

final class FreezeListener implements ActionCompletedListener {

	final GameScene scene;

	FreezeListener(GameScene scene) {
		this.scene = scene;
	}

	@Override
	public final void completed() {
		scene.freezeBackground.remove();
		scene.freezeIcon.remove();
		scene.slowItem.state = 5;
	}
}
