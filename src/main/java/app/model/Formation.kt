/*
 * Pairs a formation name with its positions; the second constructor takes them swapped.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class Formation(
    val name: String,
    val slots: List<Position>
) {
    // Convenience constructor
    constructor(slots: List<Position>, name: String) : this(name, slots)
}
