package app.multiplayer

import app.result.Connecting
import app.result.LobbyStatus
import app.result.Searching

/**
 * The lobby actions that every online mode's view model offers over its room client
 * ([lobbyClient], null until the mode goes online); each shows its new status through [showLobby].
 */
interface RoomLobby {
    val lobbyClient: RoomClient?

    fun showLobby(status: LobbyStatus)

    fun createRoom() {
        lobbyClient?.createRoom()
        showLobby(Connecting)
    }

    fun quickMatch() {
        lobbyClient?.quickMatch()
        showLobby(Searching)
    }

    fun retryConnection() {
        lobbyClient?.reconnect()
        showLobby(Connecting)
    }
}
