/*
 * A pooled timed action with zero length: its first step makes the target visible, and it is done
 * right after.
 */
package com.midavel.ag.scene.actors.actions;

import com.midavel.ag.utils.Pool;

/**
 * Makes the target visible on its first step.
 */
public final class Show extends TimedAction {
	private static final Pool<Show> POOL = new Pool<Show>(4, 100) {
		@Override
		protected Show newObject() {
			return new Show();
		}
	};

	public static Show obtain() {
		Show action = POOL.obtain();
		// With zero duration, isDone turns true after the first act.
		action.start(0);
		return action;
	}

	@Override
	void begin() {
		target.visible = true;
	}

	@Override
	void update(float percent) {
	}

	@Override
	public void free() {
		POOL.free(this);
	}
}
