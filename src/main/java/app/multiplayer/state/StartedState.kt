package app.multiplayer.state

/**
 * Start event; payload is held as an unparsed string.
 */
data class Started(val payload: String) : RoomEvent()
