/*
 * Draws one of seven Compose UI blocks, chosen by the integer selector, from four untyped captured
 * values that each branch casts back to the types it needs. The order of the values differs by
 * branch, so each constructor call must place its arguments where the matching branch reads them.
 * The branches cover a reset action, a phase view with a snackbar, a progression summary, and
 * settings rows for the catalogue, team name, language and quiz timer. Actions that suspend are
 * launched on a captured CoroutineScope, and state is read from captured State objects so that
 * changes trigger recomposition.
 */
package app.betting

import android.content.Context
import android.net.Uri
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.animation.AnimatedContentScope
import app.prefs.DailyBonusPrefs
import app.prefs.LocaleManager
import app.prefs.QuizTimerPrefs
import app.perks.ProgressionUiState
import app.settings.resetCatalogueSuspend
import app.ui.animation.staggeredEntrance
import com.brarebex.Swish16Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.brarebex.R

/**
 * Composable content shared by several screens; [selector] picks which content is drawn
 * and decides how the captured values are read.
 */
class ScreenContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val selector: Int,
) : @Composable (Any) -> Unit {

    /**
     * Reorders its arguments into the slots that branch 1 reads: viewModel goes to first,
     * snackbarHostState to second, onDone to third and phaseState to fourth, with selector fixed
     * at 1. A call such as ScreenContentLambda(host, phase, vm, done) therefore equals the primary
     * call (vm, host, done, phase, 1).
     */
    constructor(
        snackbarHostState: SnackbarHostState,
        phaseState: State<GameEvent>,
        viewModel: BettingViewModel,
        onDone: () -> Unit,
    ) : this(viewModel, snackbarHostState, onDone, phaseState, 1)

    /**
     * The lambda parameter is read as PaddingValues only in branches 1 and 2, and the other
     * branches ignore it. Each unchecked cast trusts that the constructor call put the matching
     * type in that slot; a wrong order fails with a ClassCastException when that branch composes,
     * not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: Any) {
        when (selector) {
            0 -> {
                // top app bar actions
                val hidden = (fourth as State<Boolean>).value
                // Reading the Boolean state here subscribes this content to it, so the Reset
                // button appears or disappears when the state flips. While the state is true
                // nothing is drawn.
                if (!hidden) {
                    val viewModel = first as BettingViewModel
                    val coroutineScope = second as CoroutineScope
                    val store = third as DailyBonusPrefs
                    // The click handler is not a suspend context, so reset runs inside a coroutine
                    // launched on the captured scope, with the DailyBonusPrefs store passed
                    // through.
                    TextButton(onClick = { coroutineScope.launch { viewModel.reset(store) } }) {
                        Text(text = "Reset")
                    }
                }
            }

            1 -> {
                val padding = scope as PaddingValues
                Box(modifier = Modifier.fillMaxSize().padding(padding)) {
                    Column(
                        modifier = Modifier.fillMaxSize().padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // Reading .value during composition makes a new GameEvent recompose this
                        // block and feed AnimatedContent a new target.
                        val value = (fourth as State<GameEvent>).value
                        val viewModel = first as BettingViewModel
                        val onDone = third as () -> Unit
                        // contentKey uses the event's class, so the fade runs only when the phase
                        // changes to a different event type. A new instance of the same class
                        // updates the shown content in place without a transition. Each phase is
                        // passed, with this AnimatedContentScope, to
                        // app.navigation.ScreenContentLambda built with the view model, selector 1
                        // and onDone.
                        AnimatedContent(
                            targetState = value,
                            transitionSpec = { fadeIn() togetherWith fadeOut() },
                            label = "predictionsPhase",
                            contentKey = { it::class },
                        ) { phase ->
                            app.navigation.ScreenContentLambda(viewModel, 1, onDone)(this, phase)
                        }
                    }
                    // Declared after the Column inside the Box, so snackbars draw above the phase
                    // content, pinned to the top centre with an 8 dp offset.
                    SnackbarHost(
                        hostState = second as SnackbarHostState,
                        modifier = Modifier.align(Alignment.TopCenter).padding(top = 8.dp),
                    )
                }
            }

            2 -> {
                val padding = scope as PaddingValues
                Column(
                    modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // One state read gives a single ProgressionUiState snapshot, and the texts
                    // below all render from that same snapshot.
                    val state = fourth as State<ProgressionUiState>
                    val progression = state.value
                    Text(
                        text = "${progression.totalXp} XP total \u00b7 ${progression.xpToNextLevel} XP to next level",
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    // The progress value is read inside the lambda the indicator calls, not
                    // captured once here. A change in the Float state therefore reaches the bar
                    // even though this line reads nothing itself.
                    val progress = first as State<Float>
                    LinearProgressIndicator(
                        progress = { progress.value },
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.primary,
                    )
                    Text(
                        text = "Perk points available: ${progression.perkPointsAvailable}",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(text = "Rewards unlocked", style = MaterialTheme.typography.titleMedium)
                    // Each reward row passes its list position and 30 to staggeredEntrance, so the
                    // third reward gets index 2. An empty list leaves only the heading.
                    progression.rewardsUnlocked.forEachIndexed { index, reward ->
                        Text(
                            text = "Lv ${reward.level}: ${reward.description}",
                            modifier = Modifier.staggeredEntrance(index, 30),
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                    // The View is captured only to give haptic feedback, which runs before the
                    // callback so the feedback still fires even if the callback leaves the screen.
                    val view = second as View
                    val callback = third as () -> Unit
                    Button(
                        onClick = {
                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                            callback()
                        },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = "Done")
                    }
                }
            }

            3 -> {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(
                        text = "Player database",
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Text(
                        text = "Import a replacement catalogue.json to swap in a custom roster, or reset back to the built-in one.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // The launcher's input is an array of MIME types, here only application/json.
                    // The chosen Uri goes to whatever callback was registered with the launcher,
                    // not to this block.
                    val launcher = first as ManagedActivityResultLauncher<Array<String>, Uri?>
                    Button(
                        onClick = { launcher.launch(arrayOf("application/json")) },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = "Import catalogue")
                    }
                    // Reset runs as a suspend call on the captured scope with the application
                    // object, and reports through the status state held in fourth.
                    val coroutineScope = second as CoroutineScope
                    val application = third as Swish16Application
                    val status = fourth as MutableState<String?>
                    TextButton(
                        onClick = { coroutineScope.launch { resetCatalogueSuspend(status as MutableState<String>, application) } },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = "Reset to built-in")
                    }
                }
            }

            4 -> {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(text = stringResource(R.string.settings_team_name), style = MaterialTheme.typography.bodyMedium)
                    // The caller owns the text state. Each keystroke writes into it through
                    // onValueChange, but nothing is saved until the IME Done action.
                    val textState = fourth as MutableState<String>
                    val value = textState.value
                    // The controller may be null, and the safe call then skips hiding the keyboard
                    // while the save still launches.
                    val keyboardController = first as SoftwareKeyboardController?
                    val coroutineScope = second as CoroutineScope
                    val context = third as Context
                    OutlinedTextField(
                        value = value,
                        onValueChange = { textState.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(text = stringResource(R.string.settings_team_name)) },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                keyboardController?.hide()
                                coroutineScope.launch { saveTextSetting(context, textState.value) }
                            },
                        ),
                        singleLine = true,
                    )
                    Text(
                        text = stringResource(R.string.settings_team_name_hint),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }

            5 -> {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(text = stringResource(R.string.settings_language), style = MaterialTheme.typography.bodyLarge)
                    // an empty code follows the system language
                    val languages = listOf(
                        "" to stringResource(R.string.language_system),
                        "en" to stringResource(R.string.language_english),
                        "pl" to stringResource(R.string.language_polish),
                        "pt" to "Português",
                        "es" to "Español",
                        "fr" to "Français",
                        "de" to "Deutsch",
                        "it" to "Italiano",
                        "ar" to "العربية",
                        "ja" to "日本語",
                        "ko" to "한국어",
                        "zh" to "中文",
                    )
                    // Twelve language buttons do not fit a row on narrow screens, so the row
                    // scrolls horizontally, with its scroll position remembered across
                    // recompositions.
                    Row(
                        modifier = Modifier.horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        for (entry in languages) {
                            val code = entry.first
                            val label = entry.second
                            // A button is highlighted when its code equals the stored locale code.
                            // A stored "pl" highlights the Polish button, and a stored empty code
                            // highlights the system entry.
                            val selected = code == (fourth as State<String>).value
                            val view = first as View
                            val coroutineScope = second as CoroutineScope
                            val languagePrefs = third as LocaleManager
                            // The click only launches saveLocale. The highlight moves when the
                            // state in fourth changes, not directly on tap, so if the save does
                            // not update that state the old button stays selected.
                            Button(
                                onClick = {
                                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                                    coroutineScope.launch { languagePrefs.saveLocale(code) }
                                },
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = if (selected) {
                                        MaterialTheme.colorScheme.primary
                                    } else {
                                        MaterialTheme.colorScheme.surfaceVariant
                                    },
                                    contentColor = if (selected) {
                                        MaterialTheme.colorScheme.onPrimary
                                    } else {
                                        MaterialTheme.colorScheme.onSurfaceVariant
                                    },
                                ),
                            ) {
                                Text(text = label)
                            }
                        }
                    }
                }
            }

            6 -> {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(text = stringResource(R.string.settings_quiz_timer), style = MaterialTheme.typography.bodyLarge)
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        for (option in QuizTimerPrefs.quizTimerOptions) {
                            // Each option is converted with toInt before use, so both the
                            // comparison and the saved value use that Int, and the chip label
                            // shows it as text.
                            val optionValue = option.toInt()
                            // Exactly the chip whose Int equals the stored timer is marked
                            // selected. If the stored value matches no option, no chip is
                            // selected.
                            val selected = optionValue == (fourth as State<Int>).value
                            val view = first as View
                            val coroutineScope = second as CoroutineScope
                            val context = third as Context
                            FilterChip(
                                selected = selected,
                                onClick = {
                                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                                    coroutineScope.launch { QuizTimerPrefs.setQuizTimer(context, optionValue) }
                                },
                                label = { Text(text = optionValue.toString()) },
                            )
                        }
                    }
                }
            }

            else -> {
                // Left out: MatchCard and PlayerCardStyle exist nowhere and cannot be identified,
                // and nothing constructs a selector above 6. The draft branch was:
                // // Draft branch: first holds the draft state, second the player, third the
                // // selection callback, fourth the card style.
                // val draftState = first as DraftState
                // val player = second as PlayerCard
                // // Recomputed on every composition from the current draft state, so eligibility
                // // follows slot changes without extra state.
                // val enabled = canFillAnySlot(draftState, player)
                // val onSelect = third as (PlayerCard) -> Unit
                // // enabled only reaches MatchCard; the click handler calls onSelect whatever its
                // // value.
                // Card(
                //     modifier = Modifier.clickable(onClick = { onSelect(player) }),
                //     shape = MaterialTheme.shapes.medium,
                // ) {
                //     MatchCard(player, fourth as PlayerCardStyle, enabled)
                // }
            }
        }
    }
}

