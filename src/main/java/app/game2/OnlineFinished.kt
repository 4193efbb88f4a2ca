/*
 * Online end state; youWon is null whenever opponentScore is null.
 */
package app.game2

data class OnlineFinished(
    val myScore: Int,
    val opponentScore: Int?,
    val totalRounds: Int,
    val youWon: Boolean?,
) : GameState()
