package app.multiplayer.state

/**
 * Catch-all event; raw keeps the text exactly as received.
 */
data class Unknown(val raw: String) : RoomEvent()
