/*
 * Fills a lazy list with one row per player of the draft's current squad and passes each row the
 * shared state, callback, border, view and view model it needs. It is invoked with a LazyListScope
 * as the list's content.
 */
package app.ui

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.BorderStroke
import app.model.DraftState
import app.model.Player

class LazyListBuilder(
    val uiState: DraftState,
    val content: (Player) -> Unit,
    val itemState: BorderStroke?,
    val view: View,
    val viewModel: SquadViewModel,
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val lazyListScope = obj as LazyListScope
        val squad = this.uiState.currentSquad
        // Without a current squad, the list gets zero items rather than failing.
        val players = if (squad != null) {
            squad.players
        } else {
            emptyList()
        }
        val listItems = players
        // RowCallback of kind 0 returns its first argument, so each item's key is just its index.
        val key = { index: Int -> RowCallback(0).invoke(index, listItems[index]) as Any }
        val contentType = ListIndexAction(0, listItems)
        // Each row builds an ItemRowContent over the whole list and invokes it with the item scope
        // and its own index.
        lazyListScope.items(
            listItems.size,
            key,
            contentType,
            // composableLambdaInstance(-1091073711, true, ItemRowContent(..)) in the decompiled
            // form; the Compose compiler makes the same from this composable lambda.
            { index: Int ->
                ItemRowContent(
                    listItems,
                    this@LazyListBuilder.uiState,
                    this@LazyListBuilder.content,
                    this@LazyListBuilder.itemState,
                    this@LazyListBuilder.view,
                    this@LazyListBuilder.viewModel,
                )(this, index)
            },
        )
    }
}
