/*
 * Actor that draws its text with the given font at (x, y), tinted by its color times the parent's
 * alpha, and returns false for every touch.
 */
package com.midavel.ag.scene.actors.widgets;

import com.midavel.ag.graphics.g2d.BitmapFont;
import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.scene.actors.Actor;

/**
 * Text in a font, placed by its alignment around x; it takes no touches.
 */
public class Label extends Actor {
	public final BitmapFont font;
	public CharSequence text = "";
	public BitmapFont.HAlignment alignment = BitmapFont.HAlignment.LEFT;

	public Label(BitmapFont font) {
		super(null);
		this.font = font;
	}

	/**
	 * Text and alignment are set together. The text is stored by reference, so a mutable
	 * CharSequence changed later shows its new content at the next draw.
	 */
	public void setText(CharSequence text, BitmapFont.HAlignment alignment) {
		this.text = text;
		this.alignment = alignment;
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// Only x, y and alignment place the text; width, height, scale and rotation are not
		// applied.
		font.draw(batch, text, x, y, alignment);
	}

	@Override
	protected boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	@Override
	protected boolean touchDragged(float x, float y, int pointer) {
		return false;
	}

	@Override
	protected boolean touchUp(float x, float y, int pointer) {
		return false;
	}
}
