/*
 * Draws one team row of a round card, with a badge and the team name on the left and a pick button
 * on the right. Tapping the button runs a HapticClickAction, which adds the team at index to the
 * current round's picks in the view model. Once the team is picked, its name dims and the button
 * is disabled.
 */
package app.game2

import android.view.View
import androidx.compose.foundation.layout.Arrangement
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
import app.betting.ButtonLabel
import app.court.ui.TeamBadge

@Composable
fun CardContent(
    hapticView: View,
    viewModel: CareerViewModel,
    index: Int,
    picked: Boolean,
    team: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TeamBadge(team = team, size = 22f)
            Text(
                text = team,
                color = if (picked) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurface,
            )
        }
        // remember keeps one action object for as long as the view, view model and index stay the
        // same, so recomposition reuses it.
        val onClick = remember(hapticView, viewModel, index) { HapticClickAction(hapticView, viewModel, index) }
        Button(
            onClick = onClick,
            enabled = !picked,
        ) {
            ButtonLabel(1, picked)(this)
        }
    }
}
