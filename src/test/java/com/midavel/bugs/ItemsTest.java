/*
 * Plays adventure, arcade and happy rounds through GameRun. It checks which falling item appears
 * at a given game time, that looping it with a drawn circle triggers it, and the item's effect on
 * the clock, fish speed, score and fish count.
 */
package com.midavel.bugs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.midavel.ag.math.MathUtils;

import java.util.List;
import java.util.Random;

import org.junit.Test;

/** Items as the modes schedule them, and what each does. */
public class ItemsTest extends GameRun {

	/**
	 * The current test's scene, set at the start of each test.
	 */
	GameScene scene;


	/** Runs frames until the scheduled item shows, moves the fishes out of its way and loops it. */
	FallingItem loopItem(float after) {
		idle(after);
		FallingItem item = scene.currentItem;
		List fishes = scene.fishes.getActors();
		for (int i = 0; i < fishes.size(); i++) {
			FishActor fish = (FishActor) fishes.get(i);
			// Fishes are moved to the side away from the item, x 440 or 40, each on its own row,
			// so the loop of radius 45 catches only the item.
			fish.x = item.x < 240 ? 440 : 40;
			fish.y = 40 + i;
		}
		loop(item.x, item.y, 45);
		return item;
	}


	@Test
	public void slowStopsTheClockAndSlowsFishesForTenSeconds() {
		scene = adventure(2);
		// At level 2 there is nothing at 6.8 s, and the slow item appears after a further 0.5 s.
		idle(6.8f);
		assertNull(scene.currentItem);
		assertSame(scene.slowItem, loopItem(0.5f));
		assertTrue(SoundManager.slowItemSound.isPlaying());
		idle(1);
		assertEquals(0.3f, FishActor.speedScale, 0);
		float time = GameState.timeLeft;
		idle(5);
		// The clock holds still for these 5 s.
		assertEquals(time, GameState.timeLeft, 0);
		idle(6);
		// About 12 s after the catch, the speed is back to 1, the item is gone and time runs
		// again.
		assertEquals(1, FishActor.speedScale, 0);
		assertNull(scene.currentItem);
		assertTrue(GameState.timeLeft < time);
	}

	@Test
	public void doubleCollectsTenSecondsOfPointsAndAddsTwice() {
		scene = adventure(5);
		assertSame(scene.doubleItem, loopItem(12.2f));
		idle(1);
		// Two kind-0 fishes are placed near (200, 300), inside the loop of radius 80 around (220,
		// 300).
		gather(2, 200, 300);
		loop(220, 300, 80);
		assertEquals(0, scene.score);
		// The points wait in bonusScore and arrive doubled when the item ends, so 20 becomes 40.
		assertEquals(20, scene.bonusScore);
		idle(10);
		assertEquals(40, scene.score);
		assertNull(scene.currentItem);
	}

	@Test
	public void timeAddsTenSeconds() {
		scene = adventure(6);
		assertSame(scene.timeItem, loopItem(12.2f));
		float time = GameState.timeLeft;
		idle(0.8f);
		// Ten seconds added, less the 0.8 s that passed, leaves more than 8.5 s above the earlier
		// value.
		assertTrue(GameState.timeLeft > time + 8.5f);
	}

	@Test
	public void bugsBombAddsSixFishes() {
		scene = adventure(4);
		int count = scene.fishes.getActors().size();
		assertSame(scene.bugsBomb, loopItem(17.2f));
		idle(1);
		// The six new fishes first sit in spawnedFishes, then join the main group within the next
		// 5 s.
		assertEquals(6, scene.spawnedFishes.getActors().size());
		idle(5);
		assertEquals(count + 6, scene.fishes.getActors().size());
	}

	@Test
	public void deadBombLitByTheLineTipEndsTheGame() {
		scene = adventure(3);
		idle(10.2f);
		FallingItem bomb = scene.currentItem;
		assertSame(scene.deadBomb, bomb);
		// The line runs from below and to the left up to just past the bomb. Its tip reaching the
		// bomb lights the bomb while the finger is still down.
		touch(MotionEvent.ACTION_DOWN, bomb.x - 60, bomb.y - 50);
		touch(MotionEvent.ACTION_MOVE, bomb.x - 30, bomb.y - 20);
		touch(MotionEvent.ACTION_MOVE, bomb.x + 1, bomb.y + 2);
		idle(0.02f);
		assertTrue(scene.deadBomb.burning);
		touch(MotionEvent.ACTION_UP, bomb.x + 1, bomb.y + 2);
		idle(1);
		assertTrue(scene.stage.getActors().contains(scene.failScreen));
	}

	@Test
	public void arcadeScoreBombTakesFiftyPoints() {
		long seed = 0;
		// Searches for a seed whose nextInt(5) draw is 3 once one nextInt(4) draw has been used.
		// The loop body is empty because all the work is in the condition.
		for (Random random = new Random(seed); random.nextInt(4) < 0 || random.nextInt(5) != 3; random = new Random(++seed)) {
		}
		start();
		scene = game.gameScene;
		tap(game.menuScreen.playButton);
		tap(game.modeScreen.arcadeButton);
		// The seed is set after arcade is chosen and before the round starts, so the round's draws
		// come from the seed found.
		MathUtils.random = new Random(seed);
		tap(game.helpScreen.skipButton);
		// Starting from 100 shows the bomb's cut as the fall to 50.
		scene.score = 100;
		assertSame(scene.scoreBomb, loopItem(8.2f));
		idle(1);
		assertEquals(50, scene.score);
	}

	@Test
	public void itemsFadeAfterTenSecondsAndHappyModeHasNone() {
		scene = adventure(2);
		idle(7.2f);
		FallingItem item = scene.currentItem;
		idle(10.2f);
		// The item reaches state 4 at 10.2 s after it appeared, and one second later it is gone.
		assertEquals(4, item.state);
		idle(1);
		assertNull(scene.currentItem);
		// The first activity is torn down before a fresh one starts for happy mode.
		controller.pause().stop().destroy();
		start();
		tap(game.menuScreen.playButton);
		tap(game.modeScreen.happyButton);
		tap(game.helpScreen.skipButton);
		idle(30);
		assertNull(game.gameScene.currentItem);
	}
}
