/*
 * Keeps running for/against tallies of play events as an immutable value. withEvent returns a new
 * copy with at most one counter raised by 1, so a sequence of events can be folded over a default
 * LiveStats to get totals.
 */
package app.court.ui

import app.model.MatchEvent
import app.model.PlayEvent

data class LiveStats(
    val madeFor: Int = 0,
    val madeAgainst: Int = 0,
    val reboundsFor: Int = 0,
    val reboundsAgainst: Int = 0,
    val stealsFor: Int = 0,
    val stealsAgainst: Int = 0,
    val blocksFor: Int = 0,
    val blocksAgainst: Int = 0,
    val turnoversFor: Int = 0,
    val turnoversAgainst: Int = 0,
    val foulsFor: Int = 0,
    val foulsAgainst: Int = 0
) {
    /** Returns a copy with the counter for the event's type and side incremented; other types leave it unchanged. */
    fun withEvent(event: MatchEvent): LiveStats {
        // isOpponent true selects the Against counter and false selects the For counter.
        val opp = event.isOpponent
        return when (event.type) {
            // All five scoring types share one made counter, so a three-pointer and a free throw
            // each add 1; points are not summed.
            PlayEvent.SCORE_2PT, PlayEvent.SCORE_3PT, PlayEvent.FREE_THROW_MADE, PlayEvent.AND_ONE, PlayEvent.FAST_BREAK_SCORE ->
                if (opp) copy(madeAgainst = madeAgainst + 1) else copy(madeFor = madeFor + 1)
            // Only OFFENSIVE_REBOUND feeds the rebound counters; any type not named here reaches
            // else and returns this unchanged.
            PlayEvent.OFFENSIVE_REBOUND ->
                if (opp) copy(reboundsAgainst = reboundsAgainst + 1) else copy(reboundsFor = reboundsFor + 1)
            PlayEvent.STEAL ->
                if (opp) copy(stealsAgainst = stealsAgainst + 1) else copy(stealsFor = stealsFor + 1)
            PlayEvent.BLOCK ->
                if (opp) copy(blocksAgainst = blocksAgainst + 1) else copy(blocksFor = blocksFor + 1)
            PlayEvent.TURNOVER ->
                if (opp) copy(turnoversAgainst = turnoversAgainst + 1) else copy(turnoversFor = turnoversFor + 1)
            // Flagrant fouls are counted together with ordinary fouls.
            PlayEvent.FOUL, PlayEvent.FLAGRANT_FOUL ->
                if (opp) copy(foulsAgainst = foulsAgainst + 1) else copy(foulsFor = foulsFor + 1)
            else -> this
        }
    }
}
