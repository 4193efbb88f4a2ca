/*
 * A fixed list of draft modes, each holding only a display label and a player-facing description.
 * Nothing in this enum applies the rules those descriptions state.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GameMode {
    /**
     * The order of the constants sets their ordinals and the order in which getEntries returns
     * them, so inserting one shifts every later ordinal.
     */
    NONE("Free Draft", "No restrictions"),
    SINGLE_CONTINENT("One Continent", "All players must come from the same continent"),
    RETRO_ONLY("Retro Only", "Only rosters from before 2000"),
    MODERN_ONLY("Modern Only", "Only rosters from 2000 onwards"),
    LOW_RATED("Underdogs", "No player above 85 rating allowed"),
    NO_REPEAT_NATION("Unique Nations", "Each player must come from a different nation"),
    SALARY_CAP("Salary Cap", "Build a roster within a 150M salary cap"),
    GOLDEN_TOURNAMENT("Golden Tournament", "Opponents +15% strength, exclusive gold skin reward"),
    THREE_ON_THREE("3-on-3 Gauntlet", "Only 1 reroll, 3 players instead of 5"),
    IRONMAN("Ironman", "Zero rerolls, zero trades, one shot");

    private static final EnumEntries<GameMode> entries = EnumEntriesKt.enumEntries(values());
    private final String label;
    private final String description;

    GameMode(String label, String description) {
        this.label = label;
        this.description = description;
    }

    public static EnumEntries<GameMode> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }
}
