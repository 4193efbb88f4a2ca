/*
 * Snapshot of one running round, published on every countdown tick; opponentGuessed is null
 * outside online play.
 */
package app.draft.ui

import app.model.Player

data class Playing(
    val roundIndex: Int,
    val totalRounds: Int,
    val squadName: String,
    val squadYear: Int,
    val players: List<Player>,
    val guessedIds: Set<String>,
    val timeLeft: Int,
    val revealedHints: Map<String, Set<HintType>>,
    val opponentGuessed: Int?,
) : RoomUiState()
