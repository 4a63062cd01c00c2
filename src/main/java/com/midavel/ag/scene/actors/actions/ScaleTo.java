/*
 * A pooled timed action that moves the target's scale from its value on the first step to the two
 * values given to obtain.
 */
package com.midavel.ag.scene.actors.actions;

import com.midavel.ag.utils.Pool;

public final class ScaleTo extends TimedAction {
	private static final Pool<ScaleTo> POOL = new Pool<ScaleTo>(4, 100) {
		@Override
		protected ScaleTo newObject() {
			return new ScaleTo();
		}
	};
	private float startX, startY, endX, endY;

	public static ScaleTo obtain(float scaleX, float scaleY, float duration) {
		ScaleTo action = POOL.obtain();
		action.endX = scaleX;
		action.endY = scaleY;
		action.start(duration);
		return action;
	}

	@Override
	void begin() {
		// The start is read on the first step, not in obtain, so a scale set between obtain and
		// the first act becomes the start point.
		startX = target.scaleX;
		startY = target.scaleY;
	}

	@Override
	void update(float percent) {
		// The blend is linear: going from 1 to 3 at percent 0.25 gives 1 + 2 * 0.25 = 1.5.
		target.scaleX = startX + (endX - startX) * percent;
		target.scaleY = startY + (endY - startY) * percent;
	}

	@Override
	public void free() {
		POOL.free(this);
	}
}
