/*
 * Player tiers listed from Rookie to Legend; the tier ordinal lookup tables use their ordinals as
 * indexes.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlayerTier {
    Rookie,
    College,
    GLeague,
    Pro,
    AllStar,
    Legend;

    private static final EnumEntries<PlayerTier> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PlayerTier> getEntries() {
        return entries;
    }
}
