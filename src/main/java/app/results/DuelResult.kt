/*
 * Pairs two players' scores and the winner with one MatchResult.
 */
package app.results

data class DuelResult(
    val player1Score: Int,
    val player2Score: Int,
    val winner: Int,
    val match: MatchResult
)
