package com.midavel.bugs;

import com.midavel.ag.d.a.b_2;
import com.midavel.bugs.christmas.GameActivity;

public final class ArcadeModeButton extends b_2 {

	Game game;
	com.midavel.ag.graphics.g2d.v modeImage;
	com.midavel.ag.graphics.g2d.g fireEffect;
	com.google.android.apps.analytics.GoogleAnalyticsTracker tracker;

	public ArcadeModeButton(Game game) {
		super(null);
		this.game = game;
		modeImage = Assets.mode_arcade;
		f_2 = modeImage.e;
		g_2 = modeImage.f;
		// Set up once here; draw only repositions and renders it.
		fireEffect = new com.midavel.ag.graphics.g2d.g();
		fireEffect.a(com.midavel.ag.l.e.b("data/fire"));
		fireEffect.a(Particles.images);
		tracker = ((GameActivity) com.midavel.ag.l.a).tracker;
	}

	@Override
	protected final void a(com.midavel.ag.graphics.g2d.s batch, float alpha) {
		batch.a(m.f, m.g, m.h, m.i * alpha);
		batch.a(modeImage, d_3, e_2);
		// Recomputed each frame from d_3 and e_2, so the effect follows the button wherever it is
		// placed.
		float tx = d_3 + 63;
		float ty = e_2 + 128;
		fireEffect.a(tx, ty);
		fireEffect.a(batch, com.midavel.ag.l.b.e());
	}

	@Override
	protected final boolean a(float x, float y, int pointer) {
		// Strict bounds test in local coordinates; border touches miss.
		boolean hit = x > 0 && y > 0 && x < f_2 && y < g_2;
		if (hit) {
			SoundManager.playEffect(SoundManager.buttonSound);
			GameState.mode = GameState.MODE_ARCADE;
			game.itemManager.reset();
			tracker.trackPageView("/mode_arcade");
			game.a(game.itemManager);
		}
		return hit;
	}

	@Override
	protected final boolean b(float x, float y, int pointer) {
		return false;
	}

	@Override
	protected final boolean c(float x, float y, int pointer) {
		return false;
	}

}
