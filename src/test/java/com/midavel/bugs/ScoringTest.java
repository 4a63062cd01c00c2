/*
 * Tests the trail's loop detection and the scoring rules on scenes built by GameRun's adventure,
 * gather, loop and touch helpers. A two-fish merge scores 20 and three score 50 with grow2 once;
 * six more add 100 with grow3 once. Best scores are kept per mode under their own keys in
 * game.prefs.
 */
package com.midavel.bugs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.openfeint.api.resource.Achievement;

import org.junit.Test;

/** The trail's loop detection and the scoring rules that play rests on. */
public class ScoringTest extends GameRun {
	/**
	 * Set by each test, either from adventure or from game.gameScene.
	 */
	GameScene scene;


	/**
	 * Merges two fishes for 20 points, then runs the clock out so the fail screen shows with that
	 * score.
	 */
	void mergeTwoUntilTimeUp() {
		gather(2, 200, 300);
		loop(220, 300, 80);
		GameState.timeLeft = 0.1f;
		idle(0.5f);
	}

	@Test
	public void trailClosesWhereItCrossesItself() {
		scene = adventure(1);
		gather(2, 180, 150);
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		touch(MotionEvent.ACTION_MOVE, 100.5f, 150);
		assertEquals(2, scene.pointCount);
		touch(MotionEvent.ACTION_MOVE, 200, 210);
		touch(MotionEvent.ACTION_MOVE, 205, 100);
		assertFalse(scene.shapeClosed);
		// This segment, from (205, 100) to (95, 205), crosses the one from (100.5, 150) to (200,
		// 210) near (132, 169), though not the first segment, so the shape closes here with 8 line
		// points and the enclosed pair merges for 20.
		touch(MotionEvent.ACTION_MOVE, 95, 205);
		assertTrue(scene.shapeClosed);
		assertEquals(8, scene.linePointCount);
		assertEquals(20, scene.score);
		// Once the shape is closed, a further move adds no point, so pointCount stays at 8.
		touch(MotionEvent.ACTION_MOVE, 300, 300);
		assertEquals(8, scene.pointCount);
	}

	@Test
	public void comboPointsAndSoundsAreCapped() {
		Achievement threeMerged = new Achievement("1188422");
		Achievement.held.clear();
		Achievement.held.add(threeMerged);
		scene = adventure(3);
		gather(3, 200, 300);
		loop(220, 310, 80);
		assertEquals(50, scene.score);
		assertTrue(threeMerged.isUnlocked);
		assertEquals(1, SoundManager.grow2Sound.plays);
		idle(1);
		gather(6, 200, 300);
		loop(220, 310, 80);
		assertEquals(150, scene.score);
		assertEquals(1, SoundManager.grow3Sound.plays);
	}

	@Test
	public void bestScoreIsKeptPerMode() {
		start();
		// Arcade's best is above and adventure's below the 20 a two-fish merge earns, so only the
		// adventure round shows the new-best title and saves.
		game.prefs.putInt("KEY_BEST_SCORE_ARCADE", 100);
		game.prefs.putInt("KEY_BEST_SCORE_ADVT", 10);
		scene = game.gameScene;
		tap(game.menuScreen.playButton);
		tap(game.modeScreen.arcadeButton);
		tap(game.helpScreen.skipButton);
		mergeTwoUntilTimeUp();
		assertFalse(scene.failScreen.getActors().contains(scene.failScreen.newBestTitle));
		assertEquals(100, game.prefs.getInt("KEY_BEST_SCORE_ARCADE"));
		assertEquals(10, game.prefs.getInt("KEY_BEST_SCORE_ADVT"));
		// Back from the fail screen leads to the mode screen for the second round.
		activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
		tap(game.modeScreen.adventureButton);
		tap(game.helpScreen.skipButton);
		mergeTwoUntilTimeUp();
		assertTrue(scene.failScreen.getActors().contains(scene.failScreen.newBestTitle));
		assertEquals(20, game.prefs.getInt("KEY_BEST_SCORE_ADVT"));
	}
}
