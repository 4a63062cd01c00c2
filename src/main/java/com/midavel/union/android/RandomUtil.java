/*
 * Shared Random; nextPercent returns 1 to 100 inclusive, because nextInt(100) gives 0 to 99.
 */
package com.midavel.union.android;

import java.util.Random;

public final class RandomUtil {

	public static Random random = new Random();
	
	public static final int nextPercent() {
		return random.nextInt(100) + 1;
	}
}
