/*
 * Renders one hall-of-fame entry as a single row with three parts: a rank badge, a weighted middle
 * column of team details, and a right-aligned column of rating and score. The middle column shows
 * the team name and a " · "-joined summary of formation, tournament and difficulty. It can also
 * show up to three player names. Tapping a name plays a haptic tick on the given view and then
 * passes that name to onRename. The class keeps no state of its own: it is built with its inputs
 * and then invoked inside a column.
 */
package app.halloffame.ui

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.brarebex.data.db.entity.HallOfFameEntity

/**
 * Card content for a single [HallOfFameEntity]: rank, team details, tappable player names,
 * rating and score.
 */
@Suppress("FunctionName")
class HallOfFameCard(
    private val index: Int,
    private val accentColor: Color,
    private val entry: HallOfFameEntity,
    private val view: View,
    private val onRename: (String) -> Unit,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) = Row(
        Modifier.fillMaxWidth().padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The rank is one-based, so index 0 shows "#1". The fixed 40dp width keeps ranks of
        // different lengths aligned from card to card.
        Text(
            text = "#${index + 1}",
            modifier = Modifier.width(40.dp),
            color = accentColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
        // weight(1f) gives this column whatever width is left after the rank and the right column,
        // so long text narrows it rather than pushing the score aside.
        Column(Modifier.weight(1f)) {
            Text(
                text = entry.teamName,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall,
            )
            // The three parts are joined with " · ", so formation F, tournament T and difficulty D
            // read as "F · T · D".
            Text(
                text = listOf(
                    entry.formation,
                    entry.tournament.name,
                    entry.difficulty.name,
                ).joinToString(separator = " · "),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            // When there are no names, the whole row is skipped and adds no height.
            if (entry.playerNames.isNotEmpty()) {
                // Separators traced: with five names, the first two end in "," and the third ends
                // in "…". With exactly three names, the third ends in nothing. A single name gets
                // no suffix.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    // At most three names; a trailing ellipsis marks that more exist
                    entry.playerNames.take(3).forEachIndexed { i, name ->
                        Text(
                            text = name + if (i < entry.playerNames.take(3).size - 1) "," else if (entry.playerNames.size > 3) "…" else "",
                            modifier = Modifier.clickable {
                                // The haptic tick fires before the callback, so the feedback still
                                // comes even if onRename is slow or changes the screen.
                                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                                onRename(name)
                            },
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
        }
        Column(horizontalAlignment = Alignment.End) {
            // The frame is lowercased and then its first letter is capitalised, so "GOLD" becomes
            // "Gold". The stars are padded with empty ones to five: stars 3 gives "★★★☆☆". The
            // code expects stars in 0..5, because repeat rejects a negative count.
            Text(
                text = "${entry.frame.lowercase()
                    .replaceFirstChar { it.uppercase() }} · "
                    + "★".repeat(entry.stars) + "☆".repeat(5 - entry.stars),
                color = accentColor,
                style = MaterialTheme.typography.labelSmall,
            )
            // The score is shown as scored-conceded, for example 12 and 4 read "12-4".
            Text(
                text = "${entry.totalScored}-${entry.totalConceded}",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall,
            )
            // The gold label appears only for champion entries; otherwise the column ends at the
            // score.
            if (entry.champion) {
                Text(
                    text = "Champion",
                    color = AppColors.gold,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}
