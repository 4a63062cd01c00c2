/*
 * Loads and plays the game's audio through static state shared by every caller. init must run
 * first, because it loads four looping streamed music tracks, four looping item and timer tracks,
 * and seven one-shot effects, and it stores the game. playEffect and playMusic make a sound only
 * while the menu's sound toggle is on. stopEffects silences every looping track. playRandomMusic
 * stops them all and then starts one random track.
 */
package com.midavel.bugs;

public final class SoundManager {
	public static com.midavel.ag.audio.Sound buttonSound;
	public static com.midavel.ag.audio.Sound grow1Sound;
	public static com.midavel.ag.audio.Sound grow2Sound;
	public static com.midavel.ag.audio.Sound grow3Sound;
	public static com.midavel.ag.audio.Sound eatSound;
	public static com.midavel.ag.audio.Sound winSound;
	public static com.midavel.ag.audio.Sound endSound;

	public static com.midavel.ag.audio.Music bombItemSound;
	public static com.midavel.ag.audio.Music slowItemSound;
	public static com.midavel.ag.audio.Music timeItemSound;
	public static com.midavel.ag.audio.Music lastTimeSound;

	/**
	 * Filled by init with music_00.mp3 to music_03.mp3.
	 */
	public static com.midavel.ag.audio.Music[] musicTracks;
	public static com.midavel.ag.audio.Sound[] growSounds;

	private static com.midavel.ag.audio.Music loadMusic(String musicName) {
		return com.midavel.ag.Engine.audio.newMusic(com.midavel.ag.Engine.files.getFileHandle("sound/" + musicName, com.midavel.ag.files.FileType.Internal));
	}

	private static com.midavel.ag.audio.Sound loadEffect(String effectName) {
		return com.midavel.ag.Engine.audio.newSound(com.midavel.ag.Engine.files.getFileHandle("sound/" + effectName, com.midavel.ag.files.FileType.Internal));
	}

	private static Game game;

	public static void init(Game game) {
		SoundManager.game = game;
		
		musicTracks = new com.midavel.ag.audio.Music[4];
		for(int i = 0; i < 4; i++){
			musicTracks[i] = loadMusic("music_0"+i+".mp3");
			// Each track is set to loop and to stream.
			musicTracks[i].enableLooping();
			musicTracks[i].enableStreaming();
		}
		bombItemSound = loadMusic("item_bomb.ogg");
		bombItemSound.enableLooping();
		slowItemSound = loadMusic("item_slow.ogg");
		slowItemSound.enableLooping();
		timeItemSound = loadMusic("item_time.ogg");
		timeItemSound.enableLooping();
		lastTimeSound = loadMusic("last_time.ogg");
		lastTimeSound.enableLooping();
		
		buttonSound = loadEffect("button.ogg");
		grow1Sound = loadEffect("grow_1.ogg");
		grow2Sound = loadEffect("grow_2.ogg");
		grow3Sound = loadEffect("grow_3.ogg");
		eatSound = loadEffect("eat.ogg");
		winSound = loadEffect("win.ogg");
		endSound = loadEffect("end.ogg");
		
		// The three grow effects in order, so an index 0 to 2 selects one.
		growSounds = new com.midavel.ag.audio.Sound[]{
			grow1Sound, grow2Sound, grow3Sound
		};
	}
	
	public static void playEffect(com.midavel.ag.audio.Sound sound) {
		// This reads game.menuScreen, so it needs init to have run and the menu screen to exist.
		if (game.menuScreen.soundToggle.soundOn) {
			if (sound != null) {
				sound.play();
			}
		}
	}
	
	/**
	 * Stops the item sounds and all music tracks.
	 */
	public static void stopEffects() {
		stopMusic(bombItemSound);
		stopMusic(slowItemSound);
		stopMusic(timeItemSound);
		stopMusic(lastTimeSound);
		for (int i = 0; i < musicTracks.length; i++) {
			stopMusic(musicTracks[i]);
		}
	}

	public static void playMusic(com.midavel.ag.audio.Music track) {
		try {
			if (game.menuScreen.soundToggle.soundOn) {
				if (track != null) {
					// A track that is already playing is stopped first, so it starts again from
					// the beginning.
					if(track.isPlaying())track.stop();
					track.play();
				}
			}
		} catch (Exception e) {
		}
	}

	public static void stopMusic(com.midavel.ag.audio.Music track) {
		try {
			if (track != null) {
				if(track.isPlaying())track.stop();
			}
		} catch (Exception e) {
		}
	}

	public static void playRandomMusic() {
		// Everything is stopped first, so only the chosen track plays.
		SoundManager.stopEffects();
		SoundManager.playMusic(musicTracks[com.midavel.ag.math.MathUtils.random(0, musicTracks.length - 1)]);
	}
	
}
