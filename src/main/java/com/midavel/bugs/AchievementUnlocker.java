/*
 * Unlocks achievements in OpenFeintApplication.achievements by matching each loaded Achievement's
 * resource ID against fixed ID tables. unlockScoreAchievements takes a merge count and unlocks the
 * tier whose threshold equals it. unlockLevelAchievements takes a score and unlocks every tier for
 * GameState.mode that the score reaches. Both do nothing until the list is loaded, and both skip
 * achievements already unlocked.
 */
package com.midavel.bugs;

import com.openfeint.api.resource.Achievement;

public final class AchievementUnlocker {

	public static final String[] scoreAchievementIds = { "1188402",
			"1188422", "1191422", "1191432", "1191442" };
	/**
	 * Parallel to scoreAchievementIds: entry i is the merge count that unlocks ID i.
	 */
	public static final int[] scoreThresholds = { 2, 3, 4, 5, 6 };
	public static final String[][] levelAchievementIds = {
			{ "1191452", "1191462", "1191472" },
			{ "1191482", "1191492", "1191502" },
			{ "1191512", "1191522", "1191532" } };
	/**
	 * Rows are indexed by GameState.mode and run parallel to levelAchievementIds; in mode 1, a
	 * score of 2000 reaches the first two tiers.
	 */
	public static final int[][] levelThresholds = { { 3000, 6000, 9000 },
			{ 1500, 2000, 3000 }, { 1000, 1700, 2500 } };

	public static void unlockScoreAchievements(int value) {
		if (OpenFeintApplication.achievements != null) {
			int count = OpenFeintApplication.achievements.size();
			int idCount = scoreAchievementIds.length;
			for (int index = 0; index < count; index++) {
				Achievement achievement = (Achievement) OpenFeintApplication.achievements
						.get(index);
				for (int idIndex = 0; idIndex < idCount; idIndex++) {
					if (scoreAchievementIds[idIndex].equals(achievement.resourceID())
							&& !achievement.isUnlocked) {
						// the last achievement also unlocks for any higher value
						if (idIndex == idCount - 1 && value >= scoreThresholds[idIndex]) {
							achievement.unlock(null);
						} else if (value == scoreThresholds[idIndex]) {
							achievement.unlock(null);
							// One exact match ends the whole scan, while the top tier's branch
							// keeps scanning.
							return;
						}
					}
				}
			}
		}
	}

	public static void unlockLevelAchievements(int value) {
		if (OpenFeintApplication.achievements != null) {
			String[] ids = levelAchievementIds[GameState.mode];
			int[] thresholds = levelThresholds[GameState.mode];
			int count = OpenFeintApplication.achievements.size();
			int idCount = ids.length;
			for (int index = 0; index < count; index++) {
				Achievement achievement = (Achievement) OpenFeintApplication.achievements
						.get(index);
				for (int idIndex = 0; idIndex < idCount; idIndex++) {
					if ((ids[idIndex].equals(achievement.resourceID()))
							&& (!achievement.isUnlocked)
							&& (value >= thresholds[idIndex]))
						achievement.unlock(null);
				}
			}
		}
	}
}
