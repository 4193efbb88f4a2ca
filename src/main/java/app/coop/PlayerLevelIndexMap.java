/*
 * Builds, once when the class loads, an array indexed by PlayerTier ordinal that gives Rookie
 * through Legend the values 1 to 6.
 */
package app.coop;

import app.model.PlayerTier;

/** Ordinal lookup table for switches over {@link PlayerTier}. */
public abstract class PlayerLevelIndexMap {
    public static final int[] $SwitchMap$app$model$PlayerTier;

    static {
        // The array is sized from values(), so every ordinal has a slot, and a tier not listed
        // below keeps 0.
        int[] map = new int[PlayerTier.values().length];
        // Each store has its own catch, so a constant missing at run time leaves only its own slot
        // at 0.
        try {
            map[PlayerTier.Rookie.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayerTier.College.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayerTier.GLeague.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayerTier.Pro.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayerTier.AllStar.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[PlayerTier.Legend.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$PlayerTier = map;
    }
}
