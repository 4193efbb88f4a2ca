/*
 * One finished round's outcome. nextRound counts the correct entries to get the score.
 */
package app.game2

data class RoundResult(
    val playerName: String,
    val correct: Boolean,
    val position: String,
)
