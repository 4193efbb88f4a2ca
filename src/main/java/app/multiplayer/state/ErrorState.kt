/*
 * Defines a RoomEvent subtype carrying one message string, compared by value.
 */
package app.multiplayer.state

data class ErrorState(val message: String) : RoomEvent()
