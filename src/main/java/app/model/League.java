/*
 * The competitions, listed in a fixed order whose ordinals the League ordinal lookup tables use as
 * indexes.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum League {
    OLYMPICS,
    NBA_PLAYOFFS,
    EUROBASKET,
    NBA,
    LIGA_ACB,
    LBA,
    BETCLIC_ELITE,
    BBL,
    PLK;

    private static final EnumEntries<League> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<League> getEntries() {
        return entries;
    }
}
