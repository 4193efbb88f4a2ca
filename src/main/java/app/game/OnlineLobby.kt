/*
 * A GameResult variant that carries only a LobbyStatus.
 */
package app.game

import app.result.LobbyStatus

data class OnlineLobby(val lobby: LobbyStatus) : GameResult()
