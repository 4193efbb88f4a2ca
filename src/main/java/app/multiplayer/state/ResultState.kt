/*
 * Defines a RoomEvent subtype wrapping one payload string, compared by value.
 */
package app.multiplayer.state

data class ResultState(val payload: String) : RoomEvent()
