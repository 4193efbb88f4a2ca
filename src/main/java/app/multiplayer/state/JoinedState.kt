package app.multiplayer.state

/**
 * Joining event, identified by the room code.
 */
data class Joined(val code: String) : RoomEvent()
