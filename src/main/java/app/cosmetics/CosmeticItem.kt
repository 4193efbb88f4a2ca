/*
 * One cosmetic option with its unlock and active flags resolved for display.
 */
package app.cosmetics

data class CosmeticItem(
    val id: String,
    val label: String,
    val description: String,
    val unlocked: Boolean,
    val active: Boolean,
)
