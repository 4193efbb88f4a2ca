package app.multiplayer.state

/** An event of the online room, as the room client hands it to the modes' collectors. */
sealed class RoomEvent

/** The opponent left the room. */
object OpponentLeftState : RoomEvent()

/** The server is about to stop. */
object ServerShutdownState : RoomEvent()
