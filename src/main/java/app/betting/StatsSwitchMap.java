/*
 * Builds two int arrays indexed by enum ordinal, each sized by its enum's value count. Listed
 * market types map to 1 through 5 and listed outcomes to 1 and 2. Any constant not listed keeps 0.
 */
package app.betting;

import app.results.MarketType;
import app.results.Outcome;

/* Ordinal lookup tables for switches over MarketType and Outcome. */
public abstract class StatsSwitchMap {
    public static final int[] $SwitchMap$app$results$MarketType;
    public static final int[] $SwitchMap$app$results$Outcome;

    static {
        int[] marketTypes = new int[MarketType.values().length];
        try {
            // Each entry has its own try, so a constant missing at run time throws
            // NoSuchFieldError and leaves only its slot at 0. If HANDICAP were absent, the other
            // four market types would still get 1 to 4.
            marketTypes[MarketType.MATCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            marketTypes[MarketType.TOTAL_POINTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            marketTypes[MarketType.TOTAL_THREES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            marketTypes[MarketType.TOTAL_FOULS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            marketTypes[MarketType.HANDICAP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$results$MarketType = marketTypes;
        int[] outcomes = new int[Outcome.values().length];
        try {
            outcomes[Outcome.WIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            outcomes[Outcome.LOSS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$results$Outcome = outcomes;
    }
}
