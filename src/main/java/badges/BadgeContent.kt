/*
 * Draws a badge body as a composable function object. Invoke reads the held State, takes its value
 * as a CampaignProgress and shows a bold small label of a multiplication sign and the count, for
 * example "×3".
 */
package badges

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import progress.CampaignProgress

/** Badge body; kind 1 shows the campaign count ("×n") of a CampaignProgress state. */
class BadgeContent(private val state: State<*>, private val kind: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading state.value here makes this label redraw when the state changes. A state value
        // that isn't a CampaignProgress throws ClassCastException when drawn.
        Text("\u00d7" + (state.value as CampaignProgress).count, Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelSmall)
    }
}
