/*
 * Two lookups filled once when the class loads: one from PlayerTier ordinal and one from League
 * ordinal to case numbers.
 */
package app.model;

// Maps PlayerTier and League ordinals to their switch case indexes
public abstract class TierAndLeagueOrdinalMaps {
    /**
     * Rookie to Legend map to 1 to 6, the same values as in PlayerTierOrdinalMap.
     */
    public final static int[] PlayerTierOrdinal = new int[PlayerTier.getEntries().size()];
    /**
     * All nine leagues are set here, from OLYMPICS 1 to PLK 9. NBA therefore maps to 4 here but to
     * 1 in LeagueOrdinalMap, so the two tables cannot be swapped for each other.
     */
    public final static int[] LeagueOrdinal = new int[League.getEntries().size()];

    static {
        // Each entry has its own try, so a tier or League constant missing at run time only leaves
        // that one slot at 0.
        try {
            PlayerTierOrdinal[PlayerTier.Rookie.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PlayerTierOrdinal[PlayerTier.College.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PlayerTierOrdinal[PlayerTier.GLeague.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            PlayerTierOrdinal[PlayerTier.Pro.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            PlayerTierOrdinal[PlayerTier.AllStar.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            PlayerTierOrdinal[PlayerTier.Legend.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            LeagueOrdinal[League.OLYMPICS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LeagueOrdinal[League.NBA_PLAYOFFS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LeagueOrdinal[League.EUROBASKET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LeagueOrdinal[League.NBA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            LeagueOrdinal[League.LIGA_ACB.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            LeagueOrdinal[League.LBA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            LeagueOrdinal[League.BETCLIC_ELITE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            LeagueOrdinal[League.BBL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            LeagueOrdinal[League.PLK.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
