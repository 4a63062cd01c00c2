// Stand-in for the AdMob ad size (not available here).
package com.google.ads;

public final class f {
	// Banner.
	public static final f a = new f(320, 50);
	// Tablet.
	public static final f c = new f(728, 90);

	public final int width;
	public final int height;

	private f(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
