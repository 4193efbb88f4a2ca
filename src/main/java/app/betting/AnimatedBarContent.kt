/*
 * Draws the stake picker for a player prop bet. A slider position in animState from 0 to 1 becomes
 * a whole stake from 1 to count, shown with its payout at the chosen side's odds beside a confirm
 * button. The side comes from doIt, where true means over; PlayerPropCard sets it before opening
 * this bar. Confirming passes the side and stake to showCompanyDialog, then clears progress, the
 * flag that keeps this bar visible.
 */
package app.betting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.results.PlayerPropLine
import kotlin.math.exp
import kotlin.math.ln

@Composable
internal fun AnimatedBarContent(
    prop: PlayerPropLine,
    count: Int,
    doIt: MutableState<Boolean>,
    animState: MutableFloatState,
    showCompanyDialog: (Boolean, Int) -> Unit,
    progress: MutableState<Boolean>
) {
    val isAboveMean = doIt.value
    // True picks the over odds and false the under odds; only the payout text below uses them.
    val betOdds = when (isAboveMean) {
        true -> prop.overOdds
        false -> prop.underOdds
    }

    val minStake = 1
    // The slider maps logarithmically onto the stake range; the upper bound is kept above the lower one.
    val maxStake = count.toFloat().coerceAtLeast(2f)
    val logMin = ln(minStake.toDouble()).toFloat()
    val logMax = ln(maxStake.toDouble()).toFloat()

    // Scaling the log range linearly makes the stake grow geometrically. With count 100, ln 100 ≈
    // 4.61, so p = 0.5 gives logValue ≈ 2.30 and a stake near 10, while p = 0 gives 1 and p = 1
    // gives 100.
    val logValue = logMin + (logMax - logMin) * animState.floatValue
    val sliderValue = exp(logValue.toDouble()).toFloat()

    // The last clamp matters when count is 1: maxStake was raised to 2, so p = 1 yields 2, which
    // is brought back to 1.
    val stake = sliderValue.coerceIn(minStake.toFloat(), maxStake).toInt().coerceIn(minStake, count)

    val p = animState.floatValue
    Column {
        // Only the raw position is stored; the stake is recomputed from it on each recomposition.
        Slider(
            value = p,
            onValueChange = { animState.floatValue = it },
            modifier = Modifier.fillMaxWidth(),
            valueRange = 0f..1f
        )
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("${stake}c", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelSmall)
            // The payout is truncated, so 10c at odds 1.85 shows 18c.
            Text("→ ${(stake * betOdds).toInt()}c", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelSmall)
            Button(
                onClick = {
                    showCompanyDialog(doIt.value, stake)
                    progress.value = false
                },
                contentPadding = PaddingValues(2.dp, 6.dp),
                content = { Text("✓") }
            )
        }
    }
}
