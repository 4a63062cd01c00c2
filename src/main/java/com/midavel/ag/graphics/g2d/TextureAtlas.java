/*
 * Loads a pack file line by line into one flat list of regions, each tied to the Texture made for
 * its page. Every page image is therefore loaded while the atlas is built. Lookups scan that list
 * by name and build a new TextureRegion on each call from the stored numbers. Several regions may
 * share a name and are told apart by index.
 */
package com.midavel.ag.graphics.g2d;

import com.midavel.ag.files.FileHandle;
import com.midavel.ag.graphics.Texture;
import com.midavel.ag.graphics.TextureFilter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Named regions of page images, read from a pack file: a blank line, then per page its image
 * name and header lines (key: value), then per region its name and indented key: value lines
 * (xy, size, orig, offset, index). Page images are beside the pack file.
 */
public final class TextureAtlas {
	private final List<Region> regions = new ArrayList<Region>();

	public TextureAtlas(FileHandle packFile, TextureFilter minFilter, TextureFilter magFilter) {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(packFile.read()))) {
			Texture page = null;
			Region region = null;
			for (String line; (line = reader.readLine()) != null;) {
				// A blank line ends a page, so the next non-blank line is read as the next page's
				// image name.
				if (line.trim().length() == 0) {
					page = null;
				} else if (page == null) {
					page = new Texture(packFile.parent().child(line.trim()), minFilter, magFilter);
				} else if (!line.contains(":")) {
					region = new Region(page, line.trim());
					regions.add(region);
				} else if (region != null && Character.isWhitespace(line.charAt(0))) {
					// For example "  xy: 2, 40" gives the key "xy" and the values " 2" and " 40".
					region.set(line.substring(0, line.indexOf(':')).trim(),
							line.substring(line.indexOf(':') + 1).split(","));
				}
			}
		} catch (IOException e) {
			// Read errors come out unchecked, so a pack file that cannot be read makes the
			// constructor fail.
			throw new RuntimeException("cannot read atlas " + packFile, e);
		}
	}

	/**
	 * The first region of that name, or null.
	 */
	public TextureRegion findRegion(String name) {
		for (Region region : regions) {
			if (region.name.equals(name)) {
				return region.toTextureRegion();
			}
		}
		return null;
	}

	/**
	 * Every region of that name in index order, or null when there is none.
	 */
	public List findRegions(String name) {
		List<Region> found = new ArrayList<Region>();
		for (Region region : regions) {
			if (region.name.equals(name)) {
				found.add(region);
			}
		}
		if (found.isEmpty()) {
			return null;
		}
		// The sort is stable, so regions with equal indices keep file order; those without an
		// index line sort as -1.
		Collections.sort(found, new Comparator<Region>() {
			@Override
			public int compare(Region first, Region second) {
				return first.index - second.index;
			}
		});
		List<TextureRegion> result = new ArrayList<TextureRegion>();
		for (Region region : found) {
			result.add(region.toTextureRegion());
		}
		return result;
	}

	private static final class Region {
		final Texture page;
		final String name;
		/**
		 * Only the x part of the offset is kept, and index stays -1 when no index line is given.
		 */
		int x, y, width, height, originalWidth, originalHeight, offsetX, index = -1;

		Region(Texture page, String name) {
			this.page = page;
			this.name = name;
		}

		void set(String key, String[] values) {
			if (key.equals("rotate")) {
				// Skipped before parsing, since every other key is parsed as integers.
				return;
			}
			// Values must be integers, or NumberFormatException is thrown; the second value is 0
			// when only one is given.
			int first = Integer.parseInt(values[0].trim());
			int second = values.length > 1 ? Integer.parseInt(values[1].trim()) : 0;
			if (key.equals("xy")) {
				x = first;
				y = second;
			} else if (key.equals("size")) {
				width = first;
				height = second;
			} else if (key.equals("orig")) {
				originalWidth = first;
				originalHeight = second;
			} else if (key.equals("offset")) {
				offsetX = first;
			} else if (key.equals("index")) {
				index = first;
			}
		}

		TextureRegion toTextureRegion() {
			// The stored orig values replace the defaults TextureRegion set from width and height,
			// so a region without an orig line ends up with 0.
			TextureRegion region = new TextureRegion(page, x, y, width, height);
			region.originalWidth = originalWidth;
			region.originalHeight = originalHeight;
			region.offsetX = offsetX;
			return region;
		}
	}
}
