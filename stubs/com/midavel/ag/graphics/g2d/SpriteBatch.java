// Stand-in for the renderer's sprite batch (no GPU here): takes the draw calls, draws nothing.
package com.midavel.ag.graphics.g2d;

public final class SpriteBatch {
	public void begin() {
	}

	public void end() {
	}

	public void setColor(float r, float g, float b, float a) {
	}

	public void draw(TextureRegion region, float x, float y) {
	}

	public void draw(TextureRegion region, float x, float y, float width, float height) {
	}

	public void draw(TextureRegion region, float x, float y, float originX, float originY,
			float width, float height, float scaleX, float scaleY, float rotation) {
	}
}
