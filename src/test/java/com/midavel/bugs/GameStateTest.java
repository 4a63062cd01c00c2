/*
 * Drives the static GameState directly, without the activity. set chooses the mode and level and
 * resets, advance moves the clock, and pollEvent returns one due event per call, or -1 when none
 * is due.
 */
package com.midavel.bugs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.midavel.ag.math.MathUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Times, event schedules and per-mode rules of GameState. */
@RunWith(RobolectricTestRunner.class)
public class GameStateTest {

	private static void set(int mode, int level) {
		GameState.mode = mode;
		// reset comes last because the time it picks depends on the mode and level.
		GameState.level = level;
		GameState.reset();
	}

	@After
	public void restoreRandom() {
		// MathUtils.random is shared and static, and tests seed it, so an unseeded one replaces it
		// after each test.
		MathUtils.random = new Random();
	}

	@Test
	public void resetTakesTheTimeOfTheModeAndLevel() {
		set(GameState.MODE_ADVENTURE, 1);
		// Adventure gives 45 s at level 1 and 110 s at level 9, while arcade and happy give 60 s
		// regardless of level.
		assertEquals(45, GameState.timeLeft, 0);
		set(GameState.MODE_ADVENTURE, 9);
		assertEquals(110, GameState.timeLeft, 0);
		set(GameState.MODE_ARCADE, 9);
		assertEquals(60, GameState.timeLeft, 0);
		set(GameState.MODE_HAPPY, 1);
		assertEquals(60, GameState.timeLeft, 0);
	}

	@Test
	public void adventureEventsComeOneAtATimeStrictlyAfterTheirTime() {
		set(GameState.MODE_ADVENTURE, 2);
		// At level 2, the clock at 7 s gives nothing, while 7.5 s gives event 1. Likewise 27 s
		// gives nothing, but 27.5 s gives event 5.
		GameState.advance(7);
		assertEquals(-1, GameState.pollEvent());
		GameState.advance(0.5f);
		assertEquals(1, GameState.pollEvent());
		assertEquals(-1, GameState.pollEvent());
		GameState.advance(19.5f);
		assertEquals(-1, GameState.pollEvent());
		GameState.advance(0.5f);
		assertEquals(5, GameState.pollEvent());
		assertEquals(-1, GameState.pollEvent());
		GameState.reset();
		// After reset, one long advance makes both due, and they come out in time order, one per
		// poll.
		GameState.advance(100);
		assertEquals(1, GameState.pollEvent());
		assertEquals(5, GameState.pollEvent());
		assertEquals(-1, GameState.pollEvent());
		set(GameState.MODE_ADVENTURE, 1);
		GameState.advance(100);
		// Level 1 yields no events at all.
		assertEquals(-1, GameState.pollEvent());
	}

	@Test
	public void happyNeverYieldsAndArcadeVariesWithinAMinute() {
		set(GameState.MODE_HAPPY, 2);
		GameState.advance(100);
		assertEquals(-1, GameState.pollEvent());
		set(GameState.MODE_ADVENTURE, 2);
		// Switching to happy after an adventure reset is enough to stop events, so the mode at
		// poll time is what counts.
		GameState.mode = GameState.MODE_HAPPY;
		GameState.advance(100);
		assertEquals(-1, GameState.pollEvent());
		// For each of fifty seeds, the first 5 s bring nothing. The next 110 half-second steps
		// reach 60 s and bring 5 to 8 events, each from 0 to 4 and never equal to the one before.
		// Nothing comes after that.
		for (int seed = 0; seed < 50; seed++) {
			MathUtils.random = new Random(seed);
			set(GameState.MODE_ARCADE, 1);
			GameState.advance(5);
			assertEquals(-1, GameState.pollEvent());
			List<Integer> events = new ArrayList<Integer>();
			for (int step = 0; step < 110; step++) {
				GameState.advance(0.5f);
				// The loop drains every event that is due, because one step may make several due.
				for (int event; (event = GameState.pollEvent()) != -1;) {
					events.add(event);
				}
			}
			assertTrue(events.size() >= 5 && events.size() <= 8);
			for (int i = 0; i < events.size(); i++) {
				assertTrue(events.get(i) >= 0 && events.get(i) <= 4);
				if (i > 0) {
					assertNotEquals(events.get(i - 1), events.get(i));
				}
			}
			GameState.advance(100);
			assertEquals(-1, GameState.pollEvent());
		}
	}

	@Test
	public void sizesMissesAndBonusFollowTheMode() {
		set(GameState.MODE_ADVENTURE, 3);
		// Adventure level 3 has 30 fishes at speeds from 90 to 110, and asks for no more fishes
		// even at 0.
		assertEquals(30, GameState.getFishCount());
		assertEquals(90, GameState.getMinSpeed());
		assertEquals(110, GameState.getMaxSpeed());
		assertFalse(GameState.needsMoreFishes(0));
		GameState.level = 6;
		// Three fish kinds start at level 7, and level 9 is the last level.
		assertFalse(GameState.hasThreeFishTypes());
		GameState.level = 7;
		assertTrue(GameState.hasThreeFishTypes());
		GameState.level = 8;
		assertFalse(GameState.isLastLevel());
		GameState.level = 9;
		assertTrue(GameState.isLastLevel());
		GameState.mode = GameState.MODE_ARCADE;
		// Arcade has 20 fishes at speeds from 80 to 100 and two kinds. It wants more fishes below
		// 30, so 29 yes and 30 no.
		assertEquals(20, GameState.getFishCount());
		assertEquals(80, GameState.getMinSpeed());
		assertEquals(100, GameState.getMaxSpeed());
		assertFalse(GameState.hasThreeFishTypes());
		assertTrue(GameState.needsMoreFishes(29));
		assertFalse(GameState.needsMoreFishes(30));
		GameState.mode = GameState.MODE_HAPPY;
		// Happy mode has 20 slow fishes at speeds from 50 to 60 and three kinds.
		assertEquals(20, GameState.getFishCount());
		assertEquals(50, GameState.getMinSpeed());
		assertEquals(60, GameState.getMaxSpeed());
		assertTrue(GameState.hasThreeFishTypes());
		assertTrue(GameState.needsMoreFishes(29));
	}

	@Test
	public void tenthsTruncateAndTimeIsUpOnlyBelowZero() {
		GameState.timeLeft = 12.37f;
		// Tenths are truncated: 12.99 gives 129, not 130.
		assertEquals(123, GameState.getTimeTenths());
		GameState.timeLeft = 12.99f;
		assertEquals(129, GameState.getTimeTenths());
		GameState.timeLeft = 0;
		// Exactly zero time left is not yet time up.
		assertFalse(GameState.isTimeUp());
		GameState.timeLeft = -0.01f;
		assertTrue(GameState.isTimeUp());
	}
}
