/*
 * Shows a time as MM:SS digit images and rebuilds the text only when the whole second changes.
 * setTime fills the buffer, and draw maps each character to an image in Assets.num at 20 pixel
 * steps. Touches are ignored.
 */
package com.midavel.bugs;

import com.midavel.ag.scene.actors.Actor;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;

public final class TimerLabel extends Actor {
	private static final char[] digitChars = new char[] { '0', '1', '2', '3',
			'4', '5', '6', '7', '8', '9' };

	/**
	 * Starts at 0, so calls with times from 0 to under 1 leave the text empty until the second
	 * first changes.
	 */
	int lastSecond;
	com.midavel.ag.common.NumberBuffer text = new com.midavel.ag.common.NumberBuffer(7);

	public TimerLabel() {
		super(null);
	}

	public final void setTime(float time) {
		// Negative times are ignored and leave the previous text in place.
		if (time < 0) {
			return;
		}

		int second = (int) time;
		if (second == this.lastSecond)
			return;

		lastSecond = second;
		text.clear();
		// Example: 125.7 truncates to 125, which gives 2 minutes and 5 seconds, shown as "02:05".
		int minutes = second / 60;
		int seconds = second % 60;

		// Only times under 6000 s fit, because tenMinutes must stay below 10 to index digitChars.
		int tenMinutes = minutes / 10;
		int minuteUnits = minutes % 10;
		text.append(digitChars[tenMinutes]);
		text.append(digitChars[minuteUnits]);
		text.append(':');

		int tenSeconds = seconds / 10;
		int secondUnits = seconds % 10;
		text.append(digitChars[tenSeconds]);
		text.append(digitChars[secondUnits]);
	}

	@Override
	protected final void draw(SpriteBatch batch, float parentAlpha) {
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		int len = text.length();
		for (int i = 0; i < len; i++) {
			// ':' minus '0' is 10, so the colon uses entry 10 of Assets.num.
			int value = text.charAt(i) - '0';
			TextureRegion image = (TextureRegion) Assets.num.get(value);
			// The region's offsetX is added to the 20 pixel column step.
			batch.draw(image, x + i * 20 + image.offsetX, y);
		}
	}

	@Override
	protected final boolean touchDown(float pointX, float pointY, int pointerId) {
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
