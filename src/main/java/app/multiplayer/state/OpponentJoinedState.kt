/*
 * Defines a RoomEvent subtype holding one code string, with data-class equality.
 */
package app.multiplayer.state

data class OpponentJoinedState(val code: String) : RoomEvent()
