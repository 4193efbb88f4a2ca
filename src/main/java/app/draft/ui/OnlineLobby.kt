package app.draft.ui

import app.lobby.LobbyState

/**
 * UI state shown while an online room is connecting or searching.
 */
data class OnlineLobby(
    val lobby: LobbyState,
) : RoomUiState()
