/*
 * Defines a RoomEvent subtype holding a payload string, with data-class equality.
 */
package app.multiplayer.state

data class StartedState(val payload: String) : RoomEvent()
