/*
 * Defines a RoomEvent subtype wrapping a single code string, compared by value.
 */
package app.multiplayer.state

data class MatchedState(val code: String) : RoomEvent()
