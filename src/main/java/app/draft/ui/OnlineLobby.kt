/*
 * Lobby screen state that carries the room's connection or join status.
 */
package app.draft.ui

import app.result.LobbyStatus

data class OnlineLobby(
    val lobby: LobbyStatus,
) : RoomUiState()
