package app.multiplayer.state

/**
 * Event that an opponent entered the room with this code.
 */
data class OpponentJoined(val code: String) : RoomEvent()
