/*
 * Defines a RoomEvent subtype keeping the raw string, equal when raw text matches.
 */
package app.multiplayer.state

data class UnknownState(val raw: String) : RoomEvent()
