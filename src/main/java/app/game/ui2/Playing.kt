/*
 * Active game state holding the board, answers keyed "row,col", the timer, the opponent's progress
 * and the hints left.
 */
package app.game.ui2

import app.model.BingoBoard

data class Playing(
    val board: BingoBoard,
    val filled: Map<String, String>,
    val secondsLeft: Int,
    val opponentFilled: Int?,
    val hintsRemaining: Int,
) : GameState()
