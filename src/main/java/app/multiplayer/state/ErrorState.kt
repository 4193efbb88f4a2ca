package app.multiplayer.state

/**
 * Error event; message is held as given, not parsed.
 */
data class Error(val message: String) : RoomEvent()
