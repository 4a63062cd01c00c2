/*
 * Drives the game activity from the menu through GameRun's helpers and checks what follows: the
 * screen shown, the SoundManager music, the pages logged to the analytics tracker, started
 * activities, the union request and the game feed bar. The state read here is static and outlives
 * one test, so the page list is cleared before use and the Dashboard counter is compared with its
 * value before the tap.
 */
package com.midavel.bugs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.midavel.ag.audio.Music;
import com.midavel.ag.common.MoreList;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.ui.Dashboard;

import java.util.Arrays;

import org.junit.Test;

import server.UnionServer;

/** The start, the main menu, the game feed bar and the page views. */
public class MenuTest extends GameRun {

	/**
	 * True as soon as any SoundManager music track plays, and false when none does or the track
	 * list is empty.
	 */
	private static boolean musicPlaying() {
		for (Music track : SoundManager.musicTracks) {
			if (track.isPlaying()) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void startShowsTheMenuWithMusic() throws Exception {
		serve(null);
		start();
		assertNotNull(OpenFeint.settings);
		assertSame(Achievement.held, OpenFeintApplication.achievements);
		// Only the path prefix of the union request is checked, so its query part may vary.
		assertTrue(UnionServer.requests.stream().anyMatch(r -> r.startsWith("/union.json?")));
		assertSame(game.menuScreen, activity.gameView.getScreen());
		assertTrue(musicPlaying());
		// Pausing through the activity lifecycle must silence every track, and resume puts the
		// activity back into its running state.
		controller.pause();
		assertFalse(musicPlaying());
		controller.resume();
	}

	@Test
	public void menuButtonsOpenTheirScreens() throws Exception {
		start();
		// Cleared so that the final list holds only the pages these taps log, in their order.
		GoogleAnalyticsTracker.getInstance().pages.clear();
		tap(game.menuScreen.playButton);
		assertSame(game.modeScreen, activity.gameView.getScreen());
		// The back key on the mode screen returns to the menu and logs /menu, like the help
		// screen's own back button.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertSame(game.menuScreen, activity.gameView.getScreen());
		tap(game.menuScreen.helpButton);
		assertSame(game.helpScreen, activity.gameView.getScreen());
		tap(game.helpScreen.backButton);
		assertSame(game.menuScreen, activity.gameView.getScreen());
		tap(game.menuScreen.moreButton);
		Intent more = shadowOf(activity).getNextStartedActivity();
		assertEquals(MoreList.class.getName(), more.getComponent().getClassName());
		// The counter is static, so only the increase caused by this tap is checked.
		int opened = Dashboard.opened;
		tap(game.menuScreen.openFeintButton);
		assertEquals(opened + 1, Dashboard.opened);
		assertEquals(Arrays.asList("/play", "/menu", "/help", "/menu", "/more", "/openfeint"),
				GoogleAnalyticsTracker.getInstance().pages);
	}

	@Test
	public void soundToggleIsRememberedAcrossStarts() {
		start();
		tap(game.menuScreen.soundToggle);
		assertFalse(musicPlaying());
		// The toggle's off state must outlive destroying the activity: a new start reads it as off
		// and plays no music until the toggle is tapped again.
		controller.pause().stop().destroy();
		start();
		assertFalse(game.menuScreen.soundToggle.soundOn);
		assertFalse(musicPlaying());
		tap(game.menuScreen.soundToggle);
		assertTrue(musicPlaying());
	}

	@Test
	public void backOnTheMenuFinishesWithoutGames() throws Exception {
		serve(null);
		// With no cached union games, back on the menu finishes the activity instead of offering
		// other games.
		com.midavel.union.android.UnionUpdater.games.clear();
		start();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void gameFeedShowsWithTheMenuAndHides() {
		start();
		assertEquals(View.VISIBLE, GameFeed.feedLayout.getVisibility());
		assertEquals(View.VISIBLE, GameFeed.feedView.getVisibility());
		// After 7.5 idle seconds the feed view is gone while the layout stays; the layout's second
		// child brings the feed back, and leaving the menu hides the whole layout.
		idle(7.5f);
		assertEquals(View.GONE, GameFeed.feedView.getVisibility());
		GameFeed.feedLayout.getChildAt(1).performClick();
		assertEquals(View.VISIBLE, GameFeed.feedView.getVisibility());
		tap(game.menuScreen.playButton);
		assertEquals(View.GONE, GameFeed.feedLayout.getVisibility());
	}
}
