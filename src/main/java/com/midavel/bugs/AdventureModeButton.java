/*
 * Draws the adventure mode tile for the main menu, with the image for the level count and a tilted
 * two-frame fish, and on a touch inside it selects adventure mode and opens the help screen. act
 * adds each delta to elapsed, and draw uses that total to pick the fish frame. The constructor
 * casts Engine.app to GameActivity to get its analytics tracker, so the button can be built only
 * while the app is that activity.
 */
package com.midavel.bugs;

import com.midavel.ag.scene.actors.Actor;
import com.midavel.bugs.christmas.GameActivity;

public final class AdventureModeButton extends Actor {

	Game game;
	com.midavel.ag.graphics.g2d.TextureRegion modeImage;
	com.midavel.ag.graphics.g2d.TextureRegion countImage;
	float elapsed;
	com.midavel.ag.graphics.g2d.Animation fishAnimation;
	com.google.android.apps.analytics.GoogleAnalyticsTracker tracker;

	@SuppressWarnings("unchecked")
	public AdventureModeButton(Game game) {
		super(null);
		this.game = game;
		modeImage = Assets.mode_adventure;
		// The image is the entry of Assets.num at index levelCount, chosen once at construction;
		// with nine level times that is index 9.
		countImage = (com.midavel.ag.graphics.g2d.TextureRegion) Assets.num.get(GameState.levelCount);
		width = modeImage.regionWidth;
		height = modeImage.regionHeight;
		fishAnimation = new com.midavel.ag.graphics.g2d.Animation(0.1f, Assets.fish_yellow_1,
				Assets.fish_yellow_2);
		tracker = ((GameActivity) com.midavel.ag.Engine.app).tracker;
	}

	@Override
	protected final void act(float delta) {
		super.act(delta);
		elapsed += delta;
	}

	@Override
	protected final void draw(com.midavel.ag.graphics.g2d.SpriteBatch batch, float parentAlpha) {
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(modeImage, x, y);
		batch.draw(countImage, x + 115, y + 75);
		com.midavel.ag.graphics.g2d.TextureRegion region = fishAnimation.getKeyFrame(elapsed);
		// Half the frame size is both the pivot and the offset, so the frame's centre lands on (x
		// + 35, y + 85) and it turns 70 degrees about that centre; a 40-wide frame starts at x +
		// 15.
		float originX = region.regionWidth * 0.5f;
		float originY = region.regionHeight * 0.5f;
		batch.draw(region, x + 35 - originX, y + 85 - originY, originX, originY, region.regionWidth,
				region.regionHeight, 1.0f, 1.0f, 70.0f);
	}

	@Override
	protected final boolean touchDown(float x, float y, int pointer) {
		boolean hit = x > 0 && y > 0 && x < width && y < height;
		if (hit) {
			SoundManager.playEffect(SoundManager.buttonSound);
			// Mode and item reset are set before game.setScreen receives helpScreen, so it sees this
			// mode's state.
			GameState.mode = GameState.MODE_ADVENTURE;
			game.helpScreen.showSkipButton();
			tracker.trackPageView("/mode_adventure");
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
