/*
 * Fills a horizontal lazy list with filter chips bound to one shared selection state. Variant 0
 * first adds a single chip that clears the selection and then adds one SelectableItems chip per
 * list element. The other variant adds only the element chips. The item count is taken once, when
 * this builder runs.
 */
package app.halloffame.ui

import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.ListIndexAction

/** Content of the filter LazyRows; [kind] selects the row variant. */
class LazyRowContent(
   val content: List<*>,
   val view: View,
   val selection: MutableState<Any?>,
   val kind: Int
) : (LazyListScope) -> Unit {
   override fun invoke(scope: LazyListScope) {
      when (kind) {
         0 -> {
            // Leading item that clears the selection
            val clearItem = ItemActionContent(view, selection, 0)
            // Wrapping the clear chip in a keyed composable lambda lets Compose track it as
            // restartable content across recompositions.
            scope.item(content = composableLambdaInstance(-1913852937, true, clearItem) as @Composable LazyItemScope.() -> Unit)
            val items = content
            val size = items.size
            val contentType = ListIndexAction(3, items)
            // items(count, key, contentType, itemContent); the item is a SelectableItems chip
            // (LazyRowItemContent in the minified build).
            val itemContent = SelectableItems(items as List<Any>, view, selection, 0)
            // With a null key, each chip is identified by its position, so reordering the list
            // moves state along with the positions rather than the elements.
            scope.items(size, null, contentType) { index -> itemContent(this, index) }
         }
         else -> {
            val items = content
            val size = items.size
            val contentType = ListIndexAction(16, items)
            // This variant passes 5 to SelectableItems and 16 to the content type selector, so it
            // renders and groups its chips differently from variant 0.
            val itemContent = SelectableItems(items as List<Any>, view, selection, 5)
            scope.items(size, null, contentType) { index -> itemContent(this, index) }
         }
      }
   }
}
