/*
 * Serializable root of the catalogue: a list of teams, each decoded as CatalogueTeamDto.
 */
package catalogue

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.brarebex.data.catalogue.CatalogueDto")
data class CatalogueDto(val teams: List<CatalogueTeamDto>)
