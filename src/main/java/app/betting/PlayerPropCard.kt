/*
 * Shows one player prop line (points over or under a line) with its betting controls. If a bet
 * exists, it shows that bet's side, stake and rounded payout, with a confirm button that runs
 * readonly. Otherwise, when count is at least 1, the Over and Under buttons store the side in
 * counted, reset the slider state showB and open the stake bar through showCompanyDialog.
 * AnimatedBarContent reads those same states and passes the chosen side and stake to ai. With no
 * bet and count below 1, only the two title lines appear.
 */
package app.betting

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.results.PlayerPropBet
import app.results.PlayerPropLine
import kotlin.math.roundToInt

@Composable
internal fun PlayerPropCard(
    prop: PlayerPropLine,
    existing: PlayerPropBet?,
    count: Int,
    companies: View,
    readonly: () -> Unit,
    counted: MutableState<Boolean>,
    showB: MutableFloatState,
    showCompanyDialog: MutableState<Boolean>,
    ai: (Boolean, Int) -> Unit
) = Column(Modifier.padding(12.dp)) {
    Text("Player Prop — ${prop.playerName} (${prop.position})", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
    Text("Points scored: over/under ${prop.line}", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)

    // While existing is non-null, this branch wins and the picker is never offered.
    if (existing != null) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This payout is rounded, unlike the picker's truncated figure: 10c at 1.85 shows 19c
            // here but 18c there.
            Text(
                "${if (existing.over) "Over" else "Under"} ${prop.line} — ${existing.stake}c → ${(existing.stake * existing.odds).roundToInt()}c",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelSmall
            )
            Button(
                onClick = {
                    companies.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    readonly()
                },
                contentPadding = PaddingValues(2.dp, 6.dp),
                content = { Text("✓") }
            )
        }
    } else if (count >= 1) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(onClick = {
                companies.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                counted.value = true
                showB.floatValue = 0f
                showCompanyDialog.value = true
            }) {
                Text("Over ${prop.line}")
            }
            OutlinedButton(onClick = {
                companies.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                counted.value = false
                showB.floatValue = 0f
                showCompanyDialog.value = true
            }) {
                Text("Under ${prop.line}")
            }
        }
        // The bar stays open until its own confirm button clears showCompanyDialog. Tapping the
        // other side while it is open only switches counted and resets the slider.
        AnimatedVisibility(visible = showCompanyDialog.value) {
            AnimatedBarContent(prop, count, counted, showB, ai, showCompanyDialog)
        }
    }
}
