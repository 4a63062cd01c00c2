/*
 * Draws a full-screen white overlay for a lost round that fades out over time and then removes
 * itself. act advances the clock and lowers alpha. Once alpha drops below zero, act marks the
 * actor for removal and releases the fishes in the game scene. draw paints the overlay and, in
 * state 3, a shaking lose image that grows with time. Touches are ignored.
 */
package com.midavel.bugs;

import com.midavel.ag.scene.actors.Actor;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;

public final class LoseEffect extends Actor {

	float time;
	int state;
	Game game;
	TextureRegion whiteImage;
	TextureRegion loseImage;

	public LoseEffect(Game game) {
		super(null);
		this.game = game;
		whiteImage = Assets.white;
		loseImage = Assets.score_lose;
		// The overlay spans the whole game area.
		width = game.width;
		height = game.height;
	}

	@Override
	protected final void act(float delta) {
		super.act(delta);
		time += delta;

		// Fading starts after 1 s at 0.3 per second. From color.a 1.0 it passes 0 about 3.3 s later.
		if (time > 1.0f) {
			color.a -= 0.3f * delta;
		}
		if (color.a < 0) {
			markToRemove(true);
			// Called in the same act that marks the effect for removal.
			game.gameScene.releaseFishes();
		}
	}

	@Override
	protected final void draw(SpriteBatch batch, float parentAlpha) {
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(whiteImage, 0, 0, width, height);
		// Drawn only in state 3 while color.a is above 0.7, which is about the first 1 s of a fade
		// starting from 1.0.
		if (state == 3 && color.a > 0.7f) {
			// A fresh offset of up to 15 each way on every draw makes the image shake.
			float x = game.width * 0.5f + com.midavel.ag.math.MathUtils.random(-15, 15);
			float y = game.height * 0.5f + com.midavel.ag.math.MathUtils.random(-15, 15);
			float originX = loseImage.regionWidth * 0.5f;
			float originY = loseImage.regionHeight * 0.5f;
			float width = loseImage.regionWidth;
			float height = loseImage.regionHeight;
			// The scale grows with time: it stays 0.7 until time reaches 0.875, and time 1.0 gives
			// 0.8.
			float scaleXY = Math.max(0.7f, time * 0.8f);
			float rotation = 0;
			batch.draw(loseImage, x, y, originX, originY, width, height,
					scaleXY, scaleXY, rotation);
		}
	}

	@Override
	protected final boolean touchDown(float pointX, float pointY, int pointerId) {
		// Returns false for every touch, so this actor never handles input.
		return false;
	}

	@Override
	protected final boolean touchDragged(float pointX, float pointY, int pointerId) {
		return false;
	}

	@Override
	protected final boolean touchUp(float pointX, float pointY, int pointerId) {
		return false;
	}
}
