/*
 * Serializable roster of a team's players for one league tournament and year.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class Squad(
    val teamId: Long,
    val name: String,
    val tournament: League,
    val year: Int,
    val players: List<Player>
)
