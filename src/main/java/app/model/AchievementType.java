/*
 * Enumerates the kinds of achievement goals in declaration order, also exposed as a Kotlin
 * EnumEntries list. ChallengeCatalog pairs seven of these eight with text and ranges.
 */
package app.model;

public enum AchievementType {
    WIN_CAMPAIGNS,
    SCORE_POINTS,
    LOCKDOWNS,
    USE_FORMATION,
    WIN_WITH_CONTINENT,
    WIN_DIFFICULTY,
    COLLECT_LEGENDS,
    COMPLETE_SEASON;

    private static final kotlin.enums.EnumEntries<AchievementType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<AchievementType> getEntries() {
        return $ENTRIES;
    }
}
