/*
 * init hands the game to SoundManager, and must run before any screen is built.
 */
package com.midavel.bugs;

/**
 * Starts what the game's screens use before they are made: the sounds.
 */
final class GameHolder {
	static void init(Game game) {
		SoundManager.init(game);
	}
}
