/*
 * Three-valued match result with cached entries and a flip to the opponent's view.
 */
package app.results;

import kotlin.NoWhenBranchMatchedException;

public enum MatchOutcome {
    WIN,
    DRAW,
    LOSS;

    private static final kotlin.enums.EnumEntries<MatchOutcome> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<MatchOutcome> getEntries() {
        return $ENTRIES;
    }

    // The same result seen from the opponent's side.
    public final MatchOutcome flip() {
        // WIN and LOSS swap and DRAW maps to itself, so flipping twice returns the original value.
        switch (this) {
            case WIN:
                return LOSS;
            case LOSS:
                return WIN;
            case DRAW:
                return DRAW;
            // No constant reaches this branch, but every path must still return or throw.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
