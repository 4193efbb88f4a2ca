/*
 * Game state for a finished online match, with both filled counts and the winner.
 */
package app.game.ui2

data class OnlineFinished(
    val myFilled: Int,
    val opponentFilled: Int?,
    val totalCells: Int,
    val youWon: Boolean?,
) : GameState()
