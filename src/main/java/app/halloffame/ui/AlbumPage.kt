package app.halloffame.ui

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.betting.ContentLambda

/**
 * One album page: group [pageIndex] of [groups] (map entries category -> album rows, as
 * AlbumScreen groups them), its category as heading, then its cards in a two-column grid; each
 * card is ContentLambda's kind-2 item (tap = haptic + [onOpen] with the player name; [owned] is
 * the owned-number map state the card reads).
 */
@Composable
fun AlbumPage(groups: List<*>, pageIndex: Int, view: View, onOpen: (String) -> Unit, owned: State<*>) {
    val group = groups[pageIndex] as Map.Entry<*, *>
    val rows = group.value as List<*>
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(group.key?.toString() ?: "", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(rows.size) { index ->
                ContentLambda(rows, view, onOpen, owned as MutableState<*>).invoke(this, index, currentComposer, 0)
            }
        }
    }
}
