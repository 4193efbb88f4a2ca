/*
 * Draws the list card at a given index. It looks up the player, asks canFillAnySlot whether that
 * player fits the current draft, and builds a card with an index-staggered entrance that hands the
 * player to onClick. The card body comes from PlayerCardContent, which receives the enabled flag.
 */
package app.ui

import android.view.View
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.DraftState
import app.ids.canFillAnySlot
import app.model.Player
import app.ui.animation.staggeredEntrance

/** One card row of the player list. */
class ItemRowContent(
    val items: List<Player>,
    val selection: DraftState,
    val onClick: (Player) -> Unit,
    val border: BorderStroke?,
    val view: View,
    val viewModel: SquadViewModel,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside the list throws IndexOutOfBoundsException.
        val item = items[index]
        val enabled = canFillAnySlot(selection, item)
        val shape = MaterialTheme.shapes.medium
        val modifier = Modifier
            .staggeredEntrance(index)
            .clickable { onClick(item) }
        Card(
            modifier = modifier,
            shape = shape,
            border = border,
        ) {
            PlayerCardContent(view, viewModel, item, enabled)(this)
        }
    }
}
