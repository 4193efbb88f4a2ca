/*
 * State after a round is judged, holding the correct order beside the player's own.
 */
package app.game2

data class RoundResultPhase(
    val roundIndex: Int,
    val totalRounds: Int,
    val playerName: String,
    val correct: Boolean,
    val correctOrder: List<String>,
    val yourOrder: List<String>,
) : GameState()
