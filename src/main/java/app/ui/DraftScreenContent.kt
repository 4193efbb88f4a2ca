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
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.model.DraftState
import app.model.GameMode
import app.ui.animation.animatedGradientBackground
import app.ui.support.ComposeSupport
import com.brarebex.R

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
    val uiState: State<DraftUiState>,
    val viewModel: SquadViewModel,
) {

    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Background modifier comes before both paddings, so the gradient fills the whole area
        // while content is inset by the scaffold padding plus 16 dp.
        Column(
            modifier = Modifier
                .then(Modifier.fillMaxSize().animatedGradientBackground())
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
                val remaining = squad.remainingBudget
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
                // A tapped slot's player is handed to onPick as the index of its slot.
                ComposeSupport.CourtLineup(
                    squad.slots,
                    { player -> onPick(squad.slots.indexOfFirst { it.player == player }) },
                    Modifier,
                    true,
                    currentComposer,
                    0,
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
            ) { target ->
                // The offered team fades in each time a new one arrives.
                val animatable = remember { Animatable(0f) }
                LaunchedEffect(target) { animatable.animateTo(1f) }
                // A card tap places the player or offers the choice of slots (HapticClickAction 0).
                DetailContentLambda(
                    animatable,
                    squad,
                    { card -> HapticClickAction(view, viewModel, card, 0).invoke() },
                    null,
                    view,
                    viewModel,
                )(this, target)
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
            if (squad.allSlotsFilled) {
                // The button pulses up to 3 percent larger on a 900 ms cycle.
                val scale = rememberInfiniteTransition(label = "pulse").animateFloat(
                    initialValue = 1f,
                    targetValue = 1.03f,
                    animationSpec = infiniteRepeatable(tween(900), RepeatMode.Reverse),
                    label = "pulseScale",
                )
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

/**
 * Label of the button that ends the draft: a season or a tournament follows (the texts are not
 * in the first commit).
 */
@Composable
internal fun DraftActionLabel(viewModel: SquadViewModel) {
    Text(if (viewModel.seasonMode) "Start Season" else "Start Tournament", fontWeight = FontWeight.Bold)
}

/**
 * The draft screen (route "draft"): the top bar with the draft title and back, the draft body, the
 * snackbars of an auto-pick and of new skills, and, while a tapped player fits several open slots,
 * the choice of one of them. [onFinish] ends the draft (the pulsing button once every slot is
 * filled). What [onPlayerClick] (a player id) is for is not evident in the first commit; the
 * screen does not call it.
 */
@Composable
fun DraftScreen(viewModel: SquadViewModel, onBack: () -> Unit, onPlayerClick: (Long) -> Unit, onFinish: () -> Unit) {
    val draftState = viewModel.draftState.collectAsState()
    val uiState = viewModel.uiState.collectAsState()
    val view = LocalView.current
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val primaryText = uiState.value.lastAutoPickToast
    val secondaryText = uiState.value.newSkillsToast
    LaunchedEffect(primaryText) { submitPrimaryText(scope, snackbarHostState, uiState, viewModel) }
    LaunchedEffect(secondaryText) { submitSecondaryText(scope, snackbarHostState, uiState, viewModel) }
    // Nothing is drawn until the setup has published a draft.
    val draft = draftState.value ?: return
    Scaffold(
        topBar = { DraftTopBar(draft, onBack) },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        // A tapped slot hands its index on; the draft rules decide nothing on a slot tap.
        DraftScreenContent(draft, view, onFinish, { }, uiState, viewModel)(padding)
    }
    val pending = uiState.value.pendingPlayer
    if (pending != null && uiState.value.openSlotIndices.isNotEmpty()) {
        // One button per open slot that fits the tapped player; cancel clears the choice.
        val cancel = remember(viewModel) { ActionLambda(viewModel, 0) }
        AlertDialog(
            onDismissRequest = { cancel.invoke() },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { cancel.invoke() }) { Text("Cancel") } },
            title = { Text(pending.name) },
            text = { ChallengeList(uiState, viewModel, pending, draft)(currentComposer, 0) },
        )
    }
}
