/*
 * Draws the happy mode tile with a turning pointer, and on a touch inside it selects happy mode,
 * shows the help screen's skip button and switches to the help screen. act lowers rotation by 30
 * degrees per second of delta, so the pointer makes a full turn every 12 seconds, and draw applies
 * that angle.
 */
package com.midavel.bugs;

import com.midavel.ag.scene.actors.Actor;
import com.midavel.bugs.christmas.GameActivity;

public final class HappyModeButton extends Actor {

	Game game;
	com.midavel.ag.graphics.g2d.TextureRegion modeImage;
	com.midavel.ag.graphics.g2d.TextureRegion pointerImage;
	float rotation;
	com.google.android.apps.analytics.GoogleAnalyticsTracker tracker;

	public HappyModeButton(Game game) {
		super(null);
		this.game = game;
		modeImage = Assets.mode_happy;
		width = modeImage.regionWidth;
		height = modeImage.regionHeight;
		pointerImage = Assets.mode_happy_pointer;
		tracker = ((GameActivity) com.midavel.ag.Engine.app).tracker;
	}

	@Override
	protected final void act(float delta) {
		super.act(delta);
		rotation -= delta * 30;
	}

	@Override
	protected final void draw(com.midavel.ag.graphics.g2d.SpriteBatch batch, float parentAlpha) {
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(modeImage, x, y);
		float tx = x + 43;
		float ty = y + 79;
		// The pointer's corner is placed at (x + 43, y + 79), and the pointer turns about the
		// point 5 units in from that corner on each axis.
		batch.draw(pointerImage, tx, ty, 5.0f, 5.0f, pointerImage.regionWidth,
				pointerImage.regionHeight, 1.0f, 1.0f, rotation);
	}

	@Override
	protected final boolean touchDown(float x, float y, int pointer) {
		boolean hit = x > 0 && y > 0 && x < width && y < height;
		if (hit) {
			SoundManager.playEffect(SoundManager.buttonSound);
			GameState.mode = GameState.MODE_HAPPY;
			game.helpScreen.showSkipButton();
			tracker.trackPageView("/mode_happy");
			game.setScreen(game.helpScreen);
		}
		return hit;
	}

	@Override
	protected final boolean touchUp(float x, float y, int pointer) {
		return false;
	}

	@Override
	protected final boolean touchDragged(float x, float y, int pointer) {
		return false;
	}

}
