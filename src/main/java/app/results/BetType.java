/*
 * Lists the five bet kinds and exposes them as a cached EnumEntries list built once from values().
 */
package app.results;

public enum BetType {
    MATCH,
    TOTAL_POINTS,
    TOTAL_THREES,
    TOTAL_FOULS,
    HANDICAP;

    private static final kotlin.enums.EnumEntries<BetType> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<BetType> getEntries() {
        return $ENTRIES;
    }
}
