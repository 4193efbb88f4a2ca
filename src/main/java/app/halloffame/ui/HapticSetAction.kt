/*
 * Click handler that plays haptic feedback on the view and then stores the league in the shared
 * selection state; both variants of the type do the same.
 */
package app.halloffame.ui

import androidx.compose.runtime.MutableState
import android.view.View
import app.model.League

/** Plays haptic feedback and selects [league]. */
class HapticSetAction(val content: View, val league: League, val selection: MutableState<Any?>, val variant: Int) : () -> Unit {
   override fun invoke() {
      // The variant is never read beyond this switch, so the result is the same for every value.
      when (variant) {
         0 -> {
            content.performHapticFeedback(4)
            selection.value = league
         }
         else -> {
            content.performHapticFeedback(4)
            selection.value = league
         }
      }
   }
}
