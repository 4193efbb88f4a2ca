/*
 * Renders the daily challenge screen from a State snapshot of DailyChallengeUiState, read once per
 * composition. With no roster it shows only a notice. Otherwise it shows progress and the day's
 * best, then either the guess field with Guess and Finish buttons or, once finished, the final
 * score and a leaderboard button that calls onFinish through HapticDelayAction. Text edits go
 * straight to the view model, and taps go through DailyChallengeClickAction. Every correctly
 * guessed name is listed below with an entry animation.
 */
package app.dailychallenge

import android.view.View
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.HapticDelayAction

class DailyChallengeContent(
    private val view: View,
    private val viewModel: DailyChallengeViewModel,
    private val onFinish: () -> Unit,
    private val state: State<DailyChallengeUiState>,
    private val reduceMotion: Boolean
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        val ui: DailyChallengeUiState = state.value
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // noRosterAvailable takes priority over everything else, so no input, buttons or names
            // show in that case.
            if (ui.noRosterAvailable) {
                val s: String = "No roster in the catalogue for "
                val nation: String = ui.nation
                val s2 = " yet — check back after a data update."
                val color: Color = MaterialTheme.colorScheme.onSurfaceVariant
                val style = MaterialTheme.typography.bodyMedium
                val text: String = s + nation + s2
                val color2 = color
                Text(
                    text = text,
                    color = color2,
                    style = style
                )
            } else {
                val size: Int = ui.guessedNames.size
                // A missing squad shows the total as 0, giving "(0/0)" before the roster loads.
                var size2 = ui.squad?.players?.size
                if (size2 == null) size2 = 0
                // Progress counts distinct guessed names against roster size, e.g. 4 names guessed
                // of 11 players shows "(4/11)".
                Text(
                    text = "Name every player on this roster (" + size + '/' + size2 + ')',
                    style = MaterialTheme.typography.titleMedium
                )
                // The best line appears only once bestForToday has been set.
                ui.bestForToday?.let { best: Int ->
                    Text(
                        text = "Best today: " + best,
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
                // Hiding the input once finished stops further guesses; the finish action also
                // ignores repeat taps on its own.
                if (!ui.finished) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        OutlinedTextField(
                            value = ui.guessInput,
                            onValueChange = viewModel::updateGuessInput,
                            modifier = Modifier.weight(1f),
                            label = { Text(text = "Player name") }
                        )
                        // Kind 0 selects the guess path in DailyChallengeClickAction; a new action
                        // object is built on each composition.
                        Button(
                            onClick = DailyChallengeClickAction(view,
                                viewModel,
                            0),
                            content = DailyChallengeButton.guessButton
                        )
                    }
                    // Kind 1 selects the finish path, which flips finished and so swaps this block
                    // for the score view.
                    Button(
                        onClick = DailyChallengeClickAction(view,
                            viewModel,
                            1),
                        modifier = Modifier.fillMaxWidth(),
                        content = DailyChallengeButton.finishButton
                    )
                } else {
                    val s3: String = "Final score: "
                    // lastScore is set by the finish action in the same update that sets finished
                    // to true.
                    val score: Int? = ui.lastScore
                    Text(
                        text = s3 + score,
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.headlineMedium
                    )
                    Button(
                        onClick = HapticDelayAction(view,
                            onFinish,
                        13),
                        modifier = Modifier.fillMaxWidth(),
                        content = DailyChallengeButton.leaderboardButton
                    )
                }
                // Names are listed in the set's iteration order.
                ui.guessedNames.forEach { names: String ->
                    val duration: Int = if (reduceMotion) 0 else 250
                    // The transition state is keyed by the name so each entry keeps it across
                    // recompositions; starting at false with a target of true makes a name animate
                    // in once, when first shown, rather than on every recomposition.
                    val visibleState = remember(names) {
                        MutableTransitionState(false).apply { targetState = true }
                    }
                    androidx.compose.animation.AnimatedVisibility(
                        visibleState = visibleState,
                        enter = fadeIn(animationSpec = tween(duration)) +
                                scaleIn(initialScale = 0.9f, animationSpec = tween(durationMillis = duration))
                    ) {
                        Text(text = names)
                    }
                }
            }
        }
    }
}
