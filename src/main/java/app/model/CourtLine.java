/*
 * Four court zones; Position.getLine maps each position to one of them, with BACKCOURT covering
 * two positions.
 */
package app.model;

public enum CourtLine {
    RIM,
    PAINT,
    BACKCOURT,
    WING;

    private static final kotlin.enums.EnumEntries<CourtLine> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<CourtLine> getEntries() {
        return $ENTRIES;
    }
}
