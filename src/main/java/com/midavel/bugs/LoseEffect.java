package com.midavel.bugs;

import com.midavel.ag.d.a.b_2;
import com.midavel.ag.graphics.g2d.s;
import com.midavel.ag.graphics.g2d.v;

public final class LoseEffect extends b_2 {

	float time;
	int state;
	Game game;
	v whiteImage;
	v loseImage;

	public LoseEffect(Game game) {
		super(null);
		this.game = game;
		whiteImage = Assets.white;
		loseImage = Assets.score_lose;
		f_2 = game.e;
		g_2 = game.f;
	}

	@Override
	protected final void a(float delta) {
		super.a(delta);
		time += delta;

		// Fading starts after 1 s at 0.3 per second. From m.i 1.0 it passes 0 about 3.3 s later.
		if (time > 1.0f) {
			m.i -= 0.3f * delta;
		}
		if (m.i < 0) {
			a(true);
			game.gameScene.o();
		}
	}

	@Override
	protected final void a(s batch, float parentAlpha) {
		batch.a(m.f, m.g, m.h, m.i * parentAlpha);
		batch.a(whiteImage, 0, 0, f_2, g_2);
		// Drawn only in state 3 while m.i is above 0.7, which is about the first 1 s of a fade
		// starting from 1.0.
		if (state == 3 && m.i > 0.7f) {
			// A fresh random offset of up to 15 either way each frame makes the image shake around
			// the game centre.
			float x = game.e * 0.5f + com.midavel.ag.math.b.a(-15, 15);
			float y = game.f * 0.5f + com.midavel.ag.math.b.a(-15, 15);
			float originX = loseImage.e * 0.5f;
			float originY = loseImage.f * 0.5f;
			float width = loseImage.e;
			float height = loseImage.f;
			// The scale holds at 0.7 until time 0.875, then grows, reaching 1.6 at 2 s.
			float scaleXY = Math.max(0.7f, time * 0.8f);
			float rotation = 0;
			batch.a(loseImage, x, y, originX, originY, width, height,
					scaleXY, scaleXY, rotation);
		}
	}

	@Override
	protected final boolean a(float pointX, float pointY, int pointerId) {
		return false;
	}

	@Override
	protected final boolean c(float pointX, float pointY, int pointerId) {
		return false;
	}

	@Override
	protected final boolean b(float pointX, float pointY, int pointerId) {
		return false;
	}
}
