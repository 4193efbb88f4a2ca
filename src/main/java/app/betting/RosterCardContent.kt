/*
 * Builds two card bodies: a roster list and a stats list. RosterCard orders players by rating,
 * highest first, and lays each one out as a row with name and position on the left and the rating
 * on the right. StatsRows hands each label/value pair, with its position, to StatRow.
 */
package app.betting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.Player
import app.ui.screens.StatRow

/** Card body listing the roster, one "name (position)" / "rating OVR" row per player. */
@Composable
fun RosterCard(players: List<Player>) {
    Column(
        Modifier.padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text("Your roster", style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
        // sortedByDescending returns a new list, so the caller's list keeps its order. An empty
        // roster shows only the title.
        for (player in players.sortedByDescending { it.rating }) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // SpaceBetween pushes this label to the left edge and the rating text to the right
                // edge.
                Text("${player.name} (${player.primaryPosition.name})", style = MaterialTheme.typography.bodySmall)
                Text(
                    "${player.rating} OVR",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}

/** Stats section body: one [StatRow] per label/value pair, with its index. */
@Composable
fun StatsRows(stats: List<Pair<String, String>>) {
    // Each Pair is destructured into label and value. The zero-based index is passed through to
    // StatRow unchanged.
    stats.forEachIndexed { index, (label, value) ->
        StatRow(label, value, index)
    }
}
