/*
 * Turns a pixel rectangle on a texture into texture coordinates once, at construction, and keeps
 * both for drawing.
 */
package com.midavel.ag.graphics.g2d;

import com.midavel.ag.graphics.Texture;

/**
 * A rectangle of a texture: its pixel size, the size and x offset the atlas gives for the image
 * it was packed from, and its texture coordinates.
 */
public class TextureRegion {
	public int regionWidth;
	public int regionHeight;
	public int originalWidth;
	public int originalHeight;
	public float offsetX;
	private final Texture texture;
	private final float u;
	private final float v;
	private final float u2;
	private final float v2;

	public TextureRegion(Texture texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.regionWidth = width;
		this.regionHeight = height;
		// The original size starts equal to the region size; TextureAtlas overwrites it with its
		// orig values.
		this.originalWidth = width;
		this.originalHeight = height;
		// The texture's size must be known and nonzero here; for example x 32 and width 64 on a
		// texture 256 wide give u 0.125 and u2 0.375.
		u = (float) x / texture.getWidth();
		v = (float) y / texture.getHeight();
		u2 = (float) (x + width) / texture.getWidth();
		v2 = (float) (y + height) / texture.getHeight();
	}

	public Texture getTexture() {
		return texture;
	}

	public float getU() {
		return u;
	}

	public float getV() {
		return v;
	}

	public float getU2() {
		return u2;
	}

	public float getV2() {
		return v2;
	}

	public int getRegionWidth() {
		return regionWidth;
	}

	public int getRegionHeight() {
		return regionHeight;
	}
}
