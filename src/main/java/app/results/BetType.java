package app.results;

public enum BetType {
    MATCH,
    TOTAL_POINTS,
    TOTAL_THREES,
    TOTAL_FOULS,
    HANDICAP;

    /**
     * Built once from values() when the enum class is initialised.
     */
    private static final e5.a_2 $ENTRIES = M5.l_2.B(values());

    public static e5.a_2 getEntries() {
        return $ENTRIES;
    }
}
