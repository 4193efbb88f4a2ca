package app.game.ui2

/**
 * Holds the entire game state for the bingo game.
 *
 * Cells are keyed as "row,col" strings (e.g. "0,0").
 */
sealed class GameState
