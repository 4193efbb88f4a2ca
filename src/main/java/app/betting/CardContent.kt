/*
 * Draws the body of one bet card: a header row with the label and weight, and on its right either
 * an anchored amount pair with a confirm button or a Pick button. Pick resets the shared progress
 * and toggles the shared expand flag. That flag drives an animated BarAnimationContent below the
 * header, which reads and writes the same two states and reports the chosen amount through onPick.
 * onAction is only reachable from the anchored confirm button.
 */
package app.betting

import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class CardContent(
    private val anchor: Pair<Int, Int>?,
    private val index: Int,
    private val label: String,
    private val weight: Double,
    private val view: View,
    private val onAction: () -> Unit,
    private val progressState: MutableFloatState,
    private val expandState: MutableState<Boolean>,
    private val onPick: (Int) -> Unit
): @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope): Unit = with(scope) {
        Column(Modifier.padding(12.dp)) {
            Row(
                Modifier
                    .fillMaxWidth(),
                Arrangement.SpaceBetween,
                Alignment.CenterVertically
            ) {
                Text("$label @ $weight", style = MaterialTheme.typography.bodyMedium)

                // An anchor takes precedence. While one is set, no Pick button appears, and the
                // bar stays hidden even if expandState is still true.
                if (anchor != null) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // For an anchor of (5, 9) this reads "5c → 9c".
                        Text(
                            "${anchor.first}c → ${anchor.second}c",
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.labelSmall
                        )
                        TextButton(
                            onClick = {
                                view.performHapticFeedback(4)
                                onAction()
                            },
                            contentPadding = PaddingValues(2.dp, 6.dp)
                        ) { Text("✓") }
                    }
                }
                else if (index >= 1) {
                    // This branch is reached only when nothing is anchored. With index 0 and no
                    // anchor, the right side of the header stays empty.
                    Button(
                        onClick = {
                            view.performHapticFeedback(4)
                            progressState.floatValue = 0f
                            expandState.value = !expandState.value
                        },
                        shape = MaterialTheme.shapes.small
                    ) { Text("Pick") }
                }
            }

            // The amount bar is only offered when nothing is anchored yet
            AnimatedVisibility(
                visible = expandState.value && anchor == null && index >= 1,
                content = { BarAnimationContent(index, progressState, weight, onPick, expandState)(this) }
            )
        }
    }
}
