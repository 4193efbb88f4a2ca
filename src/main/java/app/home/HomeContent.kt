/*
 * Lays out the home screen as one full-size column over an animated gradient: an overview card, an
 * optional closest-achievement card, a label, and a two-column grid of mode buttons. The integer
 * in eventBadge controls what is shown. At 1 or more, the two top cards appear with one entry
 * offset. At 2 or more, the mode grid appears with another. Reading closestState.value inside the
 * composable makes this screen recompose when the state changes. The ten callbacks are only passed
 * through: the first goes to the overview card, the second to the closest-achievement card, and
 * the third to tenth go to the eight mode buttons in order.
 */
package app.home

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.animation.StaggeredFadeIn
import app.ui.animation.animatedGradientBackground
import com.brarebex.R

internal class HomeContent(
    private val eventBadge: MutableIntState,
    private val hostView: View,
    private val onFirstClick: () -> Unit,
    private val closestState: State<HomeUiState>,
    private val onSecondClick: () -> Unit,
    private val onThirdClick: () -> Unit,
    private val onFourthClick: () -> Unit,
    private val onFifthClick: () -> Unit,
    private val onSixthClick: () -> Unit,
    private val onSeventhClick: () -> Unit,
    private val onEighthClick: () -> Unit,
    private val onNinthClick: () -> Unit,
    private val onTenthClick: () -> Unit,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The snapshot taken here is used only to decide whether the closest-achievement card
        // exists; the overview card receives the State object itself and reads it on its own.
        val uiState = closestState.value
        // The gradient modifier comes before both paddings, so it gets the full-size bounds. The
        // Scaffold-style padding is applied first and the extra 16dp sits inside it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .animatedGradientBackground()
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Sections become visible as the animation step advances.
            StaggeredFadeIn(
                visible = eventBadge.intValue >= 1,
                offset = -16,
            ) {
                HomeOverviewCard(
                    hostView = hostView,
                    onClick = onFirstClick,
                    state = closestState,
                )
            }
            // When closestAchievement is null, neither the card nor its fade wrapper is emitted,
            // so spacedBy leaves no empty gap. It uses the same threshold as the overview card, so
            // both appear together.
            uiState.closestAchievement?.let { closest ->
                StaggeredFadeIn(
                    visible = eventBadge.intValue >= 1,
                    offset = -16,
                ) {
                    ClosestAchievementCard(
                        hostView = hostView,
                        onClick = onSecondClick,
                        closest = closest,
                    )
                }
            }
            // The label is not wrapped in StaggeredFadeIn, so it shows even when eventBadge is 0,
            // before either animated section.
            Text(
                text = stringResource(R.string.home_modes_label),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
            StaggeredFadeIn(
                visible = eventBadge.intValue >= 2,
                offset = 24,
            ) {
                // The trailing () calls the invoke operator right away. A fresh
                // ModeSelectionContent is constructed on every recomposition of this block.
                ModeSelectionContent(
                    onModeOneClick = onThirdClick,
                    onModeTwoClick = onFourthClick,
                    onModeThreeClick = onFifthClick,
                    onModeFourClick = onSixthClick,
                    onModeFiveClick = onSeventhClick,
                    onModeSixClick = onEighthClick,
                    onModeSevenClick = onNinthClick,
                    onModeEightClick = onTenthClick,
                    hostView = hostView,
                )()
            }
        }
    }
}
