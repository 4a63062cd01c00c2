// Stand-in for a sound effect on the sound device (none here): counts its plays, makes no sound.
package com.midavel.ag.audio;

import com.midavel.ag.files.FileHandle;

public final class Sound {
	public final FileHandle file;
	public int plays;

	Sound(FileHandle file) {
		this.file = file;
	}

	public void play() {
		plays++;
	}
}
