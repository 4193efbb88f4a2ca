package app.results;

import kotlin.NoWhenBranchMatchedException;

public enum MatchResult {
    WIN,
    DRAW,
    LOSS;

    private static final e5.a_2 $ENTRIES = M5.l_2.B(values());

    public static e5.a_2 getEntries() {
        return $ENTRIES;
    }

    // The same result seen from the opponent's side.
    public final MatchResult flip() {
        switch (this) {
            case WIN:
                return LOSS;
            case LOSS:
                return WIN;
            case DRAW:
                return DRAW;
            // Unreachable while the enum has exactly three constants; a constant added without its
            // own case fails here at run time.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
