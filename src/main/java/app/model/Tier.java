/*
 * Card tiers, each with a display label and a minimum star count of 1, 3, 4 or 5. No tier starts
 * at 2 stars, and getEntries() keeps this ascending order.
 */
package app.model;

public enum Tier {
    BRONZE("Bronze", 1),
    SILVER("Silver", 3),
    GOLD("Gold", 4),
    DIAMOND("Diamond", 5);

    public static final TierCompanion Companion = new TierCompanion();
    private static final kotlin.enums.EnumEntries<Tier> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String label;
    private final int minStars;

    Tier(String label, int minStars) {
        this.label = label;
        this.minStars = minStars;
    }

    public static kotlin.enums.EnumEntries<Tier> getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getMinStars() {
        return this.minStars;
    }
}
