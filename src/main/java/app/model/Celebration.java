/*
 * Lists the score celebrations. Each carries a display label, a short description and an
 * unlock-condition key, read through getters; getEntries() keeps declaration order.
 */
package app.model;

public enum Celebration {
    STANDARD("Standard", "Default score celebration", "default"),
    FIREWORKS("Fireworks", "Explosive fireworks", "score_1000_points"),
    NEON_FLASH("Neon Flash", "Electric neon burst", "win_on_allstar"),
    CONFETTI("Confetti", "Golden confetti rain", "win_season"),
    EARTHQUAKE("Earthquake", "Arena shakes", "score_130_in_match"),
    NORTHERN_LIGHTS("Northern Lights", "Aurora borealis", "win_50");

    private static final kotlin.enums.EnumEntries<Celebration> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String description;
    private final String label;
    private final String unlockCondition;

    /**
     * Constants pass their arguments in label, description, key order. STANDARD's key is
     * "default", and the others use identifiers such as "win_50".
     */
    Celebration(String label, String description, String unlockCondition) {
        this.label = label;
        this.description = description;
        this.unlockCondition = unlockCondition;
    }

    public static kotlin.enums.EnumEntries<Celebration> getEntries() {
        return $ENTRIES;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getUnlockCondition() {
        return this.unlockCondition;
    }
}
