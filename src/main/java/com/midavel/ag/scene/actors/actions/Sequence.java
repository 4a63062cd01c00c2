/*
 * Pooled action that steps only the current child each call. The index moves on only after that
 * child reports done, so the array order is the run order.
 */
package com.midavel.ag.scene.actors.actions;

import com.midavel.ag.scene.actors.Action;
import com.midavel.ag.utils.Pool;

/**
 * Runs its actions one after another; the time left over when one ends is not carried on.
 */
public final class Sequence extends CompositeAction {
	private static final Pool<Sequence> POOL = new Pool<Sequence>(4, 100) {
		@Override
		protected Sequence newObject() {
			return new Sequence();
		}
	};
	private int current;

	public static Sequence obtain(Action... actions) {
		Sequence action = POOL.obtain();
		action.actions = actions;
		// The index is reset here because a pooled instance keeps the index where its last run
		// ended.
		action.current = 0;
		return action;
	}

	@Override
	public void act(float delta) {
		if (current < actions.length) {
			actions[current].act(delta);
			if (actions[current].isDone()) {
				current++;
			}
		}
	}

	@Override
	public boolean isDone() {
		// An empty array counts as done before any step.
		return current >= actions.length;
	}

	@Override
	public void free() {
		super.free();
		POOL.free(this);
	}
}
