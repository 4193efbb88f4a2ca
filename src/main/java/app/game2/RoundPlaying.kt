/*
 * Round in play: picks start empty, and only online rounds pass opponentRoundIndex, so solo rounds
 * leave it null.
 */
package app.game2

import app.model.Position

data class RoundPlaying(
    val roundIndex: Int,
    val totalRounds: Int,
    val playerName: String,
    val position: Position?,
    val shuffledTeams: List<String>,
    val picked: List<String> = emptyList(),
    val pickedIndices: List<Int> = emptyList(),
    val opponentRoundIndex: Int? = null,
) : GameState()
