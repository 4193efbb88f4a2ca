/*
 * Defines a RoomEvent subtype carrying a payload string, equal when payloads match.
 */
package app.multiplayer.state

data class PayloadState(val payload: String) : RoomEvent()
