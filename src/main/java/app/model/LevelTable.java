/*
 * Turns an XP total into a level from 1 to 20 and into the fraction of the way to the next level.
 * It uses a fixed ascending threshold list, next to a list of rewards keyed by level.
 * progressToNextLevel calls levelForXp first, and relies on that level staying between 1 and 20 so
 * that it indexes a valid pair of thresholds.
 */
package app.model;

import java.util.List;
import java.util.ListIterator;
import kotlin.ranges.RangesKt;

// --- LEVEL TABLE (XP needed to reach each level) ---
public abstract class LevelTable {
    /**
     * Entry i is the XP needed for level i + 1. The list holds 20 ascending values, which matches
     * the cap of 20 in levelForXp.
     */
    public static final List<Integer> levelThresholds = kotlin.collections.CollectionsKt.listOf(new Integer[]{
            0, 100, 250, 500, 850, 1300, 1900, 2600, 3500, 4600,
            6000, 7700, 9700, 12000, 15000, 18500, 22500, 27000, 32000, 38000
    });

    /**
     * Only levels 2 to 10, 12 and 20 have a reward; levels 11 and 13 to 19 have none.
     */
    public static final List<LevelReward> levelRewards = kotlin.collections.CollectionsKt.listOf(new LevelReward[]{
            new LevelReward("REROLL_4", 2, "Unlock 4th reroll slot"),
            new LevelReward("CHALLENGE_RETRO", 3, "Unlock Retro Only challenge mode"),
            new LevelReward("TOURNAMENT_EUROBASKET", 4, "Unlock EuroBasket tournament"),
            new LevelReward("REROLL_5", 5, "Unlock 5th reroll slot"),
            new LevelReward("CHALLENGE_SALARY_CAP", 6, "Unlock Salary Cap mode"),
            new LevelReward("TOURNAMENT_PLAYOFFS", 7, "Unlock NBA Playoffs tournament"),
            new LevelReward("DIFFICULTY_ALLSTAR", 8, "Unlock AllStar difficulty"),
            new LevelReward("CHALLENGE_NO_REPEAT", 9, "Unlock Unique Nations mode"),
            new LevelReward("TOURNAMENT_LEAGUE", 10, "Unlock domestic leagues"),
            new LevelReward("DIFFICULTY_LEGEND", 12, "Unlock Legend difficulty"),
            new LevelReward("PRESTIGE", 20, "Prestige: reset level for exclusive badge")
    });

    // --- LEVEL COMPUTATION ---
    public static int levelForXp(int xp) {
        List<Integer> list = levelThresholds;
        // Scans from the end backwards, so the first threshold not above xp is the highest one
        // reached.
        ListIterator<Integer> iterator = list.listIterator(list.size());
        int index = -1;
        // Index of the last threshold reached by xp, or -1
        while (iterator.hasPrevious()) {
            if (xp >= ((Number) iterator.previous()).intValue()) {
                // After previous(), nextIndex() gives the index of the element just returned.
                index = iterator.nextIndex();
                break;
            }
        }
        // Example: xp 300 stops at 250, index 2, giving level 3. Negative xp leaves index -1,
        // which gives 0 and is raised to 1; xp 40000 gives index 19, level 20.
        return RangesKt.coerceIn(index + 1, 1, 20);
    }

    // --- PROGRESS TO NEXT LEVEL ---
    public static double progressToNextLevel(int xp) {
        int currentLevel = levelForXp(xp);
        // Level 20 has no next threshold, and get(20) would be out of range on the 20-entry list.
        if (currentLevel >= 20) return 1.0;

        int currentThreshold = levelThresholds.get(currentLevel - 1);
        int nextThreshold = levelThresholds.get(currentLevel);
        double range = nextThreshold - currentThreshold;
        if (range <= 0) return 1.0;
        // Example: xp 300 at level 3 gives (300 - 250) / (500 - 250) = 0.2. Negative xp gives a
        // negative ratio, which is clamped to 0.
        double progress = (xp - currentThreshold) / range;
        return RangesKt.coerceIn(progress, 0.0, 1.0);
    }

}
