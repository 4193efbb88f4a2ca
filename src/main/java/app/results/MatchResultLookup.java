package app.results;

// Maps enum ordinals to switch case labels.
public abstract class MatchResultLookup {
    /**
     * Same numbering as LeagueOutcomeLookup: WIN 1, LOSS 2, DRAW 3. A constant missing at run time
     * leaves 0.
     */
    public static final int[] $SwitchMap$app$results$MatchResult;

    static {
        int[] is = new int[MatchResult.values().length];
        try {
            is[MatchResult.WIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MatchResult.LOSS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MatchResult.DRAW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$results$MatchResult = is;
    }
}
