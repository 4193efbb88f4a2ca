package app.model;

/**
 * WIN_WITH_CONTINENT has no entry in ChallengeCatalog.CHALLENGES.
 */
public enum AchievementType {
    WIN_CAMPAIGNS,
    SCORE_POINTS,
    LOCKDOWNS,
    USE_FORMATION,
    WIN_WITH_CONTINENT,
    WIN_DIFFICULTY,
    COLLECT_LEGENDS,
    COMPLETE_SEASON;

    private static final e5.a_2 $ENTRIES = M5.l_2.B(values());

    public static e5.a_2 getEntries() {
        return $ENTRIES;
    }
}
