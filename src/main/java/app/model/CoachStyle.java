package app.model;

public enum CoachStyle {
    SCOUT,
    TACTICIAN,
    MOTIVATOR;

    /**
     * getEntries returns the list built once from values() when the class loads.
     */
    private static final e5.a_2 $ENTRIES = M5.l_2.B(values());

    public static e5.a_2 getEntries() {
        return $ENTRIES;
    }
}
