package app.model;

/**
 * Returned by Position.getLine. That mapping uses Position ordinals, so reordering these constants
 * does not change it.
 */
public enum CourtLine {
    RIM,
    PAINT,
    BACKCOURT,
    WING;

    private static final e5.a_2 $ENTRIES = M5.l_2.B(values());

    public static e5.a_2 getEntries() {
        return $ENTRIES;
    }
}
