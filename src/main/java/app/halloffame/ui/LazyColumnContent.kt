package app.halloffame.ui

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import app.ui.ListIndexAction
import app.ui.RowCallback

/** Content of the LazyColumns; [kind] selects the list variant. */
class LazyColumnContent(
   val content: List<*>,
   val view: View,
   val onClick: Function1<*, *>,
   val kind: Int
) : (LazyListScope) -> Unit {
   override fun invoke(scope: LazyListScope) {
      when (kind) {
         0 -> {
            // Only this variant supplies keys (the entry id through RowCallback 3), so items keep
            // their identity when the list reorders.
            val keySelector = RowCallback(3)
            val items = content
            val size = items.size
            val key = { index: Int -> keySelector(index, items[index])!! }
            val contentType = ListIndexAction(4, items)
            // items(count, key, contentType, itemContent); the row is ListItemContent
            // (LazyColumnItemContent in the minified build).
            val itemContent = ListItemContent(items as List<Any>, view, onClick, 0)
            scope.items(size, key, contentType) { index -> itemContent(index) }
         }
         else -> {
            val items = content
            val size = items.size
            val contentType = ListIndexAction(5, items)
            val itemContent = ListItemContent(items as List<Any>, view, onClick, 1)
            // With no key, items are tracked by position, so inserting or removing entries shifts
            // the state of the rows after it.
            scope.items(size, null, contentType) { index -> itemContent(index) }
         }
      }
   }
}
