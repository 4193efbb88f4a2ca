/*
 * Renders the bold header of a bet market inside a lazy list item, mapping each BetType to a fixed
 * English title.
 */
package app.betting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import app.results.BetType

class LazyItemContent(private val item: BetType, private val kind:Int) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope): Unit = with(scope) {

        // Both branches call renderTypeLabel, so kind makes no difference to the output.
        when(kind) {
            0 -> renderTypeLabel(item)
            else -> renderTypeLabel(item)
        }

    }
}

/** Header of one market of the bet list. */
@Composable
fun renderTypeLabel(type: BetType) {
    // The when has no else branch, so adding a BetType entry will not compile until it gets a
    // label here.
    val label = when (type) {
        BetType.MATCH -> "Match winner"
        BetType.TOTAL_POINTS -> "Total points"
        BetType.TOTAL_THREES -> "Total threes"
        BetType.TOTAL_FOULS -> "Total fouls"
        BetType.HANDICAP -> "Handicap"
    }
    Text(label, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
}
