/*
 * Actor fixed at the screen center that draws mainImage centered there, rotated and scaled by
 * scaleX, with sideImage 60 units to its right; touches are never claimed.
 */
package com.midavel.bugs;

import com.midavel.ag.scene.actors.Actor;

public final class ScorePanel extends Actor
{
	com.midavel.ag.graphics.g2d.TextureRegion mainImage;
	com.midavel.ag.graphics.g2d.TextureRegion sideImage;
	
	public ScorePanel(Game game)
	{
		super(null);
		x = game.width * 0.5f;
		y = game.height * 0.5f;
	}

	protected final void draw(com.midavel.ag.graphics.g2d.SpriteBatch batch, float parentAlpha)
	{
		// Nothing is drawn until mainImage is set; sideImage must be set with it, as it is read
		// without a null check.
		if (mainImage != null)
		{
			batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
			float fw = mainImage.regionWidth * 0.5f;
			float fh = mainImage.regionHeight * 0.5f;
			batch.draw(mainImage, x - fw, y - fh, fw, fh, mainImage.regionWidth, mainImage.regionHeight, scaleX, scaleX, rotation);
			float sideFh = sideImage.regionHeight * 0.5f;
			float sideFx = x + 60;
			batch.draw(sideImage, sideFx, y - sideFh + 5);
		}
	}

	protected final boolean touchDown(float x, float y, int pointer)
	{
		return false;
	}

	protected final boolean touchDragged(float x, float y, int pointer)
	{
		return false;
	}

	protected final boolean touchUp(float x, float y, int pointer)
	{
		return false;
	}
}
