/*
 * Base class for actions driven by elapsed time against a duration. start must run before the
 * first act, and subclasses supply begin and update.
 */
package com.midavel.ag.scene.actors.actions;

import com.midavel.ag.scene.actors.Action;

/**
 * An action that runs for a duration: begin() takes the target's starting values on the first
 * step, then update(percent) moves them linearly to the end values.
 */
abstract class TimedAction extends Action {
	float duration;
	float time;
	private boolean begun;

	final void start(float duration) {
		this.duration = duration;
		this.time = 0;
		this.begun = false;
	}

	@Override
	public void act(float delta) {
		if (!begun) {
			begun = true;
			begin();
		}
		time = Math.min(time + delta, duration);
		// A zero or negative duration skips the division and gives 1. Otherwise, with duration 2
		// and steps of 1.5 then 1, time is clamped to 2, so update gets 0.75 and then exactly 1.
		update(duration <= 0 ? 1 : time / duration);
	}

	@Override
	public boolean isDone() {
		return begun && time >= duration;
	}

	abstract void begin();

	abstract void update(float percent);
}
