// Stand-in for a music track on the sound device (none here): keeps its play and loop state,
// makes no sound.
package com.midavel.ag.audio;

import com.midavel.ag.files.FileHandle;

public final class Music {
	public final FileHandle file;
	public boolean looping;
	public boolean streaming;
	private boolean playing;

	Music(FileHandle file) {
		this.file = file;
	}

	public void play() {
		playing = true;
	}

	public void stop() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void enableLooping() {
		looping = true;
	}

	public void enableStreaming() {
		streaming = true;
	}
}
