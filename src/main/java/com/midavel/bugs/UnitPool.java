/*
 * The Pool that GameScene obtains FishActor instances from; newObject creates each fresh fish for
 * the game.
 */
package com.midavel.bugs;

import com.midavel.ag.utils.Pool;

final class UnitPool extends Pool {

	final GameScene scene;
	final Game game;

	UnitPool(GameScene scene, Game game) {
		super(16, 64);
		this.scene = scene;
		this.game = game;
	}

	@Override
	protected final Object newObject() {
		return new FishActor(this.game);
	}
}
