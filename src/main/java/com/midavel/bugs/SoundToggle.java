/*
 * A sound on/off button that draws one of two images and flips on a touch inside its bounds. The
 * state is stored in game.prefs under KEY_SOUND, and SoundManager reads soundOn before it plays
 * any sound. Turning sound on starts random music, and turning it off stops all looping audio.
 */
package com.midavel.bugs;

import com.midavel.ag.scene.actors.Actor;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;

public final class SoundToggle extends Actor {
	public boolean soundOn = true;
	Game game;

	private TextureRegion soundOnImage;
	private TextureRegion soundOffImage;

	public SoundToggle(Game game) {
		super(null);
		this.game = game;
		// Defaults to on when nothing is stored yet.
		soundOn = game.prefs.getBoolean("KEY_SOUND", true);
		soundOnImage = Assets.btn_sound_on;
		soundOffImage = Assets.btn_sound_off;
		width = soundOnImage.getRegionWidth();
		height = soundOnImage.getRegionHeight();
		originX = width * 0.5f;
		originY = height * 0.5f;
	}

	@Override
	protected final void draw(SpriteBatch batch, float parentAlpha) {
		TextureRegion image = soundOn ? soundOnImage : soundOffImage;
		if (image.getTexture() == null) {
			return;
		}
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// With zero scale and no rotation it draws plainly; otherwise it draws about the centre
		// origin set in the constructor.
		if (scaleX == 0 && scaleY == 0 && rotation == 0) {
			batch.draw(image, x, y, width, height);
		} else {
			batch.draw(image, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
		}
	}

	@Override
	protected final boolean touchDown(float pointX, float pointY, int pointerId) {
		// The bounds check is strict and uses the actor's local coordinates, so a touch exactly on
		// an edge does not count.
		boolean inBounds = (pointX > 0 && pointY > 0 && pointX < width
				&& pointY < height);
		if(inBounds) {
			// Flipped before the music call, because playMusic plays only while
			// game.menuScreen.soundToggle.soundOn is true.
			soundOn = !soundOn;
			game.prefs.putBoolean("KEY_SOUND", soundOn);
			if (soundOn) SoundManager.playRandomMusic();
			else SoundManager.stopEffects();
		}
		// The touch is consumed only when it falls inside the bounds.
		return inBounds;
	}

	@Override
	protected final boolean touchUp(float pointX, float pointY, int pointerId) {
		return false;
	}

	@Override
	protected final boolean touchDragged(float pointX, float pointY, int pointerId) {
		return false;
	}
}
