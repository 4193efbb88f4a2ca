package app.multiplayer.state

/**
 * Closing event; reason is kept as the given text.
 */
data class Closed(val reason: String) : RoomEvent()
