/*
 * Pooled action that moves its target in a straight line to a fixed point over a given duration.
 */
package com.midavel.ag.scene.actors.actions;

import com.midavel.ag.utils.Pool;

public final class MoveTo extends TimedAction {
	private static final Pool<MoveTo> POOL = new Pool<MoveTo>(4, 100) {
		@Override
		protected MoveTo newObject() {
			return new MoveTo();
		}
	};
	private float startX, startY, endX, endY;

	/**
	 * Only the end point is fixed here; the start is read in begin(), so an actor moved before
	 * then still ends at x, y.
	 */
	public static MoveTo obtain(float x, float y, float duration) {
		MoveTo action = POOL.obtain();
		action.endX = x;
		action.endY = y;
		action.start(duration);
		return action;
	}

	@Override
	void begin() {
		startX = target.x;
		startY = target.y;
	}

	@Override
	void update(float percent) {
		// For example starting at 0 with endX 100, percent 0.3 puts x at 30.
		target.x = startX + (endX - startX) * percent;
		target.y = startY + (endY - startY) * percent;
	}

	@Override
	public void free() {
		POOL.free(this);
	}
}
