package app.ui

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.common.IndexedItemKey
import app.model.DraftState
import app.model.Player

/**
 * Emits one lazy row per player of the current squad. The list is read once per invocation.
 */
class LazyListBuilder(
    val uiState: DraftState,
    val content: (Player) -> Unit,
    val itemState: t.u_2,
    val view: View,
    val viewModel: SquadViewModel,
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val lazyListScope = obj as LazyListScope
        val squad = this.uiState.currentSquad
        val players = if (squad != null) {
            squad.players
        } else {
            // Without a squad the list is empty, so no items are emitted.
            emptyList()
        }
        val listItems = players
        // RowCallback(0) returns the Int it is given unchanged.
        val key = IndexedItemKey(RowCallback(0), 1, listItems)
        val contentType = ListIndexAction(0, listItems)
        lazyListScope.items(
            listItems.size,
            key,
            contentType,
            composableLambdaInstance(
                -1091073711,
                true,
                ItemRowContent(
                    listItems,
                    this.uiState,
                    this.content,
                    this.itemState,
                    this.view,
                    this.viewModel,
                ),
            ),
        )
    }
}
