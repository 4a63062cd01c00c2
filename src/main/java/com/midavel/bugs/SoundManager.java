package com.midavel.bugs;

/**
 * Static sound holder. init must run first: playEffect and playMusic read the game stored there,
 * and stopEffects reads musicTracks.
 */
public final class SoundManager {
	public static com.midavel.ag.a.b buttonSound;
	public static com.midavel.ag.a.b grow1Sound;
	public static com.midavel.ag.a.b grow2Sound;
	public static com.midavel.ag.a.b grow3Sound;
	public static com.midavel.ag.a.b eatSound;
	public static com.midavel.ag.a.b winSound;
	public static com.midavel.ag.a.b endSound;

	public static com.midavel.ag.a.a bombItemSound;
	public static com.midavel.ag.a.a slowItemSound;
	public static com.midavel.ag.a.a timeItemSound;
	public static com.midavel.ag.a.a lastTimeSound;

	public static com.midavel.ag.a.a[] musicTracks;
	public static com.midavel.ag.a.b[] growSounds;

	private static com.midavel.ag.a.a loadMusic(String musicName) {
		com.midavel.ag.a.a music = com.midavel.ag.l.c.b(com.midavel.ag.l.e.a("sound/" + musicName, com.midavel.ag.k.Internal));
		return music;
	}

	private static com.midavel.ag.a.b loadEffect(String effectName) {
		return com.midavel.ag.l.c.a(com.midavel.ag.l.e.a("sound/" + effectName, com.midavel.ag.k.Internal));
	}

	private static Game game;

	public static void init(Game game) {
		SoundManager.game = game;
		
		musicTracks = new com.midavel.ag.a.a[4];
		for(int i = 0; i < 4; i++){
			// Loads music_00.mp3 to music_03.mp3. The array length 4 also bounds playRandomMusic.
			musicTracks[i] = loadMusic("music_0"+i+".mp3");
			musicTracks[i].d();
			musicTracks[i].e();
		}
		// Item sounds are loaded through loadMusic, so stopEffects can halt them along with the
		// tracks.
		bombItemSound = loadMusic("item_bomb.ogg");
		bombItemSound.d();
		slowItemSound = loadMusic("item_slow.ogg");
		slowItemSound.d();
		timeItemSound = loadMusic("item_time.ogg");
		timeItemSound.d();
		lastTimeSound = loadMusic("last_time.ogg");
		lastTimeSound.d();
		
		buttonSound = loadEffect("button.ogg");
		grow1Sound = loadEffect("grow_1.ogg");
		grow2Sound = loadEffect("grow_2.ogg");
		grow3Sound = loadEffect("grow_3.ogg");
		eatSound = loadEffect("eat.ogg");
		winSound = loadEffect("win.ogg");
		endSound = loadEffect("end.ogg");
		
		// growSounds holds grow 1 to 3 in order, at index 0 to 2.
		growSounds = new com.midavel.ag.a.b[]{
			grow1Sound, grow2Sound, grow3Sound
		};
	}
	
	public static void playEffect(com.midavel.ag.a.b sound) {
		// Nothing plays while the toggle is off, and a null effect is ignored.
		if (game.screen.soundToggle.soundOn) {
			if (sound != null) {
				sound.a();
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

	public static void playMusic(com.midavel.ag.a.a track) {
		// Exceptions are swallowed, so a failing track never reaches the caller.
		try {
			if (game.screen.soundToggle.soundOn) {
				if (track != null) {
					if(track.c())track.b();
					track.a();
				}
			}
		} catch (Exception e) {
		}
	}

	public static void stopMusic(com.midavel.ag.a.a track) {
		try {
			if (track != null) {
				if(track.c())track.b();
			}
		} catch (Exception e) {
		}
	}

	public static void playRandomMusic() {
		SoundManager.stopEffects();
		// Stops every track first so only the chosen one is started. The index stays between 0 and
		// length - 1.
		SoundManager.playMusic(musicTracks[com.midavel.ag.math.b.a(0, musicTracks.length - 1)]);
	}
	
}
