/*
 * Bundles a star count, numeric score and breakdown into one value.
 */
package app.results

data class Rating(
    val stars: Int,
    val score: Double,
    val breakdown: Breakdown
)
