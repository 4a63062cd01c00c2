/*
 * Holds the static rules and state of a round: the mode, a 1-based level, the time left and a
 * queue of timed events. Callers set mode and level and then call reset, which loads the time
 * limit and refills pendingEvents with flat (time, event id) pairs. The pairs are copied from the
 * level's schedule in adventure and drawn at random in arcade. advance adds frame time to elapsed,
 * and pollEvent hands out the front pair's id once elapsed passes its time. The speed, fish count
 * and refill queries branch on mode, and the adventure tables are read at level - 1.
 */
package com.midavel.bugs;

import java.util.ArrayList;
import java.util.List;

public final class GameState {

    public static final int MODE_ADVENTURE = 0;
    public static final int MODE_ARCADE = 1;
    public static final int MODE_HAPPY = 2;
    private static float elapsed;
    private static final String[] modeNames = { "Adventure mode", "Arcade mode", "Happy mode" };
    public static int mode;
    public static int level;
    public static float timeLeft;
    /**
     * These four tables have nine entries each, one per adventure level; levelCount is taken from
     * levelTimes.
     */
    private static int[] levelTimes = { 45, 80, 90, 90, 90, 110, 100, 110, 110 };
    private static int[] levelFishCounts = { 8, 20, 30, 36, 36, 50, 30, 36, 42 };
    private static int[] levelMinSpeeds = { 70, 80, 90, 100, 110, 110, 90, 100, 110 };
    private static int[] levelMaxSpeeds = { 90, 100, 110, 120, 130, 140, 110, 120, 130 };
    /**
     * Per adventure level: pairs of (time, event id), handed out by pollEvent.
     */
    private static int[][] levelSchedule = { new int[] {}, { 7, 1, 27, 5 },
            { 10, 5, 30, 0 }, { 17, 4, 37, 1, 57, 5 }, { 12, 0, 27, 5, 42, 5, 57, 2 },
            { 12, 2, 27, 5, 42, 1, 57, 5 }, new int[] {}, { 5, 1, 19, 5, 33, 4, 55, 5 },
            { 7, 2, 21, 1, 33, 5, 50, 4, 70, 0, 88, 2 } };
    public static final int levelCount = levelTimes.length;
    private static int arcadeTime = 60;
    private static int defaultFishCount = 20;
    private static int refillThreshold = 30;
    
    private static List pendingEvents = new ArrayList();

    public static void advance(float delta) {
        elapsed += delta;
    }

    public static void reset() {
        elapsed = 0.0f;
        // Adventure level 1 gets 45 seconds; arcade and happy both get arcadeTime, 60.
        timeLeft = mode == MODE_ADVENTURE ? levelTimes[level - 1] : arcadeTime;
        pendingEvents.clear();
        switch (mode) {
        case MODE_ADVENTURE:
            // Level 2's {7, 1, 27, 5} queues event 1 at 7 seconds and event 5 at 27 seconds;
            // levels 1 and 7 queue nothing.
            for (int i : levelSchedule[level - 1]) {
                pendingEvents.add(i);
            }
            break;
        case MODE_ARCADE:
            int event;
            int previous;
            // Builds (time, event) pairs like the adventure schedule: the first event comes from
            // MathUtils.random(5, 8), later ones are spaced by MathUtils.random(7, 12), and times stop before 60.
            int k = com.midavel.ag.math.MathUtils.random(5, 8);
            // previous starts at -1, so the first draw is always kept; draws of 6, 9 and 11 give
            // times 6, 15 and 26.
            for (previous = -1; k < arcadeTime; k += com.midavel.ag.math.MathUtils.random(7, 12), previous = event) {
                // Never the same event twice in a row.
                do
                    event = com.midavel.ag.math.MathUtils.random(0, 4);
                while (previous == event);
                pendingEvents.add(k);
                pendingEvents.add(event);
            }
            break;
        }
    }

    public static int getMinSpeed() {
        // Arcade spans 80 to 100 and happy 50 to 60, while adventure level 3 reads 90 here and 110
        // in getMaxSpeed.
        return mode == MODE_ADVENTURE ? levelMinSpeeds[level - 1] : mode == MODE_ARCADE ? 80 : 50;
    }

    public static int getMaxSpeed() {
        return mode == MODE_ADVENTURE ? levelMaxSpeeds[level - 1] : mode == MODE_ARCADE ? 100 : 60;
    }

    public static int getTimeTenths() {
        // The cast truncates, so 12.37 seconds gives 123.
        return (int) (timeLeft * 10.0f);
    }

    public static boolean isTimeUp() {
        // A time of exactly zero is not yet up; only a negative time counts.
        return timeLeft < 0.0f;
    }

    public static boolean hasThreeFishTypes() {
        return mode == MODE_ADVENTURE && level > 6 || mode == MODE_HAPPY;
    }

    public static int getFishCount() {
        switch (mode) {
        default:
            return defaultFishCount;

        case MODE_ADVENTURE:
            return levelFishCounts[level - 1];
        }
    }

    public static int pollEvent() {
        if (mode != MODE_HAPPY && !pendingEvents.isEmpty()) {
            int k = (Integer) pendingEvents.get(0);
            // The time test is strict and each call takes one pair, so two events already due come
            // out over two calls; -1 means no event is due.
            if (elapsed > k) {
                int i = (Integer) pendingEvents.get(1);
                pendingEvents.remove(0);
                pendingEvents.remove(0);
                return i;
            }
        }
        return -1;
    }

    public static boolean needsMoreFishes(int fishCount) {
        // Adventure never refills; other modes do while fewer than 30 fishes swim.
        return mode == MODE_ADVENTURE ? false : fishCount < refillThreshold;
    }

    public static boolean isLastLevel() {
        return GameState.level == levelCount;
    }

    public static boolean isAdventure() {
        return mode == MODE_ADVENTURE;
    }

    public static String getShareMessage(int score) {
        // modeNames is indexed by mode, so mode must be 0 to 2; a score of 1200 in arcade reads
        // "Just win 1200 points in Arcade mode of this addicting game."
        return String.format("Just win %s points in %s of this addicting game.", score,
                modeNames[mode]);
    }

}
