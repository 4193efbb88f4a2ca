package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.court.ui.TeamBadge
import app.util.compose.invokeComposable
import com.brarebex.data.db.entity.DailyChallengeAttemptEntity
import com.brarebex.data.db.entity.PredictHighScoreEntity
import java.text.DateFormat
import java.util.Date
import app.model.DraftState

/**
 * Row content callback. Kind sets the item's type: 0 is DraftState, 1 is PredictHighScoreEntity, 2
 * is String, any other kind is DailyChallengeAttemptEntity. Position is zero-based and shown
 * one-based.
 */
class ChallengeRow(
    @JvmField val position: Int,
    @JvmField val kind: Int,
    @JvmField val item: Any?
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Daily challenge attempts always use kind 3, which falls to the else branch.
     */
    constructor(position: Int, attempt: DailyChallengeAttemptEntity) : this(position, 3, attempt)

    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (kind) {
            0 -> {
                val c = second as Composer
                val sk = (third as Number).toInt()
                // When the flag bits masked with 0x11 equal 16 and the composer is skipping,
                // emission is skipped. Otherwise the row is emitted.
                if ((sk and 0x11) == 16 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val squad = item as DraftState
                    // Shows the position name of the roster slot at this row's index, so position
                    // must be a valid index into squad.slots.
                    invokeComposable(c) { Text(squad.slots[position].position.name) }
                }
            }
            1 -> {
                val composer = second as Composer
                val bits = (third as Number).toInt()
                if ((bits and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else invokeComposable(composer) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A nested row inside the outer one holds the rank and description,
                        // leaving the score at the end of the outer row.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Rank is built from position + 1, so the first row is numbered 1, not 0.
                            Text("#" + (position + 1), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                            val entry = item as PredictHighScoreEntity
                            // Shows the tournament name, a trophy only for champions, a middle dot,
                            // then the date in DateFormat style 3 (SHORT) from the timestamp in
                            // milliseconds. The date format follows the device locale.
                            val highlight = entry.tournament.name + (if (entry.isChampion) " \ud83c\udfc6" else "") + " \u00b7 " +
                                DateFormat.getDateInstance(3).format(Date(entry.timestamp))
                            Text(highlight, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                        }
                        val entry = item as PredictHighScoreEntity
                        // Only the top entry (position 0) takes the primary colour; all others use
                        // onSurface.
                        val scoreColor = if (position == 0) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
                        Text(StringBuilder().append(entry.capital).append("c").toString(), color = scoreColor, style = MaterialTheme.typography.titleLarge)
                    }
                }
            }
            2 -> {
                val composer = second as Composer
                invokeComposable(composer) {
                    Row(
                        modifier = Modifier.padding(vertical = 2.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val value = item as String
                        // Logo at size 20 comes before the label. For example, position 2 with
                        // value "X" reads "3. X".
                        TeamBadge(value, 20f)
                        Text("${position + 1}. $value", style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
            else -> {
                val composer = second as Composer
                val flag = (third as Number).toInt()
                if ((flag and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else invokeComposable(composer) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        val entry = item as DailyChallengeAttemptEntity
                        // For example, position 0 with date D reads "#1 · D".
                        Text("#" + (position + 1) + " \u00b7 " + entry.date, style = MaterialTheme.typography.bodyMedium)
                        // Score is shown as its plain toString, with no grouping.
                        val hintColor = if (position == 0) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
                        Text(entry.score.toString(), color = hintColor, style = MaterialTheme.typography.titleLarge)
                    }
                }
            }
        }
    }
}
