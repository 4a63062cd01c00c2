// Stand-in for the sound device (none here): makes silent music and sounds for files that exist.
package com.midavel.ag.audio;

import com.midavel.ag.files.FileHandle;

public final class Audio {
	public Sound newSound(FileHandle file) {
		check(file);
		return new Sound(file);
	}

	public Music newMusic(FileHandle file) {
		check(file);
		return new Music(file);
	}

	private static void check(FileHandle file) {
		if (!file.exists()) {
			throw new RuntimeException("missing sound " + file);
		}
	}
}
