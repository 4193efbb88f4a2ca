package app.court.ui

import app.model.MatchEvent

/** One step of a match replay (replayEvents): clock, shown score, the play and the running stats. */
data class SimTickState(
    val minute: Int,
    val ourScore: Int,
    val opponentScore: Int,
    val event: MatchEvent?,
    val isFinished: Boolean = false,
    val stats: LiveStats = LiveStats(),
    val recentEvents: List<MatchEvent> = emptyList(),
)
