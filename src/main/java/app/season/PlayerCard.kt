/*
 * Renders one player as a full-width row, with the name, position, rating and a price from
 * calculateRating on the left and a "+" button on the right that passes selectedIndex back to the
 * caller through onPlayerClick.
 */
package app.season

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Player
import app.shared.calculateRating

@Composable
fun PlayerCard(
    player: Player,
    selectedIndex: Int,
    onPlayerClick: (Int) -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(verticalArrangement = Arrangement.Top) {
            Text(
                "${player.name} (${player.primaryPosition.name})",
            )
            Text(
                "${player.rating} OVR · ${player.calculateRating()}M",
            )
        }
        // A negative selectedIndex disables the button, so onPlayerClick only ever receives an
        // index of zero or more; the card never chooses the index itself.
        Button(
            onClick = { onPlayerClick(selectedIndex) },
            enabled = selectedIndex >= 0,
        ) {
            Text("+")
        }
    }
}
