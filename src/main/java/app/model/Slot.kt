/*
 * A lineup position that may hold a player, with null meaning the slot is empty.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class Slot(
    val position: Position,
    val player: Player? = null
) {
    val hasPlayer get() = player != null
}
