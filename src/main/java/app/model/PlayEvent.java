/*
 * Kinds of basketball play events: made and missed shots, free throws, assists, defensive plays,
 * turnovers, fouls, rebounds, injuries, and-ones and fast-break scores.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlayEvent {
    SCORE_2PT,
    SCORE_3PT,
    FREE_THROW_MADE,
    FREE_THROW_MISS,
    ASSIST,
    BLOCK,
    STEAL,
    TURNOVER,
    FOUL,
    FLAGRANT_FOUL,
    OFFENSIVE_REBOUND,
    INJURY,
    AND_ONE,
    FAST_BREAK_SCORE;

    private static final EnumEntries<PlayEvent> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PlayEvent> getEntries() {
        return entries;
    }
}
