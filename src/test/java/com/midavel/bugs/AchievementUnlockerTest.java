/*
 * Feeds AchievementUnlocker a list of fake achievements through the static
 * OpenFeintApplication.achievements. Each helper clears the record, makes one call and returns the
 * ids unlocked during it, so each assertion covers exactly one call.
 */
package com.midavel.bugs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.openfeint.api.resource.Achievement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which OpenFeint achievements AchievementUnlocker unlocks for a merge count or a score. */
@RunWith(RobolectricTestRunner.class)
public class AchievementUnlockerTest {
	final List<String> unlocked = new ArrayList<String>();

	Achievement achievement(String id) {
		// Each unlock records the id, then still runs the real unlock, so isUnlocked turns true
		// and later calls can skip that achievement.
		return new Achievement(id) {
			@Override
			public void unlock(Object callback) {
				unlocked.add(resourceID());
				super.unlock(callback);
			}
		};
	}

	List<Achievement> held(String... ids) {
		List<Achievement> list = new ArrayList<Achievement>();
		for (String id : ids) {
			list.add(achievement(id));
		}
		// The list is installed globally; every test replaces it, and the last test sets it to
		// null.
		OpenFeintApplication.achievements = list;
		return list;
	}

	List<String> unlockScore(int value) {
		unlocked.clear();
		AchievementUnlocker.unlockScoreAchievements(value);
		return new ArrayList<String>(unlocked);
	}

	List<String> unlockLevel(int value) {
		unlocked.clear();
		AchievementUnlocker.unlockLevelAchievements(value);
		return new ArrayList<String>(unlocked);
	}

	@Test
	public void mergeCountUnlocksTheExactOneOrTheLastFromSix() {
		// Indices 1 and 5 share an id, so the same value can unlock that id twice, once per held
		// copy.
		List<Achievement> list = held("1188402", "1188422", "1191422", "1191432", "1191442", "1188422");
		assertEquals(List.of(), unlockScore(1));
		assertEquals(List.of("1188422"), unlockScore(3));
		// The first call with 3 unlocked only the copy at index 1.
		assertFalse(list.get(5).isUnlocked);
		assertEquals(List.of("1188422"), unlockScore(3));
		assertTrue(list.get(5).isUnlocked);
		// A third call with 3 finds both copies unlocked and does nothing.
		assertEquals(List.of(), unlockScore(3));
		assertEquals(List.of("1191442"), unlockScore(9));
		// After clearing the flag at index 4, 6 unlocks the same id that 9 did.
		list.get(4).isUnlocked = false;
		assertEquals(List.of("1191442"), unlockScore(6));
	}

	@Test
	public void scoreUnlocksEveryReachedTierOfTheMode() {
		held("1191452", "1191462", "1191472", "1191482", "1191492", "1191502", "1191512", "1191522", "1191532");
		GameState.mode = GameState.MODE_ARCADE;
		// In arcade, 1499 unlocks nothing and 2000 unlocks two ids at once. 5000 then adds only
		// its own id, because the lower ones are already unlocked.
		assertEquals(List.of(), unlockLevel(1499));
		assertEquals(Arrays.asList("1191482", "1191492"), unlockLevel(2000));
		assertEquals(List.of("1191502"), unlockLevel(5000));
		GameState.mode = GameState.MODE_HAPPY;
		// In happy mode, 1700 unlocks two of the ids not used by arcade.
		assertEquals(Arrays.asList("1191512", "1191522"), unlockLevel(1700));
		GameState.mode = GameState.MODE_ADVENTURE;
		assertEquals(List.of("1191452"), unlockLevel(3000));
		// With no list, both methods unlock nothing and do not throw.
		OpenFeintApplication.achievements = null;
		assertEquals(List.of(), unlockLevel(9000));
		assertEquals(List.of(), unlockScore(6));
	}
}
