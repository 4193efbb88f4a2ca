package app.game.ui2

/**
 * Holds the entire game state for the bingo game.
 *
 * Cells are keyed as "row,col" strings (e.g. "0,0").
 */
sealed class GameState

/** Setup: no board yet (the initial state, and after reset). */
data object BingoState : GameState()

/** An online match started; the shared board is being built. */
data object BingoLoading : GameState()

/** End of a solo game: [found] of [total] cells, and whether the clock ran out. */
data class SoloResult(val found: Int, val total: Int, val timedOut: Boolean) : GameState()
