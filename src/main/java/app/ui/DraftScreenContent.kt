package app.ui

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.dialog.DialogHost
import app.model.DraftState
import app.model.GameMode
import app.navigation.Navigation
import app.online.OnlineComposables
import app.ui.support.ComposeSupport

/**
 * Content block for a draft screen.
 * Renders: header with rerolls, style and challenge info, court slots with power bars,
 * error, roll broadcast, action buttons.
 */
class DraftScreenContent(
    val squad: DraftState,
    val view: View,
    val onAction: () -> Unit,
    val onPick: (Int) -> Unit,
    val uiState: MutableState<DraftUiState>,
    val navigation: Navigation,
    val dialogHost: DialogHost,
    val viewModel: SquadViewModel,
) {

    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Background modifier comes before both paddings, so the gradient fills the whole area
        // while content is inset by the scaffold padding plus 16 dp.
        Column(
            modifier = Modifier
                .then(OnlineComposables.animatedGradientBackground(Modifier.fillMaxSize()))
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Header row: rerolls + style side by side
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    stringResource(
                        R.string.reroll_left_format, squad.rerollsLeft,
                    ),
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    stringResource(
                        R.string.style_format, squad.style.name,
                    ),
                    fontWeight = FontWeight.Bold,
                )
            }
            // Any mode other than NONE gets a challenge label. Salary cap additionally shows the
            // budget below.
            if (squad.challengeMode != GameMode.NONE) {
                Text(
                    stringResource(
                        R.string.challenge_format, squad.challengeMode.label,
                    ),
                    style = MaterialTheme.typography.labelMedium,
                    color = MaterialTheme.colorScheme.tertiary,
                    fontWeight = FontWeight.Bold,
                )
            }
            // The budget line only appears in salary cap mode. It turns to the error colour at 20
            // or below: 20 left is red, 21 is not.
            if (squad.challengeMode == GameMode.SALARY_CAP) {
                val remaining = squad.remainingBudget()
                val color = if (remaining <= 20) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant
                Text(
                    stringResource(
                        R.string.bank_format, remaining, squad.budget,
                    ),
                    color = color,
                    style = MaterialTheme.typography.labelMedium,
                )
            }

            // Court slots
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Slot taps pass the slot index straight to onPick.
                ComposeSupport.CourtSlotsSection(
                    squad.slots,
                    { idx -> onPick(idx) },
                    null,
                    true,
                )

                // Power bars
                if (uiState.value.powerBars.isNotEmpty()) {
                    // Weight 1 gives the bars whatever width is left beside the slots. The whole
                    // column is skipped when there are no power values.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        for ((abbr, value) in uiState.value.powerBars) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(
                                    abbr,
                                    modifier = Modifier.padding(end = 4.dp),
                                    style = MaterialTheme.typography.labelSmall,
                                )
                                // Values are drawn as fractions of a full bar, so 0.75 fills three
                                // quarters.
                                LinearProgressIndicator(
                                    progress = { value.toFloat() },
                                    modifier = Modifier.fillMaxWidth(),
                                )
                            }
                        }
                    }
                }
            }

            // Error
            uiState.value.error?.let { error ->
                Text(error)
            }

            // Roll broadcast
            AnimatedContent(
                targetState = uiState.value.loading to squad.currentSquad?.name,
                modifier = Modifier.weight(1f),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "squadRoll",
            ) { (isRolling, squadName) ->
                DraftBroadcastCard(
                    isRolling = isRolling,
                    squadName = squadName,
                    squad = squad,
                    onPick = onPick,
                    navigation = navigation,
                    dialogHost = dialogHost,
                    view = view,
                    viewModel = viewModel,
                )
            }

            // Action buttons
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Reroll stays visible but is disabled once no rerolls are left.
                OutlinedButton(
                    onClick = {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        viewModel.reroll()
                    },
                    enabled = squad.rerollsLeft > 0,
                ) {
                    Text(stringResource(R.string.reroll))
                }
                // Rolling for a slot has no enabled condition and is always clickable.
                OutlinedButton(
                    onClick = {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        viewModel.startAutoPick()
                    },
                ) {
                    Text(stringResource(R.string.roll_for_slot))
                }
                // Undo is removed from the row, not disabled, when the last pick can no longer be
                // undone.
                if (uiState.value.canUndo) {
                    TextButton(
                        onClick = {
                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                            viewModel.undoLastPick()
                        },
                    ) {
                        Text(stringResource(R.string.undo))
                    }
                }
            }

            // Pulsing action button, shown once every slot is filled
            if (squad.allSlotsFilled()) {
                // The button pulses up to 3 percent larger on a 900 ms cycle.
                val scale = OnlineComposables.pulseScale(1.03f, durationMillis = 900)
                Button(
                    onClick = {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        onAction()
                    },
                    modifier = Modifier.fillMaxWidth().graphicsLayer {
                        // Reading the scale inside graphicsLayer keeps each animation frame to a
                        // layer update, without recomposition or relayout.
                        scaleX = scale.value
                        scaleY = scale.value
                    },
                    shape = MaterialTheme.shapes.medium,
                ) {
                    // The label text is decided from the view model, not from this screen's state.
                    DraftActionLabel(viewModel)
                }
            }
        }
    }
}
