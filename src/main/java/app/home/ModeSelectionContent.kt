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

/**
 * Eight mode buttons laid out as four rows of two. Callbacks map in constructor order, left to
 * right, then top to bottom.
 */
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
        // Built on every recomposition because stringResource is composable and can only be called
        // here. Each pair becomes one row, with the first entry on the left.
        val rows = listOf(
            ModeEntry(icon = ModeOneIcon, label = stringResource(2131689655), onClick = onModeOneClick) to
                ModeEntry(icon = ModeTwoIcon, label = stringResource(2131689642), onClick = onModeTwoClick),
            ModeEntry(icon = ModeThreeIcon, label = stringResource(2131689643), onClick = onModeThreeClick) to
                ModeEntry(icon = ModeFourIcon, label = stringResource(2131689649), onClick = onModeFourClick),
            ModeEntry(icon = ModeFiveIcon, label = stringResource(2131689638), onClick = onModeFiveClick) to
                ModeEntry(icon = ModeSixIcon, label = stringResource(2131689639), onClick = onModeSixClick),
            ModeEntry(icon = ModeSevenIcon, label = stringResource(2131689645), onClick = onModeSevenClick) to
                ModeEntry(icon = ModeEightIcon, label = stringResource(2131689648), onClick = onModeEightClick),
        )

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
                    // Both cells use weight(1f), so each gets half the row width minus the 8.dp
                    // gap. For example, a 360.dp row gives two 176.dp cells.
                    ComposeSupport.MenuTile(first, hostView, Modifier.weight(1f), currentComposer, 0)
                    ComposeSupport.MenuTile(second, hostView, Modifier.weight(1f), currentComposer, 0)
                }
            }
        }
    }
}
