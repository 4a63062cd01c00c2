/*
 * Pooled fade that lasts the duration passed to obtain().
 */
package com.midavel.ag.scene.actors.actions;

import com.midavel.ag.utils.Pool;

/**
 * Brings the target's alpha from where it is to 0.
 */
public final class FadeOut extends TimedAction {
	private static final Pool<FadeOut> POOL = new Pool<FadeOut>(4, 100) {
		@Override
		protected FadeOut newObject() {
			return new FadeOut();
		}
	};
	private float startAlpha;

	public static FadeOut obtain(float duration) {
		FadeOut action = POOL.obtain();
		action.start(duration);
		return action;
	}

	@Override
	void begin() {
		startAlpha = target.color.a;
	}

	@Override
	void update(float percent) {
		// For example a start alpha of 0.8 at percent 0.25 gives 0.6, and at percent 1 the alpha
		// is 0.
		target.color.a = startAlpha * (1 - percent);
	}

	@Override
	public void free() {
		POOL.free(this);
	}
}
