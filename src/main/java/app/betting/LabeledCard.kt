/*
 * Draws a row with a choice's label and fraction and a button. When tapped, the button gives
 * haptic feedback and then either removes this choice's pending bet when multi is set, or calls
 * addBet(item, 0). The button is disabled while blocked is true.
 */
package app.betting

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.results.Choice

class LabeledCard(
    private val item: Choice,
    private val fraction: Double,
    private val blocked: Boolean,
    private val view: View,
    private val multi: Boolean,
    private val viewModel: BettingViewModel,
    private val uiState: Betting
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope): Unit = with(scope) {
        Row(
            Modifier.fillMaxWidth().padding(12.dp),
            Arrangement.SpaceBetween,
            Alignment.CenterVertically
        ) {
            Text("${item.label} @ $fraction", style = MaterialTheme.typography.bodyMedium)
            Button(
                onClick = remember(view, multi, viewModel, uiState, item) {
                    HapticSelectAction(view, multi, viewModel, uiState, item)
                },
                enabled = !blocked,
                shape = MaterialTheme.shapes.small,
                content = { ButtonLabel(0, multi)(this) }
            )
        }
    }
}
