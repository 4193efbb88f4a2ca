/*
 * Draws the formation card: a bold title, a LazyRow of formation entries from a remembered
 * UnlockListRows builder, and, while another unlock is pending, a caption with a full-width
 * progress bar. The setup state drives both parts. Its value is read during composition for the
 * caption, and inside a remembered lambda for the bar.
 */
package app.campaign

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.Formation
import com.brarebex.R

internal class UnlockCardContent(
    private val unlockInfo: State<SetupUiState>,
    private val compact: Boolean,
    private val team: Formation,
    private val anchorView: View,
    private val opponentState: MutableState<*>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // A single spacing value is shared by the outer column and the row, so both gaps stay
        // equal at 8 dp.
        val f = 8f
        Column(verticalArrangement = Arrangement.spacedBy(f.dp)) {
            Text(
                stringResource(R.string.campaign_formation_title),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            // The row builder is rebuilt only when one of these five keys changes. Otherwise the
            // same instance is reused across recompositions.
            val rowContent = remember(unlockInfo, compact, team, anchorView, opponentState) {
                UnlockListRows(unlockInfo, compact, team, anchorView, opponentState)
            }
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(f.dp),
                content = rowContent,
            )
            // nextUnlockDescription being null hides the whole caption-and-bar column.
            val next = unlockInfo.value.nextUnlockDescription
            // Progress towards the next unlock is only shown while one is pending
            if (next != null) {
                // Uses a tighter 4 dp gap so the caption sits close to its bar.
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(
                        "Next unlock: " + next,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    // The lambda is remembered per unlockInfo object and converts
                    // nextUnlockProgress to Float on every read, so the bar sees the latest value
                    // without a new lambda being made.
                    val progress: () -> Float = remember(unlockInfo) { { unlockInfo.value.nextUnlockProgress.toFloat() } }
                    // Uses the lambda-based progress parameter, so the indicator reads the value
                    // itself when it needs it.
                    LinearProgressIndicator(
                        progress = progress,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}
