/*
 * State after a round, showing the correct team order beside yours.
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
