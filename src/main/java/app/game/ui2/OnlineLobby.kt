/*
 * Game state that carries a lobby status from app.result.
 */
package app.game.ui2

data class OnlineLobby(val lobby: app.result.LobbyStatus) : GameState()
