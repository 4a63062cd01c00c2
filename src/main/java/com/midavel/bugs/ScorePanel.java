package com.midavel.bugs;

import com.midavel.ag.d.a.b_2;

/**
 * Panel centered on screen that ignores input.
 */
public final class ScorePanel extends b_2
{
	com.midavel.ag.graphics.g2d.v mainImage;
	com.midavel.ag.graphics.g2d.v sideImage;
	
	public ScorePanel(Game game)
	{
		super(null);
		d_3 = game.width * 0.5f;
		e_2 = game.height * 0.5f;
	}

	protected final void a(com.midavel.ag.graphics.g2d.s batch, float parentAlpha)
	{
		// Nothing is drawn until mainImage is set. sideImage must then be set as well, since it is
		// read without a null check.
		if (mainImage != null)
		{
			batch.a(m.f, m.g, m.h, m.i * parentAlpha);
			float fw = mainImage.e * 0.5f;
			float fh = mainImage.f * 0.5f;
			batch.a(mainImage, d_3 - fw, e_2 - fh, fw, fh, mainImage.e, mainImage.f, j_2, j_2, l_2);
			float sideFh = sideImage.f * 0.5f;
			// The side image starts 60 units right of center and sits 5 units higher than
			// centered.
			float sideFx = d_3 + 60;
			batch.a(sideImage, sideFx, e_2 - sideFh + 5);
		}
	}

	protected final boolean a(float x, float y, int pointer)
	{
		return false;
	}

	protected final boolean c(float x, float y, int pointer)
	{
		return false;
	}

	protected final boolean b(float x, float y, int pointer)
	{
		return false;
	}
}
