/*
 * Base for pooled actions driven by Actor.act: act advances the action each frame, isDone ends it,
 * and complete releases it.
 */
package com.midavel.ag.scene.actors;

/**
 * Something an actor does over time. When it is done the actor drops it, it goes back to its pool
 * and then its completion listener is called.
 */
public abstract class Action {
	protected Actor target;
	private ActionCompletedListener listener;

	public void setCompletionListener(ActionCompletedListener listener) {
		this.listener = listener;
	}

	public void setTarget(Actor actor) {
		target = actor;
	}

	public abstract void act(float delta);

	public abstract boolean isDone();

	/**
	 * Back to the pool; the listener is kept from then on by the caller only.
	 */
	public abstract void free();

	final void complete() {
		// Kept in a local because the field is cleared, so that once freed the pooled object holds
		// neither a listener nor a target.
		ActionCompletedListener completed = listener;
		listener = null;
		target = null;
		free();
		// The listener runs after free(), so it must not use the finished action, which is already
		// back in its pool.
		if (completed != null) {
			completed.completed();
		}
	}
}
