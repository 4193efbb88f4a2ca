package app.rundetail

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.court.ui.StatBadgeRenderer
import app.dailychallenge.DailyChallengeUiState
import app.game.ui2.GameViewModel
import app.home.ClickLambda
import app.home.HomeUiState
import app.playerdetail.PlayerDetailState
import app.perks.ProgressionUiState
import app.settings.ScreenComposables
import app.util.compose.invokeComposable

// Composable content blocks; [arity] selects which one this instance renders.
class RunDetailComposables(
    val state: State<*>,
    val arity: Int,
) : (Any?, Any?) -> Any {
    /**
     * Arity picks the block and the type state.value must hold: 0 RunDetailUiState, 1 HomeUiState,
     * 2 PlayerDetailState, 3 and 4 ProgressionUiState, 8 a List, 9 and 12 a String, and any other
     * unlisted value DailyChallengeUiState. A mismatch throws ClassCastException. Blocks 5 to 7,
     * 10, 11 and 13 hand state to ClickLambda without a cast. p1 must be a Composer and p2 a Number.
     * The result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (arity) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Each block draws its content unless the low two bits of changed are exactly
                // 0b010 and composer.skipping is true; in that case it calls composer.skipToGroupEnd() instead.
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    // Falls back to "Run" both when no run is loaded yet and when the loaded run
                    // has no formation.
                    val text = (state.value as RunDetailUiState).run?.formation ?: "Run"
                    invokeComposable(composer) { Text(text, style = MaterialTheme.typography.headlineMedium) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    // Row (horizontal padding 6 dp, centred vertically) holding the badge and the
                    // streak text; badge and text both use onPrimaryContainer, so they always share
                    // one color.
                    // The leading space separates the text from the badge; a streak of 5 shows "
                    // 5W".
                    val text = " ${(state.value as HomeUiState).currentStreak}W"
                    invokeComposable(composer) {
                        Row(Modifier.padding(horizontal = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                            val color = MaterialTheme.colorScheme.onPrimaryContainer
                            StatBadgeRenderer.drawAndOne(12f, color)
                            Text(text, color = color, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelSmall)
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    // Only an empty name falls back to "Player"; a name made of spaces is shown as
                    // it is.
                    val name = (state.value as PlayerDetailState).name.takeIf { it.isNotEmpty() } ?: "Player"
                    invokeComposable(composer) { Text(name, fontWeight = FontWeight.Bold) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    val text = "Coach Level ${(state.value as ProgressionUiState).level}"
                    invokeComposable(composer) { Text(text, style = MaterialTheme.typography.headlineMedium) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    val text = "Coach Perks — ${(state.value as ProgressionUiState).perkPointsAvailable} available"
                    invokeComposable(composer) { Text(text, style = MaterialTheme.typography.headlineMedium) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    // Click handler is remembered across recompositions
                    composer.startReplaceGroup(1227428379)
                    // ClickLambda is built only when rememberedValue() returns Composer.Empty, and is
                    // then stored; later passes reuse the stored instance instead of building a
                    // new one.
                    var onClick: Any? = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        // Code 8 goes with firstButtonContent, 9 with secondButtonContent and 10
                        // with thirdButtonContent; each code must stay paired with its content.
                        onClick = ClickLambda(state, 8)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.endReplaceGroup()
                    val label = ScreenComposables.firstButtonContent as @Composable RowScope.() -> Unit
                    invokeComposable(composer) { TextButton(onClick = onClickAction, content = label) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    composer.startReplaceGroup(1227470973)
                    var onClick: Any? = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = ClickLambda(state, 9)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.endReplaceGroup()
                    val label = ScreenComposables.secondButtonContent as @Composable RowScope.() -> Unit
                    invokeComposable(composer) { TextButton(onClick = onClickAction, content = label) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    composer.startReplaceGroup(1227501883)
                    var onClick: Any? = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = ClickLambda(state, 10)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.endReplaceGroup()
                    val label = ScreenComposables.thirdButtonContent as @Composable RowScope.() -> Unit
                    invokeComposable(composer) { TextButton(onClick = onClickAction, content = label) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    val text = "Legend Album (${(state.value as List<*>).size} collected)"
                    invokeComposable(composer) { Text(text, style = MaterialTheme.typography.headlineMedium) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    // Renders the same way as arity 12: the String state in style h.
                    val text = state.value as String
                    invokeComposable(composer) { Text(text, style = MaterialTheme.typography.titleMedium) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    composer.startReplaceGroup(431056330)
                    var onClick: Any? = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        // Here the pairing is crossed: code 22 goes with thirdButtonContent, 23
                        // with firstButtonContent under arity 11, and 24 with secondButtonContent
                        // under arity 13.
                        onClick = ClickLambda(state, 22)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.endReplaceGroup()
                    val label = GameViewModel.thirdButtonContent as @Composable RowScope.() -> Unit
                    invokeComposable(composer) { TextButton(onClick = onClickAction, content = label) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    composer.startReplaceGroup(430938158)
                    var onClick: Any? = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = ClickLambda(state, 23)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.endReplaceGroup()
                    val label = GameViewModel.firstButtonContent as @Composable RowScope.() -> Unit
                    invokeComposable(composer) { TextButton(onClick = onClickAction, content = label) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    val text = state.value as String
                    invokeComposable(composer) { Text(text, style = MaterialTheme.typography.titleMedium) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    composer.startReplaceGroup(430954956)
                    var onClick: Any? = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = ClickLambda(state, 24)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.endReplaceGroup()
                    val label = GameViewModel.secondButtonContent as @Composable RowScope.() -> Unit
                    invokeComposable(composer) { TextButton(onClick = onClickAction, content = label) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Every arity outside 0 to 13 lands here, negative values included.
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0b011) != 0b010 || !composer.skipping) {
                    val text = "Daily Challenge: ${(state.value as DailyChallengeUiState).nation}"
                    invokeComposable(composer) { Text(text, style = MaterialTheme.typography.headlineMedium) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
