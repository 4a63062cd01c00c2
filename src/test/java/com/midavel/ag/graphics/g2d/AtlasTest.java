/*
 * Loads the game's real pack through its file layer, then checks lookups by name and by index
 * against known pixel rectangles.
 */
package com.midavel.ag.graphics.g2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.midavel.ag.Engine;
import com.midavel.ag.graphics.TextureFilter;
import com.midavel.bugs.GameRun;

import java.util.List;

import org.junit.Test;

/** TextureAtlas read from the game's image/pack (page pack.png, 1024 x 1024). */
public class AtlasTest extends GameRun {

	/**
	 * Checks a region whose original size equals its packed size with no offset, and whose texture
	 * coordinates are pixels over 1024. For example, x 830 with width 40 gives u 0.810546875 and
	 * u2 870 / 1024 = 0.849609375.
	 */
	static void assertRegion(TextureRegion region, int x, int y, int width, int height) {
		assertEquals(width, region.getRegionWidth());
		assertEquals(height, region.getRegionHeight());
		assertEquals(width, region.originalWidth);
		assertEquals(height, region.originalHeight);
		assertEquals(0, region.offsetX, 0);
		assertEquals(x / 1024f, region.getU(), 1e-6);
		assertEquals(y / 1024f, region.getV(), 1e-6);
		assertEquals((x + width) / 1024f, region.getU2(), 1e-6);
		assertEquals((y + height) / 1024f, region.getV2(), 1e-6);
	}

	@Test
	public void packRegionsAreFoundByNameInIndexOrder() {
		// The game is started so that Engine.files exists for the file handle.
		start();
		TextureAtlas atlas = new TextureAtlas(Engine.files.getFileHandle("image/pack"), TextureFilter.Nearest,
				TextureFilter.Nearest);
		// x, y pairs for the num regions with indices 0 to 10, in index order, each 40 by 50.
		int[] xy = { 830, 842, 872, 842, 914, 842, 278, 852, 320, 852, 2, 872, 44, 872, 86, 872, 128, 872, 170, 872,
				212, 872 };
		List num = atlas.findRegions("num");
		assertEquals(11, num.size());
		for (int i = 0; i < 11; i++) {
			assertRegion((TextureRegion) num.get(i), xy[2 * i], xy[2 * i + 1], 40, 50);
		}
		assertEquals(1024, ((TextureRegion) num.get(0)).getTexture().getWidth());
		assertEquals(1024, ((TextureRegion) num.get(0)).getTexture().getHeight());
		// Without an index, findRegion returns the region that comes first in the list.
		assertRegion(atlas.findRegion("num"), 830, 842, 40, 50);
		assertRegion(atlas.findRegion("game.background"), 404, 2, 120, 200);
		assertRegion(atlas.findRegion("score"), 104, 966, 80, 40);
		// score has four regions; findRegion above returned the first one.
		assertEquals(4, atlas.findRegions("score").size());
		assertNull(atlas.findRegion("missing"));
		// A missing name gives null from both lookups, not an empty list.
		assertNull(atlas.findRegions("missing"));
	}
}
