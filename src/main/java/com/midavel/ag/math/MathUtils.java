/*
 * Random values drawn from one shared generator, plus sine and cosine in float.
 */
package com.midavel.ag.math;

import java.util.Random;

public final class MathUtils {
	public static Random random = new Random();

	/**
	 * A whole number from start to end, both included.
	 */
	public static int random(int start, int end) {
		// For example random(1, 6) draws nextInt(6), from 0 to 5, and so gives 1 to 6; an end
		// below start throws.
		return start + random.nextInt(end - start + 1);
	}

	public static float random(float start, float end) {
		// end itself is never returned, since nextFloat is always below 1.
		return start + random.nextFloat() * (end - start);
	}

	public static boolean randomBoolean() {
		return random.nextBoolean();
	}

	public static float sin(float radians) {
		return (float) Math.sin(radians);
	}

	public static float cos(float radians) {
		return (float) Math.cos(radians);
	}
}
