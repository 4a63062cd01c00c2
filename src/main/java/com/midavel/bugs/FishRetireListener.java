package com.midavel.bugs;

import com.midavel.ag.scene.stage.OnActionCompleted;

final class FishRetireListener implements OnActionCompleted {

	final FishActor fish;
	FishRetireListener(FishActor fish) {
		this.fish = fish;
	}
	@Override
	public void completed() {
		fish.retire();
	}

}
