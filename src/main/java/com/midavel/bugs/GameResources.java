/*
 * Static slots with no logic: atlas stays null and smoothFiltering false until something assigns
 * them.
 */
package com.midavel.bugs;

import com.midavel.ag.graphics.g2d.TextureAtlas;

/**
 * The image atlas Game loads at start, and whether it was built with smooth (linear) filtering.
 */
public final class GameResources {
	public static TextureAtlas atlas;
	public static boolean smoothFiltering;
}
