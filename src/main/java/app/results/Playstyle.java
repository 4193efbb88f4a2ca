/*
 * Five play styles, each with an attack and a defense multiplier; away from BALANCED's 1.0 and
 * 1.0, each style raises one multiplier and lowers the other.
 */
package app.results;

public enum Playstyle {
    PACK_THE_PAINT(0.7, 1.3),
    DEFENSIVE(0.85, 1.15),
    BALANCED(1.0, 1.0),
    UPTEMPO(1.2, 0.85),
    RUN_AND_GUN_ALL_OUT(1.4, 0.7);

    private static final kotlin.enums.EnumEntries<Playstyle> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final double atkMod;
    private final double defMod;

    /**
     * Values are fixed per constant, so UPTEMPO raises attack to 1.2 and lowers defense to 0.85.
     */
    Playstyle(double atkMod, double defMod) {
        this.atkMod = atkMod;
        this.defMod = defMod;
    }

    public static kotlin.enums.EnumEntries<Playstyle> getEntries() {
        return $ENTRIES;
    }

    public final double getAtkMod() {
        return atkMod;
    }

    public final double getDefMod() {
        return defMod;
    }
}
