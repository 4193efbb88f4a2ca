/*
 * Builds the eight mode buttons as four pairs and shows each pair as a row of two equal-width
 * tiles stacked in a column. The callbacks map in constructor order: modes one and two form the
 * top row, and modes seven and eight the bottom row. Each label is looked up from string resources
 * during composition. Every tile is drawn by ComposeSupport.MenuTile, which also receives
 * hostView.
 */
package app.home

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import app.ui.support.ComposeSupport
import com.brarebex.R

internal class ModeSelectionContent(
    private val onModeOneClick: () -> Unit,
    private val onModeTwoClick: () -> Unit,
    private val onModeThreeClick: () -> Unit,
    private val onModeFourClick: () -> Unit,
    private val onModeFiveClick: () -> Unit,
    private val onModeSixClick: () -> Unit,
    private val onModeSevenClick: () -> Unit,
    private val onModeEightClick: () -> Unit,
    private val hostView: View,
) {
    @Composable
    operator fun invoke() {
        // The list order is the top-to-bottom row order. The first entry of each Pair goes on the
        // row's start side and the second on its end side. Because stringResource is called here,
        // labels are re-read on each composition and follow the current configuration.
        val rows = listOf(
            ModeEntry(icon = ModeOneIcon, label = stringResource(R.string.mode_play), onClick = onModeOneClick) to
                ModeEntry(icon = ModeTwoIcon, label = stringResource(R.string.mode_daily_challenge), onClick = onModeTwoClick),
            ModeEntry(icon = ModeThreeIcon, label = stringResource(R.string.mode_coop), onClick = onModeThreeClick) to
                ModeEntry(icon = ModeFourIcon, label = stringResource(R.string.mode_quiz), onClick = onModeFourClick),
            ModeEntry(icon = ModeFiveIcon, label = stringResource(R.string.mode_bingo), onClick = onModeFiveClick) to
                ModeEntry(icon = ModeSixIcon, label = stringResource(R.string.mode_career), onClick = onModeSixClick),
            ModeEntry(icon = ModeSevenIcon, label = stringResource(R.string.mode_guess_who), onClick = onModeSevenClick) to
                ModeEntry(icon = ModeEightIcon, label = stringResource(R.string.mode_predictions), onClick = onModeEightClick),
        )

        // Each row fills the width, but the column itself has no width modifier, so its width
        // depends on the constraints from the caller.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Two mode buttons per row, sharing the width equally.
            rows.forEach { (first, second) ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both tiles use weight(1f), so they split the row width left after the 8dp
                    // gap equally. weight comes from RowScope, which is why these modifiers are
                    // created inside the Row block.
                    ComposeSupport.MenuTile(first, hostView, Modifier.weight(1f), currentComposer, 0)
                    ComposeSupport.MenuTile(second, hostView, Modifier.weight(1f), currentComposer, 0)
                }
            }
        }
    }
}
