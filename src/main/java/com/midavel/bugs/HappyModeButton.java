package com.midavel.bugs;

import com.midavel.ag.d.a.b_2;
import com.midavel.bugs.christmas.GameActivity;

public final class HappyModeButton extends b_2 {

	Game game;
	com.midavel.ag.graphics.g2d.v modeImage;
	com.midavel.ag.graphics.g2d.v pointerImage;
	float rotation;
	com.google.android.apps.analytics.GoogleAnalyticsTracker tracker;

	public HappyModeButton(Game game) {
		super(null);
		this.game = game;
		modeImage = Assets.mode_happy;
		f_2 = modeImage.e;
		g_2 = modeImage.f;
		pointerImage = Assets.mode_happy_pointer;
		tracker = ((GameActivity) com.midavel.ag.l.a).tracker;
	}

	@Override
	protected final void a(float delta) {
		super.a(delta);
		// Falls by 30 per second of delta: after 12 seconds it has dropped by 360.
		rotation -= delta * 30;
	}

	@Override
	protected final void a(com.midavel.ag.graphics.g2d.s batch, float parentAlpha) {
		batch.a(m.f, m.g, m.h, m.i * parentAlpha);
		batch.a(modeImage, d_3, e_2);
		float tx = d_3 + 43;
		float ty = e_2 + 79;
		// The pointer turns about point (5, 5) of its own image, drawn at (43, 79) inside the
		// button.
		batch.a(pointerImage, tx, ty, 5.0f, 5.0f, pointerImage.e,
				pointerImage.f, 1.0f, 1.0f, rotation);
	}

	@Override
	protected final boolean a(float x, float y, int pointer) {
		// Strict bounds test in local coordinates; border touches miss.
		boolean hit = x > 0 && y > 0 && x < f_2 && y < g_2;
		if (hit) {
			SoundManager.playEffect(SoundManager.buttonSound);
			GameState.mode = GameState.MODE_HAPPY;
			game.itemManager.reset();
			tracker.trackPageView("/mode_happy");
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
