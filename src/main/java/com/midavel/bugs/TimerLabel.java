package com.midavel.bugs;

import com.midavel.ag.d.a.b_2;
import com.midavel.ag.graphics.g2d.s;
import com.midavel.ag.graphics.g2d.v;

public final class TimerLabel extends b_2 {
	private static final char[] digitChars = new char[] { '0', '1', '2', '3',
			'4', '5', '6', '7', '8', '9' };

	int lastSecond;
	com.midavel.ag.common.k text = new com.midavel.ag.common.k(7);

	public TimerLabel() {
		super(null);
	}

	/**
	 * Negative time is ignored, and the text is rebuilt only when the whole second changes.
	 * lastSecond starts at 0, so times under 1 s leave a new label's text untouched.
	 */
	public final void setTime(float time) {
		if (time < 0) {
			return;
		}

		int second = (int) time;
		if (second == this.lastSecond)
			return;

		lastSecond = second;
		text.c();
		// For example, 125.7 s gives 125, which is 2 min 5 s and the text "02:05". This holds up
		// to 5999 s; 100 minutes would index past digitChars.
		int minutes = second / 60;
		int seconds = second % 60;

		int tenMinutes = minutes / 10;
		int minute = minutes % 10;
		text.a(digitChars[tenMinutes]);
		text.a(digitChars[minute]);
		text.a(':');

		int tenSeconds = seconds / 10;
		int second2 = seconds % 10;
		text.a(digitChars[tenSeconds]);
		text.a(digitChars[second2]);
	}

	@Override
	protected final void a(s batch, float parentAlpha) {
		batch.a(m.f, m.g, m.h, m.i * parentAlpha);
		int len = text.length();
		for (int i = 0; i < len; i++) {
			// ':' minus '0' is 10, so Assets.num needs an image at index 10 for the colon.
			int value = text.charAt(i) - '0';
			v image = (v) Assets.num.get(value);
			batch.a(image, d_3 + i * 20 + image.c, e_2);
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
