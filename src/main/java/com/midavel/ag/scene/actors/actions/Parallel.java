/*
 * Groups pooled actions that advance side by side. Every step, each child that is not yet done
 * gets the same delta, so a finished child gets no more steps.
 */
package com.midavel.ag.scene.actors.actions;

import com.midavel.ag.scene.actors.Action;
import com.midavel.ag.utils.Pool;

/**
 * Runs its actions together; done when all of them are.
 */
public final class Parallel extends CompositeAction {
	private static final Pool<Parallel> POOL = new Pool<Parallel>(4, 100) {
		@Override
		protected Parallel newObject() {
			return new Parallel();
		}
	};

	public static Parallel obtain(Action... actions) {
		Parallel action = POOL.obtain();
		action.actions = actions;
		return action;
	}

	@Override
	public void act(float delta) {
		for (Action action : actions) {
			if (!action.isDone()) {
				action.act(delta);
			}
		}
	}

	@Override
	public boolean isDone() {
		// With an empty array the loop never runs, so the group is done at once.
		for (Action action : actions) {
			if (!action.isDone()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void free() {
		super.free();
		POOL.free(this);
	}
}
