/*
 * Four team strategies listed from Lockdown to RunAndGun; getEntries() returns them in that
 * declaration order.
 */
package app.model;

public enum Strategy {
    Lockdown,
    Defensive,
    Balanced,
    RunAndGun;

    private static final kotlin.enums.EnumEntries<Strategy> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<Strategy> getEntries() {
        return $ENTRIES;
    }
}
