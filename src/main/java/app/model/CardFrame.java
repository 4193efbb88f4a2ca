/*
 * A fixed catalogue of card frames; each one carries a display label, a description and an
 * unlock-condition key string.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardFrame {
    STANDARD("Standard", "Default card frame", "default"),
    /**
     * The unlock keys are plain strings, not references to another type, so nothing at compile
     * time ties them to the code that reads them.
     */
    SILVER("Silver", "Metallic silver border", "win_10"),
    GOLD("Gold", "Golden prestige frame", "win_25"),
    HOLOGRAPHIC("Holographic", "Rainbow shimmer effect", "legend_difficulty_win"),
    DIAMOND("Diamond", "Crystalline sparkle frame", "perfect_season"),
    RETRO("Retro 90s", "Vintage card style", "retro_challenge_win");

    /**
     * Built once from values() at class load, so every caller shares one list in declaration
     * order.
     */
    private static final EnumEntries<CardFrame> entries = EnumEntriesKt.enumEntries(values());
    private final String label;
    private final String description;
    private final String unlockCondition;

    CardFrame(String label, String description, String unlockCondition) {
        this.label = label;
        this.description = description;
        this.unlockCondition = unlockCondition;
    }

    public static EnumEntries<CardFrame> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public String getUnlockCondition() {
        return unlockCondition;
    }
}
