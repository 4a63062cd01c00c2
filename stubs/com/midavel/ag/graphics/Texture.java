// Stand-in for a GPU texture (no GPU here): keeps the image's size, read from its PNG header.
package com.midavel.ag.graphics;

import com.midavel.ag.files.FileHandle;

import java.io.DataInputStream;
import java.io.IOException;

public final class Texture {
	public final FileHandle file;
	public final TextureFilter minFilter;
	public final TextureFilter magFilter;
	private final int width;
	private final int height;

	public Texture(FileHandle file, TextureFilter minFilter, TextureFilter magFilter) {
		this.file = file;
		this.minFilter = minFilter;
		this.magFilter = magFilter;
		try (DataInputStream in = new DataInputStream(file.read())) {
			// PNG: 8 signature bytes, the IHDR chunk's length and type, then width and height.
			in.skipBytes(16);
			width = in.readInt();
			height = in.readInt();
		} catch (IOException e) {
			throw new RuntimeException("cannot read texture " + file, e);
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
