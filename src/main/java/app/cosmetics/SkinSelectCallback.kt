/*
 * Routes a chosen cosmetic id to the view model's selectSkin, under the category given by kind.
 */
package app.cosmetics

import app.serial.RunItem

// kind picks the cosmetic category the chosen id belongs to.
class SkinSelectCallback(
    private val viewModel: CosmeticsViewModel,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(id: String) {
        when (kind) {
            0 -> viewModel.selectSkin(RunItem.COURT, id)
            1 -> viewModel.selectSkin(RunItem.CARD_FRAME, id)
            2 -> viewModel.selectSkin(RunItem.SCORE_ANIMATION, id)
            else -> viewModel.selectSkin(RunItem.THEME, id)
        }
    }
}
