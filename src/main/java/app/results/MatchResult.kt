/*
 * Serializable record of one match: score, outcome, opponent, difficulty, events, MVP name and
 * overtime details.
 */
package app.results

import app.model.MatchEvent
import kotlinx.serialization.Serializable

/**
 * Every field after outcome has a default, so callers may leave those fields out.
 */
@Serializable
data class MatchResult(
    val stage: Int,
    val pointsFor: Int,
    val pointsAgainst: Int,
    val outcome: MatchOutcome,
    val opponentName: String = "",
    val difficulty: Double = 0.0,
    val events: List<MatchEvent> = emptyList(),
    val mvpName: String = "",
    val wentToOvertime: Boolean = false,
    val otPeriods: Int = 0
)
