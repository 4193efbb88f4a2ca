/*
 * Serializable form of one catalogue team, with its tournament given as a name.
 */
package catalogue

import kotlinx.serialization.Serializable

@Serializable
data class CatalogueTeamDto(
    val name: String,
    val tournament: String,
    val year: Int,
    val tier: String,
    val players: List<CataloguePlayerDto>
)
