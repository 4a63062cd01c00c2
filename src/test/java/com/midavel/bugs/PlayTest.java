/*
 * Plays rounds of the game scene from the menu and checks scoring, level flow, pause, the
 * end-of-round screens and the services they reach: OpenFeint achievements and leaderboards,
 * Facebook posting, the feedback mail, the rating prompt and the ad banner. Tests seed the static
 * held lists of Achievement and Leaderboard before playing, so unlocks and submitted scores can be
 * read back from those same objects. play() gets from the menu into a running scene, arrange()
 * moves fishes to fixed spots, and GameRun's loop() then draws a trail around them. Time is moved
 * by setting GameState.timeLeft and calling idle.
 */
package com.midavel.bugs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.facebook.android.Facebook;
import com.google.ads.AdView;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.Leaderboard;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The mode screen, play, OpenFeint, share, feedback, rating and ads. */
public class PlayTest extends GameRun {

	/** Menu, Play, the mode's button, then Skip on the help screen. */
	void play(com.midavel.ag.scene.actors.Actor modeButton) {
		tap(game.menuScreen.playButton);
		tap(modeButton);
		// Help shows only until the game has been marked merged once, so Skip is tapped only when
		// the help screen is actually up; either way play must end in the game scene.
		if (activity.gameView.getScreen() == game.helpScreen) {
			tap(game.helpScreen.skipButton);
		}
		assertSame(game.gameScene, activity.gameView.getScreen());
	}

	/** Two fishes of the first kind (or of two kinds) at (200, 300) and (240, 300), the rest far off. */
	void arrange(boolean sameKind) {
		List fishes = game.gameScene.fishes.getActors();
		int placed = 0;
		for (int i = 0; i < fishes.size(); i++) {
			FishActor fish = (FishActor) fishes.get(i);
			// With sameKind the first two fishes of type 0 are picked; otherwise the first of type
			// 0 and then the first of type 1, because the wanted type follows placed.
			// Post-increment puts them at x 200 and then 240, both at y 300, so a loop drawn
			// around (220, 300) can hold both. Every other fish goes to x 30 with its own y of 60
			// plus its index. If fewer than two fishes fit, only those are placed.
			if (placed < 2 && fish.fishType == (sameKind ? 0 : placed)) {
				fish.x = 200 + 40 * placed++;
				fish.y = 300;
			} else {
				fish.x = 30;
				fish.y = 60 + i;
			}
		}
	}

	GameScene scene() {
		return game.gameScene;
	}

	@Test
	public void modeScreenSetsTheModeAndSkipsHelpOnceMerged() {
		start();
		tap(game.menuScreen.playButton);
		tap(game.modeScreen.arcadeButton);
		// Picking a mode sets GameState.mode and logs a /mode_ page.
		assertEquals(GameState.MODE_ARCADE, GameState.mode);
		assertTrue(activity.tracker.pages.contains("/mode_arcade"));
		assertSame(game.helpScreen, activity.gameView.getScreen());
		assertTrue(game.helpScreen.stage.getActors().contains(game.helpScreen.skipButton));
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertSame(game.menuScreen, activity.gameView.getScreen());
		// Once marked merged, the happy mode goes straight to the game scene, and back from play
		// returns to the mode screen rather than to the menu.
		game.markMergedOnce();
		tap(game.menuScreen.playButton);
		tap(game.modeScreen.happyButton);
		assertEquals(GameState.MODE_HAPPY, GameState.mode);
		assertSame(game.gameScene, activity.gameView.getScreen());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertSame(game.modeScreen, activity.gameView.getScreen());
	}

	@Test
	public void loopsMergeOneKindAndScore() {
		start();
		Achievement merged = new Achievement("1188402");
		// Achievement.held is static, so it is cleared and holds only this instance, whose
		// isUnlocked flag shows whether the merge unlocked it.
		Achievement.held.clear();
		Achievement.held.add(merged);
		play(game.modeScreen.adventureButton);
		arrange(false);
		loop(220, 300, 80);
		// A loop around two fishes of different kinds must score nothing.
		assertEquals(0, scene().score);
		idle(0.1f);
		arrange(true);
		loop(220, 300, 80);
		// Two fishes of one kind merge for 20 points, shown on the label, playing grow1 once and
		// stored as the adventure best score.
		assertEquals(20, scene().score);
		assertEquals("20", scene().scoreLabel.digits.toString());
		assertEquals(1, SoundManager.grow1Sound.plays);
		assertTrue(merged.isUnlocked);
		assertEquals(20, game.prefs.getInt("KEY_BEST_SCORE_ADVT"));
		float time = GameState.timeLeft;
		idle(1);
		// One idle second must take more than 0.9 seconds off the clock, which leaves room for
		// float rounding.
		assertTrue(GameState.timeLeft < time - 0.9f);
		assertEquals(7, scene().fishes.getActors().size());
	}

