/*
 * Maps only SCORE_3PT and AND_ONE to case labels 1 and 2; every other ScoringPlay ordinal stays 0
 * and goes to a switch's default branch.
 */
package app.results;

import app.model.ScoringPlay;

// Maps enum ordinals to switch case labels.
public abstract class ScoringPlayLookup {
    public static final int[] $SwitchMap$app$model$ScoringPlay;

    static {
        int[] is = new int[ScoringPlay.values().length];
        try {
            is[ScoringPlay.SCORE_3PT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ScoringPlay.AND_ONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$ScoringPlay = is;
    }
}
