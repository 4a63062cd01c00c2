/*
 * Pooled fade: obtain() takes an instance from the pool and starts it for DURATION.
 */
package com.midavel.ag.scene.actors.actions;

import com.midavel.ag.utils.Pool;

/**
 * Brings the target's alpha from where it is to 1 in DURATION seconds.
 */
public final class FadeIn extends TimedAction {
	static final float DURATION = 1;
	private static final Pool<FadeIn> POOL = new Pool<FadeIn>(4, 100) {
		@Override
		protected FadeIn newObject() {
			return new FadeIn();
		}
	};
	private float startAlpha;

	public static FadeIn obtain() {
		FadeIn action = POOL.obtain();
		action.start(DURATION);
		return action;
	}

	@Override
	void begin() {
		// Starts from the alpha the target has when begin() runs, so a half-faded actor still
		// takes the full DURATION to reach 1.
		startAlpha = target.color.a;
	}

	@Override
	void update(float percent) {
		// For example a start alpha of 0.4 at percent 0.5 gives 0.7.
		target.color.a = startAlpha + (1 - startAlpha) * percent;
	}

	@Override
	public void free() {
		POOL.free(this);
	}
}