	@Test
	public void timeUpShowsGameOverAndRetryStartsAgain() {
		start();
		Leaderboard board = new Leaderboard("advt");
		Leaderboard.held.clear();
		Leaderboard.held.add(board);
		Achievement tier = new Achievement("1191452");
		Achievement.held.clear();
		Achievement.held.add(tier);
		play(game.modeScreen.adventureButton);
		arrange(true);
		loop(220, 300, 80);
		// 3000 is added straight to the 20 from the merge to reach 3020 without playing; the
		// leaderboard must then hold exactly that one score, and the tier achievement unlocks.
		scene().score += 3000;
		// Setting timeLeft to 0.2 and idling a second runs the clock out, which puts the fail
		// screen on the stage.
		GameState.timeLeft = 0.2f;
		idle(1);
		assertTrue(scene().stage.getActors().contains(scene().failScreen));
		assertEquals("3020", scene().failScreen.scoreText.toString());
		assertEquals(List.of(3020L), board.scores);
		assertTrue(tier.isUnlocked);
		// The banner shows over the fail screen and hides again once retry starts a new round at
		// level 1 with score 0.
		assertTrue(activity.adBanner.isVisible());
		tap(scene().failScreen.fbPostButton);
		// With no access token set, the post button starts the Facebook login activity for a
		// result instead of posting.
		Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("com.facebook.LoginActivity", signIn.getComponent().getClassName());
		tap(scene().failScreen.retryButton);
		assertEquals(1, GameState.level);
		assertEquals(0, scene().score);
		assertFalse(activity.adBanner.isVisible());
	}

	/** Points the Facebook SDK's graph requests at a local server. */
	static final class LocalGraph extends Facebook {
		/**
		 * The private constructor is called nowhere; the subclass only serves to reach the static
		 * GRAPH_BASE_URL field.
		 */
		private LocalGraph() {
			super(null);
		}

		/**
		 * Swaps the static base URL and returns the one it replaced, so the caller can put it back
		 * afterwards.
		 */
		static String pointAt(String url) {
			String previous = GRAPH_BASE_URL;
			GRAPH_BASE_URL = url;
			return previous;
		}
	}

	@Test
	public void postWithASessionSendsTheScoreMessageToTheFeed() throws Exception {
		StringBuilder request = new StringBuilder();
		// Port 0 lets the system pick a free port; the handler records the method, path and body
		// of each request and answers 200 with an empty JSON object.
		HttpServer graph = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 1);
		graph.createContext("/", exchange -> {
			request.append(exchange.getRequestMethod()).append(' ').append(exchange.getRequestURI().getPath())
					.append('\n').append(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			// The length 2 must match the two bytes of {} written next.
			exchange.sendResponseHeaders(200, 2);
			exchange.getResponseBody().write("{}".getBytes(StandardCharsets.UTF_8));
			exchange.close();
		});
		graph.start();
		String graphUrl = LocalGraph.pointAt("http://127.0.0.1:" + graph.getAddress().getPort() + "/");
		try {
			start();
			// A token whose expiry lies an hour (3,600,000 ms) ahead makes the session valid, so
			// the post button posts instead of starting login.
			FacebookShare.facebook.setAccessToken("token");
			FacebookShare.facebook.setAccessExpires(System.currentTimeMillis() + 3_600_000);
			play(game.modeScreen.adventureButton);
			GameState.timeLeft = 0.2f;
			idle(1);
			tap(scene().failScreen.fbPostButton);
			assertEquals("posting high score on your facebook!", ShadowToast.getTextOfLatestToast());
			// The request must be a POST to /me/feed whose body holds the share message for a
			// score of 0, since time ran out before any merge.
			assertTrue(request.toString(), request.toString().startsWith("POST /me/feed\n"));
			assertTrue(request.toString().contains(GameState.getShareMessage(0)));
		} finally {
			// The base URL is static and shared, so it is restored and the server stopped even
			// when an assertion fails.
			LocalGraph.pointAt(graphUrl);
			graph.stop(0);
		}
	}

