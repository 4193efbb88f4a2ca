/*
 * Defines a RoomEvent subtype with one code string, equal when codes match.
 */
package app.multiplayer.state

data class JoinedState(val code: String) : RoomEvent()
