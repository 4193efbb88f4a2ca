/*
 * Defines a RoomEvent subtype that carries only a reason string, compared by value.
 */
package app.multiplayer.state

data class ClosedState(val reason: String) : RoomEvent()
