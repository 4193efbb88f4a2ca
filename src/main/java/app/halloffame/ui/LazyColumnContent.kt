package app.halloffame.ui

import android.view.View
import app.lists.ItemKeyMapper
import app.ui.ListIndexAction
import app.ui.RowCallback

/** Content of the LazyColumns; [kind] selects the list variant. */
class LazyColumnContent(
   val content: List<*>,
   val view: View,
   val onClick: Function1<*, *>,
   val kind: Int
) : (z.d_2) -> Unit {
   override fun invoke(scope: z.d_2) {
      when (kind) {
         0 -> {
            // Only this variant supplies keys through ItemKeyMapper, so items keep their identity
            // when the list reorders.
            val keySelector = RowCallback(3)
            val items = content
            val size = items.size
            val key = ItemKeyMapper(keySelector, 5, items)
            val contentType = ListIndexAction(4, items)
            val itemContent = LazyColumnItemContent(items, view, onClick, 0)
            // items(count, key, contentType, itemContent)
            scope.Z(size, key, contentType, X.b_2(-1091073711, itemContent, true))
         }
         else -> {
            val items = content
            val size = items.size
            val contentType = ListIndexAction(5, items)
            val itemContent = LazyColumnItemContent(items, view, onClick, 1)
            // With no key, items are tracked by position, so inserting or removing entries shifts
            // the state of the rows after it.
            scope.Z(size, null, contentType, X.b_2(-1091073711, itemContent, true))
         }
      }
   }
}
