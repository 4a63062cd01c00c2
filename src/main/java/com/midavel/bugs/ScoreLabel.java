/*
 * Draws an integer as a row of digit images taken from Assets.num, 20 apart, from x or centred on
 * x. setValue only refills the digit buffer, and draw reads it on every frame. Touches are
 * ignored.
 */
package com.midavel.bugs;

import com.midavel.ag.scene.actors.Actor;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;

public final class ScoreLabel extends Actor {
	boolean centered;
	/**
	 * Holds up to 10 characters.
	 */
	com.midavel.ag.common.NumberBuffer digits = new com.midavel.ag.common.NumberBuffer(10);

	public ScoreLabel() {
		super(null);
		setValue(0);
	}

	public final void setValue(int value) {
		digits.setValue(value);
	}

	@Override
	protected final void draw(SpriteBatch batch, float parentAlpha) {
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		int len = digits.length();
		for (int i = 0; i < len; i++) {
			// Subtracting '0' turns each digit character into its index in Assets.num.
			int value = digits.charAt(i) - '0';
			TextureRegion image = (TextureRegion) Assets.num.get(value);
			float column = i;
			if (centered) {
				// Centring shifts by half the length: 3 digits 20 apart land at -30, -10 and 10
				// from x.
				column = i - len * 0.5f;
			}
			// The column is scaled by 20 to get the offset from x; y stays fixed.
			batch.draw(image, column * 20 + x, y);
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
