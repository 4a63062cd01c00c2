// Stand-in for the renderer's bitmap font (no GPU here): checks its files are there, draws nothing.
package com.midavel.ag.graphics.g2d;

import com.midavel.ag.files.FileHandle;

public final class BitmapFont {
	public enum HAlignment {
		LEFT, CENTER, RIGHT
	}

	public BitmapFont(FileHandle fontFile, FileHandle imageFile) {
		if (!fontFile.exists() || !imageFile.exists()) {
			throw new RuntimeException("missing font " + fontFile + " or " + imageFile);
		}
	}

	public void draw(SpriteBatch batch, CharSequence text, float x, float y, HAlignment alignment) {
	}
}