	@Test
	public void clearedLevelsGoOnAndTheLastIsWon() {
		start();
		play(game.modeScreen.adventureButton);
		List fishes = scene().fishes.getActors();
		// Removing fishes from the front until two remain clears the level, and an idle second
		// must bring up the level-complete dialog.
		while (fishes.size() > 2) {
			scene().fishes.removeActor((FishActor) fishes.get(0));
		}
		idle(1);
		assertTrue(scene().stage.getActors().contains(scene().levelCompleteDialog));
		tap(scene().levelCompleteDialog.nextButton);
		assertEquals(2, GameState.level);
		// Setting the level to levelCount - 1 before nextRound makes the next clear show the win
		// screen instead of the level-complete dialog; its next button goes back to level 1.
		GameState.level = GameState.levelCount - 1;
		scene().nextRound();
		while (fishes.size() > 2) {
			scene().fishes.removeActor((FishActor) fishes.get(0));
		}
		idle(1);
		assertTrue(scene().stage.getActors().contains(scene().winScreen));
		tap(scene().winScreen.nextButton);
		assertEquals(1, GameState.level);
	}

	@Test
	public void pauseResumesOrLeavesForTheModeScreen() {
		start();
		play(game.modeScreen.adventureButton);
		tap(scene().pauseButton);
		assertTrue(scene().stage.getActors().contains(scene().pauseScreen));
		float time = GameState.timeLeft;
		idle(1);
		// While paused, an idle second must leave timeLeft exactly unchanged, with a delta of 0.
		assertEquals(time, GameState.timeLeft, 0);
		tap(scene().pauseScreen.resumeButton);
		idle(1);
		assertTrue(GameState.timeLeft < time);
		tap(scene().pauseButton);
		// The pause screen's menu button leads to the mode screen, not to the main menu.
		tap(scene().pauseScreen.menuButton);
		assertSame(game.modeScreen, activity.gameView.getScreen());
	}

	@Test
	public void menuKeyDuringPlayOpensFeedbackMail() {
		start();
		play(game.modeScreen.adventureButton);
		// The menu key during play adds the feedback dialog, whose button starts a SENDTO mail
		// with a fixed recipient and subject.
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, null);
		assertTrue(scene().stage.getActors().contains(scene().feedbackDialog));
		tap(scene().feedbackDialog.feedbackButton);
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:support@company.example", mail.getDataString());
		assertEquals("Feedback for Fish_Game_1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void ratingIsAskedWhenDueUntilDeclined() {
		SharedPreferences rater = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
		// The play count lives in the rater's own preferences file; it starts at 4 and must read 5
		// at the end.
		rater.edit().putLong("key_playCount", 4).commit();
		start();
		play(game.modeScreen.adventureButton);
		List fishes = scene().fishes.getActors();
		while (fishes.size() > 2) {
			scene().fishes.removeActor((FishActor) fishes.get(fishes.size() - 1));
		}
		idle(1);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Declining is stored as key_neverShow in the rater preferences.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(0.1f);
		assertTrue(rater.getBoolean("key_neverShow", false));
		tap(scene().levelCompleteDialog.nextButton);
		while (fishes.size() > 2) {
			scene().fishes.removeActor((FishActor) fishes.get(fishes.size() - 1));
		}
		idle(1);
		// After the second clear the latest dialog is still the declined one, so no new rating
		// prompt was made.
		assertSame(dialog, ShadowAlertDialog.getLatestDialog());
		assertEquals(5, rater.getLong("key_playCount", 0));
	}

	@Test
	public void bannerTakesThePromoIdAndHidesDuringPlay() {
		// Both ad entries are set to 100 percent; the banner must take the id of the admob entry
		// even though it is not first.
		RuntimeEnvironment.getApplication().getSharedPreferences("com.midavel.bugs.christmas", 0).edit()
				.putString("KEY_PROMO", "{\"ads\":[{\"name\":\"other\",\"id\":\"x\",\"percent\":100},"
						+ "{\"name\":\"admob\",\"id\":\"promo-id\",\"percent\":100}]}").commit();
		start();
		assertEquals("promo-id", ((AdView) ((ViewGroup) activity.adBanner.getView()).getChildAt(0)).adId);
		play(game.modeScreen.adventureButton);
		assertFalse(activity.adBanner.isVisible());
		tap(scene().pauseButton);
		tap(scene().pauseScreen.menuButton);
		// The banner stays hidden in play and on the mode screen reached from pause, and shows
		// again once back returns to the menu.
		assertFalse(activity.adBanner.isVisible());
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(activity.adBanner.isVisible());
	}
}
