/*
 * Maps Tier ordinals to case labels from Rookie 1 to Legend 6, with Pro at 4, filled once at class
 * initialization; any ordinal not named keeps 0 and reaches a switch's default branch.
 */
package app.results;

import app.model.Tier;

// Maps enum ordinals to switch case labels.
public abstract class TierLookup {
    public static final int[] $SwitchMap$app$model$Tier;

    static {
        // Uses the same numbering as the Tier table in RuleTierLookup.
        int[] is = new int[Tier.values().length];
        try {
            is[Tier.Rookie.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Tier.College.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Tier.GLeague.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Tier.Pro.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[Tier.AllStar.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[Tier.Legend.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$Tier = is;
    }
}
