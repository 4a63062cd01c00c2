/*
 * A touchable actor with an up and a down region. touchDown inside sets pressed and asks the
 * parent to focus this button for the pointer, so later drag and up events still reach it. touchUp
 * clears both and calls the listener only when the release is inside.
 */
package com.midavel.ag.scene.actors.widgets;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scene.actors.Actor;

/**
 * Pressed by a touch inside it, which takes the pointer's focus; clicked when released inside.
 */
public class Button extends Actor {
	public ClickListener clickListener;
	public boolean pressed;
	private final TextureRegion upRegion;
	private final TextureRegion downRegion;

	public Button(String name, TextureRegion region) {
		this(name, region, region);
	}

	public Button(String name, TextureRegion upRegion, TextureRegion downRegion) {
		super(name);
		this.upRegion = upRegion;
		this.downRegion = downRegion;
		// Size comes from the up region, and draw stretches the down region to that size.
		width = upRegion.regionWidth;
		height = upRegion.regionHeight;
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(pressed ? downRegion : upRegion, x, y, originX, originY, width, height, scaleX,
				scaleY, rotation);
	}

	@Override
	protected boolean touchDown(float x, float y, int pointer) {
		if (!inside(x, y)) {
			return false;
		}
		pressed = true;
		parent.focus(this, pointer);
		return true;
	}

	@Override
	protected boolean touchDragged(float x, float y, int pointer) {
		// While pressed, drags are claimed even outside the bounds, but they change nothing.
		return pressed;
	}

	@Override
	protected boolean touchUp(float x, float y, int pointer) {
		if (!pressed) {
			return false;
		}
		pressed = false;
		parent.focus(null, pointer);
		if (inside(x, y) && clickListener != null) {
			clickListener.clicked();
		}
		return true;
	}

	private boolean inside(float x, float y) {
		// Bounds are strict and in local coordinates, so a point on an edge, such as x 0, counts
		// as outside.
		return x > 0 && y > 0 && x < width && y < height;
	}
}
