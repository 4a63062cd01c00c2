/*
 * Boots GameActivity under Robolectric against the local file server, lets about three seconds
 * pass, and prints the class name of the screen then showing; it asserts nothing.
 */
package com.midavel.bugs.christmas;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.UnionServer;

/**
 * Starts the game as a user would (README): GameActivity under Robolectric with the union server
 * replacement up, a few seconds of frames, then the screen that shows.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {
	@Test
	public void launch() throws Exception {
		UnionServer.start(new File("stubs/server/www"));
		GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		// Each round sleeps 100 ms of real time for background threads, then moves the paused main
		// looper's clock 100 ms forward and runs whatever falls due.
		for (int i = 0; i < 30; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		System.out.println("Screen showing: " + activity.gameView.getScreen().getClass().getSimpleName());
	}
}
