/*
 * A lookup from PlayerTier ordinal to a case number, filled once when the class loads.
 */
package app.model;

// Maps each PlayerTier ordinal to its switch case index
public abstract class PlayerTierOrdinalMap {
    /**
     * Each tier gets a value, Rookie 1 through Legend 6, so a 0 in a slot can only come from a
     * constant that was missing at run time.
     */
    public final static int[] ordinal = new int[PlayerTier.getEntries().size()];

    static {
        // A missing constant throws NoSuchFieldError, which is caught per entry so the other slots
        // are still filled.
        try {
            ordinal[PlayerTier.Rookie.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinal[PlayerTier.College.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinal[PlayerTier.GLeague.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinal[PlayerTier.Pro.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinal[PlayerTier.AllStar.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinal[PlayerTier.Legend.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
