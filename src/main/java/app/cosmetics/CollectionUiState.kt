/*
 * Groups the item lists of the four cosmetic categories into one UI state snapshot.
 */
package app.cosmetics

data class CollectionUiState(
    val courtSkins: List<CosmeticItem>,
    val cardFrames: List<CosmeticItem>,
    val scoreAnimations: List<CosmeticItem>,
    val themes: List<CosmeticItem>,
)
