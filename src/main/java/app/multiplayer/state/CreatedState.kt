package app.multiplayer.state

/**
 * Event carrying the code of a newly created room.
 */
data class Created(val code: String) : RoomEvent()
