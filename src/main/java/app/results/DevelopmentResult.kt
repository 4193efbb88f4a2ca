/*
 * Records one player's development: rating change, an optional badge gained or lost, and a note.
 */
package app.results

import app.model.PlayerBadge
import app.model.Player

data class DevelopmentResult(
    val player: Player,
    val ratingChange: Int,          // +2, -1, 0, etc.
    val skillGained: PlayerBadge?,
    val skillLost: PlayerBadge?,
    val note: String
)
