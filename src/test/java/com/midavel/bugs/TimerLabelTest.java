/*
 * Feeds TimerLabel.setTime a run of times and reads its text after each, so every step depends on
 * what the step before left.
 */
package com.midavel.bugs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TimerLabel.setTime: mm:ss text, negative times ignored, rebuilt only on a new whole second. */
@RunWith(RobolectricTestRunner.class)
public class TimerLabelTest {

	@Test
	public void setTimeShowsMinutesAndSecondsOncePerSecond() {
		TimerLabel label = new TimerLabel();
		label.setTime(0.5f);
		// 0.5 s floors to second 0, which is no new second, so the initially empty text stays.
		assertEquals("", label.text.toString());
		label.setTime(125.7f);
		assertEquals("02:05", label.text.toString());
		label.setTime(-3);
		assertEquals("02:05", label.text.toString());
		// The text is overwritten by hand to show that 125.1, in the same whole second as 125.7,
		// does not rebuild it, while 124.9 does.
		label.text.clear().append('x');
		label.setTime(125.1f);
		assertEquals("x", label.text.toString());
		label.setTime(124.9f);
		assertEquals("02:04", label.text.toString());
		label.setTime(5999);
		// 5999 s is 99 minutes and 59 seconds.
		assertEquals("99:59", label.text.toString());
	}
}
