/*
 * Holds one promoted game as parsed from the server JSON, with its loaded images.
 */
package com.midavel.union.android;

public final class GameInfo {
	String packageName;
	String name;
	String description;
	
	ImageLoader icon;
	ImageLoader promoImage;
}
