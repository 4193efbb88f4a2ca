package app.multiplayer.state

/**
 * Match event carrying the code of the matched room.
 */
data class Matched(val code: String) : RoomEvent()
