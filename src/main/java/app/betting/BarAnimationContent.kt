/*
 * Shows a slider that picks a whole amount from 1 to count on a logarithmic scale, along with that
 * amount, the amount times fraction, and a confirm button. The slider reads and writes the
 * caller's progressState directly, so the amount is recomputed from it on every recomposition.
 * Confirming passes the amount to onPick and then sets visibleState to false, which closes the
 * surrounding animated container.
 */
package app.betting

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.math.exp
import kotlin.math.ln

/**
 * count must be at least 1, because the final coerceIn(1, count) needs a non-empty range.
 * CardContent passes its index and shows this bar only when index >= 1.
 */
class BarAnimationContent(
    private val count: Int,
    private val progressState: MutableFloatState,
    private val fraction: Double,
    private val onPick: (Int) -> Unit,
    private val visibleState: MutableState<Boolean>
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope): Unit = with(scope) {
        // The slider position maps onto 1..count on a logarithmic scale
        val maxVisibleCount = count.toFloat().coerceAtLeast(2f)
        val minLogWeight = ln(1f)
        val maxLogWeight = ln(maxVisibleCount)
        // ln(1) is 0, so this equals ln(max) scaled by the progress. With count 100 and progress
        // 0.5 it gives ln(100)/2, and exp of that is 10.
        val currentLogWeight = minLogWeight + (maxLogWeight - minLogWeight) * progressState.floatValue
        // toInt truncates, so any fractional amount is rounded down before it is shown or picked.
        val visibleWeight = exp(currentLogWeight).coerceIn(1f, maxVisibleCount).toInt()
            .coerceIn(1, count)
        Column {
            Slider(
                value = progressState.floatValue,
                onValueChange = { progressState.floatValue = it },
                modifier = Modifier.fillMaxWidth(),
                valueRange = 0f..1f
            )
            Row(
                Modifier.fillMaxWidth(),
                Arrangement.SpaceBetween,
                Alignment.CenterVertically
            ) {
                Text(
                    "${visibleWeight}c",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelSmall
                )
                // With visibleWeight 10 and fraction 1.8 this reads "→ 18c". The product is
                // truncated the same way.
                Text(
                    "→ ${(visibleWeight * fraction).toInt()}c",
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelSmall
                )
                // onPick runs before the flag is cleared. In CardContent that flag is the expand
                // state, so confirming also collapses the bar.
                TextButton(
                    onClick = {
                        onPick(visibleWeight)
                        visibleState.value = false
                    },
                    contentPadding = PaddingValues(2.dp, 6.dp)
                ) { Text("✓") }
            }
        }
    }

}
