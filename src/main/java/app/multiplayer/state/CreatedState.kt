/*
 * Defines a RoomEvent subtype holding a single code string, with data-class equality.
 */
package app.multiplayer.state

data class CreatedState(val code: String) : RoomEvent()
