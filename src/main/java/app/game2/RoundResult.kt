/*
 * One finished round's outcome, kept in the view model's roundResults list.
 */
package app.game2

import app.model.Position

data class RoundResult(
    val playerName: String,
    val correct: Boolean,
    val position: Position?,
)
