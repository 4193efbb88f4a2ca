/*
 * Describes one cosmetic option before its unlock and selection state are attached.
 */
package app.cosmetics

data class CosmeticDef(
    val id: String,
    val label: String,
    val description: String,
)
