/*
 * Lobby screen state wrapping the room's connection or join status.
 */
package app.game2

import app.result.LobbyStatus

data class OnlineLobby(val lobby: LobbyStatus) : GameState()
