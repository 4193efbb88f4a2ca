/*
 * Draws a Material 3 top bar whose title and back arrow are composable items taken from
 * ToolbarItems, and pressing the arrow calls onBack.
 */
package app.ui.topbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.coop.ToolbarItems

/** The co-op ("Draft Battle") screen's top bar (kind 11): title and a back control. */
class DraftTopBar(private val onBack: () -> Unit, private val kind: Int) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // The ToolbarItems objects are called with a Composer and changed bits directly, so each
        // slot passes currentComposer and 0.
        TopAppBar(
            title = { ToolbarItems.draftTitleItem.invoke(currentComposer, 0) },
            navigationIcon = {
                IconButton(onClick = onBack) { ToolbarItems.backArrowItem.invoke(currentComposer, 0) }
            },
        )
    }
}
