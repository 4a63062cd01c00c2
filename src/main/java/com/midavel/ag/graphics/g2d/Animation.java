/*
 * Chooses a looping frame from elapsed time.
 */
package com.midavel.ag.graphics.g2d;

/**
 * Frames shown frameDuration seconds each, over and over.
 */
public final class Animation {
	private final float frameDuration;
	private final TextureRegion[] frames;

	public Animation(float frameDuration, TextureRegion... frames) {
		this.frameDuration = frameDuration;
		this.frames = frames;
	}

	public TextureRegion getKeyFrame(float stateTime) {
		// With a duration of 0.1 and three frames, stateTime 0.35 gives 3 % 3, so frame 0 shows
		// again.
		return frames[(int) (stateTime / frameDuration) % frames.length];
	}
}
