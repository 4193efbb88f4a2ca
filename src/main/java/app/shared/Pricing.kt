/*
 * Turns a player's rating, clamped to 50..99, into a piecewise value whose slope grows in each
 * higher band.
 */
package app.shared

import app.model.Player

fun Player.calculateRating(): Int {
    val currentRating = this.rating.coerceIn(50, 99)

    val rating = when {
        // For example, 95 gives (95 - 93) · 20 + 80 = 120.
        currentRating >= 93 -> (currentRating - 93) * 20 + 80
        currentRating >= 88 -> (currentRating - 88) * 8 + 40
        currentRating >= 83 -> (currentRating - 83) * 5 + 15
        currentRating >= 78 -> (currentRating - 78) * 2 + 5
        currentRating >= 70 -> currentRating - 69
        else -> 1
    }

    return rating
}
