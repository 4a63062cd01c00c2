package com.midavel.bugs;

import com.midavel.ag.d.a.b_2;
import com.midavel.ag.graphics.g2d.s;
import com.midavel.ag.graphics.g2d.v;
import com.midavel.ag.graphics.g2d.x;

public final class SoundToggle extends b_2 {
	public boolean soundOn = true;
	Game game;

	private v soundOnImage;
	private v soundOffImage;

	public SoundToggle(Game game) {
		super(null);
		this.game = game;
		soundOnImage = Assets.btn_sound_on;
		soundOffImage = Assets.btn_sound_off;
		// The size comes from the on image only, so the off image is drawn in the same box.
		f_2 = soundOnImage.i();
		g_2 = soundOnImage.j();
		h_2 = f_2 * 0.5f;
		i = g_2 * 0.5f;
	}

	@Override
	protected final void a(s batch, float parentAlpha) {
		x image = soundOn ? soundOnImage : soundOffImage;
		if (image.d() == null) {
			return;
		}
		batch.a(m.f, m.g, m.h, m.i * parentAlpha);
		if (j_2 == 0 && k == 0 && l_2 == 0) {
			batch.a(image, d_3, e_2, f_2, g_2);
		} else {
			batch.a(image, d_3, e_2, h_2, i, f_2, g_2, j_2, k, l_2);
		}
	}

	@Override
	protected final boolean a(float pointX, float pointY, int pointerId) {
		// The bounds are strict, so a touch exactly on the edge does not toggle.
		boolean inBounds = (pointX > 0 && pointY > 0 && pointX < f_2
				&& pointY < g_2);
		if(inBounds) {
			// Flipped before the music call, because playMusic plays only while
			// game.screen.soundToggle.soundOn is true.
			soundOn = !soundOn;
			// Saved under KEY_SOUND on every toggle.
			game.prefs.a("KEY_SOUND", soundOn);
			if (soundOn) SoundManager.playRandomMusic();
			else SoundManager.stopEffects();
		}
		return inBounds;
	}

	@Override
	protected final boolean b(float pointX, float pointY, int pointerId) {
		return false;
	}

	@Override
	protected final boolean c(float pointX, float pointY, int pointerId) {
		return false;
	}
}
