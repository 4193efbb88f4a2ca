package app.halloffame.ui

import androidx.compose.runtime.MutableState
import android.view.View

/** Plays haptic feedback and updates [kind]; [view] selects the value that is stored. */
class HapticClickAction(val content: View, val kind: MutableState<Any?>, val view: Int) : () -> Unit {
   override fun invoke() {
      // Only view 1 stores true. Both 0 and every other value clear the selection to null.
      // Feedback always plays before the value is written.
      when (view) {
         0 -> {
            content.performHapticFeedback(4)
            kind.value = null
         }
         1 -> {
            content.performHapticFeedback(4)
            kind.value = true
         }
         else -> {
            content.performHapticFeedback(4)
            kind.value = null
         }
      }
   }
}
