/*
 * Renders one row of a lazy list by casting the shared untyped items, host and callback to the
 * types that kind selects. It then draws a framed hall of fame card, a clickable run card or a
 * player's bet selection. The caller fixes kind for a whole list and must pass matching types: for
 * 0 a View host and a (String) -> Unit callback, for 1 a View and a (Long) -> Unit, and otherwise
 * a SeasonViewModel host and a State<SeasonState?> callback.
 */
package app.halloffame.ui

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import app.model.Player
import app.results.ContractAction
import app.ui.animation.staggeredEntrance
import app.results.SeasonState
import app.season.SeasonViewModel
import com.brarebex.data.db.entity.HallOfFameEntity
import com.brarebex.data.db.entity.RunEntity

/**
 * Content of one lazy list item: [kind] 0 shows a hall of fame entry, 1 a run and anything else a player.
 */
@Suppress("UNCHECKED_CAST")
class ListItemContent(
    private val items: List<Any>,
    private val host: Any,
    private val callback: Any,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(index: Int) {
        when (kind) {
            0 -> {
                val entry = items[index] as HallOfFameEntity
                val frame = entry.frame
                // Frame names other than the three listed, including unknown ones, fall back to
                // the last colour.
                val frameColor = when (frame) {
                    "SILVER" -> Color(0xFFC0C0C0)
                    "GOLD" -> Color(0xFFFFD700)
                    "DIAMOND" -> Color(0xFFB9F2FF)
                    else -> Color(0xFFCD7F32)
                }
                // One frame colour drives both the faint container fill at alpha 0.08 and the
                // stronger border at alpha 0.4, so an entry's frame tints the whole card.
                Card(
                    modifier = Modifier.fillMaxWidth().staggeredEntrance(index),
                    colors = CardDefaults.cardColors(containerColor = frameColor.copy(alpha = 0.08f)),
                    // Outlined card border tinted with the frame colour
                    border = CardDefaults.outlinedCardBorder().copy(brush = SolidColor(frameColor.copy(alpha = 0.4f))),
                ) {
                    // HallOfFameCard is built from the entry's data and then invoked with the
                    // Card's column scope as its receiver.
                    HallOfFameCard(
                        index,
                        frameColor,
                        entry,
                        host as View,
                        callback as (String) -> Unit,
                    )(this)
                }
            }
            1 -> {
                val run = items[index] as RunEntity
                val view = host as View
                val afterMeasure = callback as (Long) -> Unit
                // Tapping gives key-press haptic feedback before passing the run's id to the
                // callback.
                Card(
                    onClick = {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        afterMeasure(run.id)
                    },
                    modifier = Modifier.staggeredEntrance(index),
                ) {
                    RunSummary(run)
                }
            }
            else -> {
                val statusCode = items[index] as Player
                val behavior = (callback) as androidx.compose.runtime.State<SeasonState?>
                val onDismiss = host as SeasonViewModel
                // The season state is read during composition, and each chosen ContractAction is
                // forwarded together with this player to onPlayerAction.
                showBetSelection(
                    statusCode,
                    behavior.value,
                    { action: ContractAction -> onDismiss.onPlayerAction(statusCode, action) },
                )
            }
        }
    }
}
