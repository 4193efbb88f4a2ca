/*
 * Game-over state carrying the final score, round count and round results.
 */
package app.game2

data class Finished(
    val score: Int,
    val totalRounds: Int,
    val results: List<RoundResult>,
) : GameState()
