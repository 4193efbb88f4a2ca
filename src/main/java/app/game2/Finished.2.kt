/*
 * End-of-game state, with the count of correct rounds and a copy of the results.
 */
package app.game2

data class Finished(
    val score: Int,
    val totalRounds: Int,
    val results: List<RoundResult>,
) : GameState()
