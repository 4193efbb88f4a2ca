package app.game2

import app.model.Position

/**
 * Shown after a round, with the correct order beside the player's order.
 */
data class RoundResultPhase(
    val roundIndex: Int,
    val totalRounds: Int,
    val playerName: String,
    val correct: Boolean,
    val correctOrder: List<Position>,
    val yourOrder: List<Position>,
) : GameState()
