/*
 * A lookup from League ordinal to a small case number, filled once when the class loads.
 */
package app.model;

// Maps each League ordinal to its switch case index
public abstract class LeagueOrdinalMap {

    /**
     * Sized to the League count. OLYMPICS, NBA_PLAYOFFS and EUROBASKET are never set and keep 0,
     * while NBA through PLK get 1 to 6.
     */
    public final static int[] ordinal = new int[League.getEntries().size()];

    static {
        // Each assignment sits in its own try, so a League constant absent at run time leaves its
        // slot at 0 instead of failing class initialisation.
        try {
            ordinal[League.NBA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinal[League.LIGA_ACB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinal[League.LBA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinal[League.BETCLIC_ELITE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinal[League.BBL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinal[League.PLK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
