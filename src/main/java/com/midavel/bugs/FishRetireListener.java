/*
 * Action-completion hook that calls retire on its fish once moveTo's move-and-fade sequence has
 * finished.
 */
package com.midavel.bugs;

import com.midavel.ag.scene.actors.ActionCompletedListener;

final class FishRetireListener implements ActionCompletedListener {

	final FishActor fish;
	FishRetireListener(FishActor fish) {
		this.fish = fish;
	}
	@Override
	public void completed() {
		fish.retire();
	}

}
