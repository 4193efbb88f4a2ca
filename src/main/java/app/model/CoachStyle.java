/*
 * Three coach styles in declaration order; getEntries() returns them as a Kotlin EnumEntries list.
 */
package app.model;

public enum CoachStyle {
    SCOUT,
    TACTICIAN,
    MOTIVATOR;

    private static final kotlin.enums.EnumEntries<CoachStyle> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<CoachStyle> getEntries() {
        return $ENTRIES;
    }
}
