/*
 * Describes a placed over/under bet on one player's line, with odds and whole-number stake.
 */
package app.results

data class PlayerPropBet(
    val playerName: String,
    val line: Double,      // Over/Under line
    val over: Boolean,
    val odds: Double,
    val stake: Int
)
