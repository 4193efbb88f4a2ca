/*
 * Court zones for a position, ordered from the team's own paint through midcourt to the opponent's
 * paint.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ShotZone {
    OWN_PAINT,
    OWN_HALF,
    MIDCOURT,
    OPP_HALF,
    OPP_PAINT;

    private static final EnumEntries<ShotZone> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ShotZone> getEntries() {
        return entries;
    }
}
