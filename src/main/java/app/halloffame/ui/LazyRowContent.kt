package app.halloffame.ui

import P.Z_2
import android.view.View
import app.ui.ListIndexAction

/** Content of the filter LazyRows; [kind] selects the row variant. */
class LazyRowContent(
   val content: List<*>,
   val view: View,
   val selection: Z_2<Any?>,
   val kind: Int
) : (z.d_2) -> Unit {
   override fun invoke(scope: z.d_2) {
      when (kind) {
         0 -> {
            // Leading item that clears the selection
            val clearItem = ItemActionContent(view, selection, 0)
            // The clear chip is emitted before the items, so it is always first in this row. The
            // else branch has no clear chip.
            z.d_2.Y(scope, null, X.b_2(-1913852937, clearItem, true), 3)
            val items = content
            val size = items.size
            val contentType = ListIndexAction(3, items)
            val itemContent = LazyRowItemContent(items, view, selection, 0)
            // items(count, key, contentType, itemContent)
            scope.Z(size, null, contentType, X.b_2(-632812321, itemContent, true))
         }
         else -> {
            val items = content
            val size = items.size
            val contentType = ListIndexAction(16, items)
            val itemContent = LazyRowItemContent(items, view, selection, 5)
            scope.Z(size, null, contentType, X.b_2(-632812321, itemContent, true))
         }
      }
   }
}
