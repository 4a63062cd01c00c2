package com.midavel.bugs;

import com.midavel.ag.d.a.b_2;
import com.midavel.ag.graphics.g2d.s;
import com.midavel.ag.graphics.g2d.v;

public final class ScoreLabel extends b_2 {
	boolean centered;
	com.midavel.ag.common.k digits = new com.midavel.ag.common.k(10);

	public ScoreLabel() {
		super(null);
		// A new label holds the digit 0.
		addDigit(0);
	}

	public final void addDigit(int value) {
		digits.a(value);
	}

	@Override
	protected final void a(s batch, float parentAlpha) {
		batch.a(m.f, m.g, m.h, m.i * parentAlpha);
		int len = digits.length();
		for (int i = 0; i < len; i++) {
			// Each char is turned into an Assets.num index by subtracting '0', so digits may hold
			// only '0' to '9'.
			int value = digits.charAt(i) - '0';
			v image = (v) Assets.num.get(value);
			float column = i;
			if (centered) {
				// Centring shifts by half the length: 3 digits 20 apart land at -30, -10 and 10
				// from d_3.
				column = i - len * 0.5f;
			}
			batch.a(image, column * 20 + d_3, e_2);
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
