/*
 * After the time-bonus icon animation ends, removes the icon and sets timeItem to state 5, so
 * update releases it.
 */
package com.midavel.bugs;

import com.midavel.ag.scene.actors.ActionCompletedListener;

final class BonusListener implements ActionCompletedListener {

	final GameScene scene;

	BonusListener(GameScene scene) {
		this.scene = scene;
	}

	@Override
	public final void completed() {
		scene.bonusIcon.remove();
		scene.timeItem.state = 5;
	}
}
