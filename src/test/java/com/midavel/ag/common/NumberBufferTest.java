/*
 * Plain unit tests of NumberBuffer as a number-backed CharSequence whose setters return the buffer
 * for chaining.
 */
package com.midavel.ag.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** NumberBuffer's digits, its capacity cut, append, clear and reset. */
@RunWith(RobolectricTestRunner.class)
public class NumberBufferTest {

	@Test
	public void setValueWritesTheDigitsWithinCapacity() {
		NumberBuffer buffer = new NumberBuffer(4);
		assertEquals("1205", buffer.setValue(1205).toString());
		assertEquals(1205, buffer.getValue());
		assertEquals("7", buffer.setValue(7).toString());
		assertEquals("0", buffer.setValue(0).toString());
		// With capacity 4, 12345 keeps only its last four digits as text, while getValue still
		// returns the whole number.
		assertEquals("2345", buffer.setValue(12345).toString());
		assertEquals(12345, buffer.getValue());
	}

	@Test
	public void appendClearAndReset() {
		// The no-argument constructor holds two digits here.
		NumberBuffer buffer = new NumberBuffer().setValue(42);
		buffer.append(':').append('5');
		assertEquals("42:5", buffer.toString());
		assertEquals(4, buffer.length());
		assertEquals(':', buffer.charAt(2));
		assertEquals("2:", buffer.subSequence(1, 3).toString());
		// clear empties the text only, and appending still works afterwards.
		assertEquals("", buffer.clear().toString());
		assertEquals("9", buffer.append('9').toString());
		// reset, unlike clear, puts back the text "0" and the value 0.
		buffer.reset();
		assertEquals("0", buffer.toString());
		assertEquals(0, buffer.getValue());
	}
}
