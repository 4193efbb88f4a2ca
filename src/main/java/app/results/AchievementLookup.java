/*
 * Builds a table from each Achievement constant's ordinal to a case label, numbered 1 to 37 in the
 * order written here, so that a switch over Achievement can branch on a fixed integer instead of
 * the ordinal itself. The table is filled once, when the class is first initialized, and is then
 * published through the single public array. A constant not assigned here keeps label 0, which no
 * case uses, so a switch sends that value to its default branch.
 */
package app.results;

import app.model.Achievement;

// Maps enum ordinals to switch case labels.
public abstract class AchievementLookup {
    /**
     * Indexed by Achievement.ordinal(), holding the case label. The array is public and mutable,
     * so writing to it would change which branch every switch reading it takes.
     */
    public static final int[] $SwitchMap$app$model$Achievement;

    static {
        // Sized from values() so every ordinal has a slot, including constants this block never
        // names; those slots keep Java's default 0.
        int[] is = new int[Achievement.values().length];
        try {
            // Each assignment sits in its own try so that, if a constant is absent from
            // Achievement at run time, the NoSuchFieldError skips only that entry and the
            // remaining labels are still filled.
            is[Achievement.FIRST_WIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.DREAM_16.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.FIVE_WINS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.TEN_WINS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.TWENTY_FIVE_WINS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.FIFTY_WINS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.HUNDRED_WINS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.FULL_CHEMISTRY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.ALL_FORMATIONS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.UNDERDOG.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.ALLSTAR_WIN.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.LEGEND_LOCKDOWN.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.LEGEND_COLLECTOR.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.TEN_LEGENDS.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.FIFTEEN_LEGENDS.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.LOCKDOWN.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.FIVE_LOCKDOWNS.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.ALL_STYLES.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.SPEED_DEMON.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.BUCKET_MACHINE.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.HALL_OF_FAMER.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.BLOWOUT_WIN.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.ALL_TOURNAMENTS.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.GOLD_MEDALIST.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.HIGH_RATED_FIVE.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.THREE_DREAMS.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.LEVEL_TEN.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.LEVEL_TWENTY.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.COMEBACK_KING.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            // The PRED constants continue the same numbering at 30 to 37, so each label identifies
            // exactly one constant within this table.
            is[Achievement.PRED_FIRST_WIN.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.PRED_DOUBLE_CAPITAL.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.PRED_5X_CAPITAL.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.PRED_10X_CAPITAL.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.PRED_COMBO_WIN.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.PRED_5_STREAK.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.PRED_PERFECT_MATCH.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            is[Achievement.PRED_CHAMPION.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every entry is set, so code reading the field after class
        // initialization sees the complete table.
        $SwitchMap$app$model$Achievement = is;
    }
}
