/*
 * Player badges, each with a fixed win bonus read through getWinBonus(). FREE_THROW and CLUTCH
 * carry 0.03, twice the 0.015 of the other six, and getEntries() keeps declaration order.
 */
package app.model;

public enum PlayerBadge {
    CAPTAIN(0.015d),
    FREE_THROW(0.03d),
    CLUTCH(0.03d),
    RIM_PROTECTOR(0.015d),
    PLAYMAKER(0.015d),
    LEADER(0.015d),
    SLASHER(0.015d),
    SHARPSHOOTER(0.015d);

    private static final kotlin.enums.EnumEntries<PlayerBadge> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final double winBonus;

    PlayerBadge(double winBonus) {
        this.winBonus = winBonus;
    }

    public static kotlin.enums.EnumEntries<PlayerBadge> getEntries() {
        return $ENTRIES;
    }

    public final double getWinBonus() {
        return this.winBonus;
    }
}
