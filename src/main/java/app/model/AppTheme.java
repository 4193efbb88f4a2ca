/*
 * Lists the selectable themes. Each carries a display label, a short description and an
 * unlock-condition key, read through getters; getEntries() returns the themes in declaration
 * order.
 */
package app.model;

public enum AppTheme {
    DEFAULT("Default", "Standard Material 3 theme", "default"),
    RETRO_90("Retro '90", "Warm vintage colors", "retro_challenge_win"),
    MIDNIGHT("Midnight", "Deep blue dark theme", "win_20"),
    CHAMPIONSHIP_GOLD("Championship Gold", "Luxurious gold accents", "golden_tournament_win"),
    ICE("Ice", "Cool blue and white", "lockdown_streak_5"),
    FIRE("Fire", "Red and orange intensity", "score_5000_points");

    private static final kotlin.enums.EnumEntries<AppTheme> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String description;
    private final String label;
    private final String unlockCondition;

    /**
     * Constants pass their arguments in label, description, key order. The key is a plain
     * identifier such as "win_20", and DEFAULT uses "default".
     */
    AppTheme(String label, String description, String unlockCondition) {
        this.label = label;
        this.description = description;
        this.unlockCondition = unlockCondition;
    }

    public static kotlin.enums.EnumEntries<AppTheme> getEntries() {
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
