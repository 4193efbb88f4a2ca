/*
 * An over/under market offered for one player, with separate odds for each side.
 */
package app.results

data class PlayerPropLine(
    val playerName: String,
    val position: String,
    val line: Double,      // Over/Under line
    val overOdds: Double,
    val underOdds: Double
)
