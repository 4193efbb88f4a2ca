/*
 * Holds one scored guess: the per-clue comparisons against the target, the guessed player's raw
 * nationality, club and league for display, and whether the guess won.
 */
package app.game

import app.model.League

data class GuessFeedback(
    val guessName: String,
    val nationality: Country,
    val guessedNationality: String,
    val guessedClub: String,
    val guessedLeague: League,
    val sameZone: Boolean,
    val league: Country,
    val club: Boolean,
    val position: Boolean,
    val ratingCompare: Int,
    val numberCompare: Int?,
    val yearExact: Boolean,
    val won: Boolean,
)
