/*
 * Draws one row of a player card: the name and a detail line stacked on the left, the rating on
 * the right, all at 40% opacity when enabled is false.
 */
package app.ui

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.Player
import com.brarebex.R

/**
 * Body of a draft player card: name, positions, nation and year, and the rating. A player who
 * cannot fill any open slot is shown dimmed (the card stays clickable).
 */
class PlayerCardContent(
    val view: View,
    val viewModel: SquadViewModel,
    val player: Player,
    val enabled: Boolean,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The alpha sits on the whole row, so the name, details and rating dim together.
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp).alpha(if (enabled) 1f else 0.4f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column the leftover width, which keeps the rating pushed
            // to the right edge.
            androidx.compose.foundation.layout.Column(modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.player_card_title_format, player.name), fontWeight = FontWeight.SemiBold)
                // Parts are joined with a middle dot; for example positions PG and SG, nation
                // Spain and year 1996 give "PG/SG · Spain · 1996".
                val details = buildList {
                    add(player.positions.joinToString("/") { it.name })
                    // An empty nation and a year of 0 or less are skipped rather than left as
                    // empty segments between dots.
                    if (player.nation.isNotEmpty()) add(player.nation)
                    if (player.year > 0) add(player.year.toString())
                }.joinToString(" \u00b7 ")
                Text(details, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            Text(player.rating.toString(), style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        }
    }
}
