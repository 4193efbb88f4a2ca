/*
 * Builds two home-screen pieces: a menu card listing eight actions, and a pair of Start buttons
 * for the quiz. The Start buttons turn the chosen year range into optional bounds and call
 * startQuiz. The menu wraps each action so that onOpenRetrySessionRound2 runs before the action's
 * own callback, and its Cancel button calls only that callback. Both Start buttons share one path
 * into startQuiz and differ only in the timed flag.
 */
package app.home

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.brarebex.R
import app.model.Formation

@Composable
fun QuizContent(
    onStartDraft: () -> Unit,
    onStartCrossword: () -> Unit,
    onOpenSettings: () -> Unit,
    onOpenHistory: () -> Unit,
    onOpenSaved: () -> Unit,
    onOpenLibrary: () -> Unit,
    onOpenHallOfFame: () -> Unit,
    onOpenRetrySession: () -> Unit,
    onOpenRetrySessionRound2: () -> Unit,
    view: View,
) {
    Surface(
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surface,
        tonalElevation = 4.dp,
    ) {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                stringResource(R.string.menu_title),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
            // The list is rebuilt on each recomposition, so the labels follow the current string
            // resources; button order matches this order.
            val actions = listOf(
                ActionEntry(stringResource(R.string.action_one), onStartDraft),
                ActionEntry(stringResource(R.string.action_two), onStartCrossword),
                ActionEntry(stringResource(R.string.action_three), onOpenSettings),
                ActionEntry(stringResource(R.string.action_four), onOpenHistory),
                ActionEntry(stringResource(R.string.action_five), onOpenSaved),
                ActionEntry(stringResource(R.string.action_six), onOpenLibrary),
                ActionEntry(stringResource(R.string.action_seven), onOpenHallOfFame),
                ActionEntry(stringResource(R.string.action_eight), onOpenRetrySession),
            )
            // One full-width tonal button per entry, all with the surface-variant container
            // colour.
            for (action in actions) {
                // Keyed on the action too, since each button needs its own lambda;
                // onOpenRetrySessionRound2 runs first, then the action, so its effect is done
                // before the action's callback starts.
                FilledTonalButton(
                    onClick = remember(view, onOpenRetrySessionRound2, action) {
                        {
                            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                            onOpenRetrySessionRound2()
                            action.onClick()
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    shape = MaterialTheme.shapes.medium,
                    colors = ButtonDefaults.filledTonalButtonColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant,
                    ),
                ) {
                    Text(text = action.label)
                }
            }
            // Cancel gives no haptic feedback and runs no action, only onOpenRetrySessionRound2.
            TextButton(onClick = onOpenRetrySessionRound2, modifier = Modifier.fillMaxWidth()) {
                Text("Cancel")
            }
        }
    }
}

@Composable
fun QuizStartButtons(
    formation: Formation?,
    view: View,
    onStart: (Formation, Int?, Int?) -> Unit,
    yearRange: MutableState<ClosedFloatingPointRange<Float>>,
    yearBounds: ClosedFloatingPointRange<Float>,
    namedPlayers: MutableState<*>,
    guess: MutableState<*>,
    remaining: MutableState<*>,
    finished: MutableState<*>,
    started: MutableState<*>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // A year bound is only passed on when it narrows the full range.
        val selectedStart = yearRange.value.start.toInt()
        // For bounds 1950 to 2020 with 1960 to 2020 selected, this gives minYear 1960 and maxYear
        // null; toInt truncates, so a thumb at 1960.7 counts as 1960.
        val minYear: Int? = if (selectedStart > yearBounds.start.toInt()) selectedStart else null
        val selectedEnd = yearRange.value.endInclusive.toInt()
        // An end equal to or past the upper bound yields null, so no upper limit is passed on.
        val maxYear: Int? = if (selectedEnd < yearBounds.endInclusive.toInt()) selectedEnd else null

        // The keys cover the formation and the computed bounds, so a changed range gives a fresh
        // lambda with the new values; the button stays disabled until a formation is chosen.
        Button(
            onClick = remember(view, formation, onStart, minYear, maxYear) {
                {
                    startQuiz(
                        view, formation, onStart, minYear, maxYear,
                        namedPlayers, guess, remaining, finished, started, false,
                    )
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = formation != null,
            shape = MaterialTheme.shapes.medium,
        ) {
            Text("Start")
        }
        // Same as Start except that it passes true for timed.
        Button(
            onClick = remember(view, formation, onStart, minYear, maxYear) {
                {
                    startQuiz(
                        view, formation, onStart, minYear, maxYear,
                        namedPlayers, guess, remaining, finished, started, true,
                    )
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = formation != null,
            shape = MaterialTheme.shapes.medium,
        ) {
            Text("Start timed")
        }
    }
}

/** One More-menu button: its label and what it opens. */
internal data class ActionEntry(val label: String, val onClick: () -> Unit)

/**
 * Start action of [QuizStartButtons] (nothing calls it yet): haptic tick, marks the quiz started
 * and not finished, then hands the formation and the year bounds to onStart. What the timed flag
 * and the other states change is not evident, so they are left as they are.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
private fun startQuiz(
    view: View,
    formation: Formation?,
    onStart: (Formation, Int?, Int?) -> Unit,
    minYear: Int?,
    maxYear: Int?,
    namedPlayers: MutableState<*>,
    guess: MutableState<*>,
    remaining: MutableState<*>,
    finished: MutableState<*>,
    started: MutableState<*>,
    timed: Boolean,
) {
    /**
     * Without a formation nothing happens, not even the haptic tick; the buttons' enabled flag
     * keeps this case from a tap.
     */
    val chosen = formation ?: return
    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    (finished as MutableState<Any?>).value = false
    (started as MutableState<Any?>).value = true
    /**
     * The states are set before onStart runs, so the callback already sees the quiz as started and
     * not finished.
     */
    onStart(chosen, minYear, maxYear)
}
