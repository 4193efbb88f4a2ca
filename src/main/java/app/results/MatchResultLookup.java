/*
 * Maps MatchOutcome ordinals to case labels, WIN 1, LOSS 2 and DRAW 3, filled once at class
 * initialization; any other ordinal keeps 0.
 */
package app.results;

// Maps enum ordinals to switch case labels.
public abstract class MatchResultLookup {
    public static final int[] $SwitchMap$app$results$MatchResult;

    static {
        int[] is = new int[MatchOutcome.values().length];
        try {
            is[MatchOutcome.WIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MatchOutcome.LOSS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MatchOutcome.DRAW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$results$MatchResult = is;
    }
}
