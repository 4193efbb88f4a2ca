/*
 * State of a round in play. Each entry in picked is paired with its position in shuffledTeams at
 * the same place in pickedIndices.
 */
package app.game2

data class RoundPlaying(
    val roundIndex: Int,
    val totalRounds: Int,
    val playerName: String,
    val position: String,
    val shuffledTeams: List<String>,
    val picked: List<String>,
    val pickedIndices: List<Int>,
    val opponentRoundIndex: Int,
) : GameState()
