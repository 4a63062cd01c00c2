/*
 * Joins and splits slash-separated asset paths and opens them through Engine.app, which must be
 * set before any read or exists().
 */
package com.midavel.ag.files;

import com.midavel.ag.Engine;

import java.io.IOException;
import java.io.InputStream;

/**
 * A path in the application's assets, read through the running activity's asset manager.
 */
public final class FileHandle {
	private final String path;
	private final FileType type;

	FileHandle(String path, FileType type) {
		this.path = path;
		this.type = type;
	}

	public String path() {
		return path;
	}

	public FileHandle child(String name) {
		// An empty path is the assets root, so its child is the bare name with no leading slash.
		return new FileHandle(path.length() == 0 ? name : path + "/" + name, type);
	}

	public FileHandle parent() {
		int slash = path.lastIndexOf('/');
		// For example "data/atlas.pack" gives "data", and a path without a slash gives the root
		// "".
		return new FileHandle(slash < 0 ? "" : path.substring(0, slash), type);
	}

	public InputStream read() throws IOException {
		// The caller owns the returned stream and must close it.
		return Engine.app.getAssets().open(path);
	}

	public boolean exists() {
		try {
			// Existence is tested by opening and closing the asset; any IOException counts as
			// missing.
			read().close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	@Override
	public String toString() {
		return path;
	}
}
