package com.midavel.bugs;

import com.midavel.ag.d.a.b_2;
import com.midavel.bugs.christmas.GameActivity;

public final class AdventureModeButton extends b_2 {

	Game game;
	com.midavel.ag.graphics.g2d.v modeImage;
	com.midavel.ag.graphics.g2d.v countImage;
	float elapsed;
	com.midavel.ag.graphics.g2d.a fishAnimation;
	com.google.android.apps.analytics.GoogleAnalyticsTracker tracker;

	@SuppressWarnings("unchecked")
	public AdventureModeButton(Game game) {
		super(null);
		this.game = game;
		modeImage = Assets.mode_adventure;
		// Picked from Assets.num by GameState.levelCount, so the badge changes only if the level
		// tables change length.
		countImage = (com.midavel.ag.graphics.g2d.v) Assets.num.get(GameState.levelCount);
		f_2 = modeImage.e;
		g_2 = modeImage.f;
		fishAnimation = new com.midavel.ag.graphics.g2d.a(0.1f, Assets.fish_yellow_1,
				Assets.fish_yellow_2);
		tracker = ((GameActivity) com.midavel.ag.l.a).tracker;
	}

	@Override
	protected final void a(float delta) {
		super.a(delta);
		elapsed += delta;
	}

	@Override
	protected final void a(com.midavel.ag.graphics.g2d.s batch, float parentAlpha) {
		batch.a(m.f, m.g, m.h, m.i * parentAlpha);
		batch.a(modeImage, d_3, e_2);
		batch.a(countImage, d_3 + 115, e_2 + 75);
		com.midavel.ag.graphics.g2d.v region = (com.midavel.ag.graphics.g2d.v) fishAnimation.a(elapsed);
		float originX = region.e * 0.5f;
		float originY = region.f * 0.5f;
		// Subtracting half the frame size puts the fish's centre at (35, 85) inside the button,
		// and it turns about that centre.
		batch.a(region, d_3 + 35 - originX, e_2 + 85 - originY, originX, originY, region.e,
				region.f, 1.0f, 1.0f, 70.0f);
	}

	@Override
	protected final boolean a(float x, float y, int pointer) {
		// Bounds test in the button's own coordinates with strict edges, so a touch exactly on the
		// border is not a hit.
		boolean hit = x > 0 && y > 0 && x < f_2 && y < g_2;
		if (hit) {
			SoundManager.playEffect(SoundManager.buttonSound);
			// Mode and item reset are set before game.a receives itemManager, so it sees this
			// mode's state.
			GameState.mode = GameState.MODE_ADVENTURE;
			game.itemManager.reset();
			tracker.trackPageView("/mode_adventure");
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
