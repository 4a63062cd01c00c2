/*
 * Actor that draws one region with its own place, origin, size, scale, rotation and tint, and
 * returns false for every touch.
 */
package com.midavel.ag.scene.actors.widgets;

import com.midavel.ag.graphics.g2d.SpriteBatch;
import com.midavel.ag.graphics.g2d.TextureRegion;
import com.midavel.ag.scene.actors.Actor;

/**
 * A region drawn at the actor's place and size; it takes no touches.
 */
public class Image extends Actor {
	public TextureRegion region;

	public Image(TextureRegion region) {
		super(null);
		this.region = region;
		// The starting size is the region's pixel size; assigning a new region later does not
		// resize the actor.
		width = region.regionWidth;
		height = region.regionHeight;
	}

	@Override
	protected void draw(SpriteBatch batch, float parentAlpha) {
		// Alpha is multiplied by the parent's, so a parent at 0.5 halves the image's alpha.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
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
