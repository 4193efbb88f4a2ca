package app.halloffame.ui

import P.Z_2
import android.view.View
import app.model.League

/** Plays haptic feedback and selects [league]. */
class HapticSetAction(val content: View, val league: League, val selection: Z_2<Any?>, val variant: Int) : () -> Unit {
   override fun invoke() {
      // Both variants behave the same. The league stored is the one fixed at construction, not
      // read at click time.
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
