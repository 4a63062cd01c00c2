/*
 * Draws the arcade mode tile with a particle fire effect over it, and on a touch inside it selects
 * arcade mode, shows the help screen's skip button and switches to the help screen. The
 * constructor loads the effect once from data/fire, with its images from Particles.images. draw
 * advances the effect by the engine's frame delta, not act.
 */
package com.midavel.bugs;

import com.midavel.ag.scene.actors.Actor;
import com.midavel.bugs.christmas.GameActivity;

public final class ArcadeModeButton extends Actor {

	Game game;
	com.midavel.ag.graphics.g2d.TextureRegion modeImage;
	com.midavel.ag.graphics.g2d.ParticleEffect fireEffect;
	com.google.android.apps.analytics.GoogleAnalyticsTracker tracker;

	public ArcadeModeButton(Game game) {
		super(null);
		this.game = game;
		modeImage = Assets.mode_arcade;
		width = modeImage.regionWidth;
		height = modeImage.regionHeight;
		fireEffect = new com.midavel.ag.graphics.g2d.ParticleEffect();
		fireEffect.loadEmitters(com.midavel.ag.Engine.files.getFileHandle("data/fire"));
		fireEffect.loadEmitterImages(Particles.images);
		tracker = ((GameActivity) com.midavel.ag.Engine.app).tracker;
	}

	@Override
	protected final void draw(com.midavel.ag.graphics.g2d.SpriteBatch batch, float alpha) {
		batch.setColor(color.r, color.g, color.b, color.a * alpha);
		batch.draw(modeImage, x, y);
		// Recomputed each frame from x and y, so the effect follows the button wherever it is
		// placed.
		float tx = x + 63;
		float ty = y + 128;
		fireEffect.setPosition(tx, ty);
		fireEffect.draw(batch, com.midavel.ag.Engine.graphics.getDeltaTime());
	}

	@Override
	protected final boolean touchDown(float x, float y, int pointer) {
		// Coordinates arrive relative to the button; the strict comparisons leave the edges at 0,
		// width and height outside the button.
		boolean hit = x > 0 && y > 0 && x < width && y < height;
		if (hit) {
			SoundManager.playEffect(SoundManager.buttonSound);
			GameState.mode = GameState.MODE_ARCADE;
			game.helpScreen.showSkipButton();
			tracker.trackPageView("/mode_arcade");
			game.setScreen(game.helpScreen);
		}
		return hit;
	}

	@Override
	protected final boolean touchUp(float x, float y, int pointer) {
		// Only touchDown reacts; a release is reported as not handled.
		return false;
	}

	@Override
	protected final boolean touchDragged(float x, float y, int pointer) {
		return false;
	}

}
