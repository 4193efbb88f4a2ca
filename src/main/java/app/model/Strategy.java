package app.model;

public enum Strategy {
    /**
     * The constant names are mixed case, so name() and valueOf use exactly these spellings.
     */
    Lockdown,
    Defensive,
    Balanced,
    RunAndGun;

    private static final e5.a_2 $ENTRIES = M5.l_2.B(values());

    public static e5.a_2 getEntries() {
        return $ENTRIES;
    }
}
