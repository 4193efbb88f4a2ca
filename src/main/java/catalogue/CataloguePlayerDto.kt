/*
 * Serializable player record where only name, positions and rating are required; every other field
 * takes its default when absent from the input.
 */
package catalogue

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name stays fixed even if this class is renamed or moved.
 */
@Serializable
@SerialName("com.brarebex.data.catalogue.CataloguePlayerDto")
data class CataloguePlayerDto(
    val name: String,
    val positions: List<String>,
    val rating: Int,
    val hint: String = "",
    val nationality: String? = null,
    val number: Int? = null,
    val salaryUsd: Long? = null,
    val scoring: Int? = null,
    val shooting: Int? = null,
    val playmaking: Int? = null,
    val rebounding: Int? = null,
    val defense: Int? = null,
    val athleticism: Int? = null,
)
