/*
 * Draws the leading "All" filter chip for a lazy row; the variant picks whether the shared state
 * is read as a League or as a Strategy. The chip shows as selected while the state holds null. A
 * click handler is remembered in the composition and fires a HapticClickAction, which plays haptic
 * feedback and writes null back, clearing the filter. The remembered handler is rebuilt only when
 * the view instance changes, so repeated recompositions reuse one handler object.
 */
package app.halloffame.ui

import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.model.League
import app.model.Strategy
import app.util.compose.invokeComposable

/** Chip that clears the current selection; selected while nothing is chosen. */
class ItemActionContent(
   val content: View,
   val kind: MutableState<Any?>,
   val variant: Int
) : (LazyItemScope, Composer, Int) -> Unit {
   /**
    * Parameter changes come in through changed, so calls from the lazy row whose flags already
    * mark the scope as unchanged can skip all work.
    */
   override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
      when (variant) {
         0 -> {
            // Mask 17 keeps bits 0 and 4. The chip is skipped only when bit 4 is set, bit 0 is
            // clear, and composer.skipping is true.
            if ((changed and 17) == 16 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               // The cast admits only a League or null, and the selected state depends only on
               // whether the value is null, so any chosen league unselects this chip.
               val selected: Boolean = (kind.value as League?) == null
               // The fixed group key gives this branch its own slot table area, so its remembered
               // handler is never confused with the one from the Strategy branch.
               composer.startReplaceGroup(-248823606)
               // The comparison is by instance, so the handler is rebuilt after a new view object
               // is passed, even if it is equal to the old one.
               val viewChanged: Boolean = composer.changedInstance(content)
               // Remembered click handler, recreated when the view changes
               var onClick = composer.rememberedValue()
               // Composer.Empty marks a slot that has never been written, which is the case on the
               // first composition.
               if (viewChanged || onClick === Composer.Empty) {
                  onClick = HapticClickAction(content, kind, 0)
                  composer.updateRememberedValue(onClick)
               }

               // The group closes before the chip, so the chip itself is outside the group opened by
               // W.
               composer.endReplaceGroup()
               // The remembered slot is untyped, so the value is cast back to a plain no-argument
               // function before being handed to the chip.
               val click = onClick as () -> Unit
               invokeComposable(composer) { FilterChip(
                  selected,
                  click,
                  { Text("All") }, // LeagueFilterLabels.allLabel: the "All" label, a compiler singleton lambda
                  modifier = Modifier,
                  enabled = true,
                  leadingIcon = null,
                  trailingIcon = null,
                  shape = FilterChipDefaults.shape,
                  colors = FilterChipDefaults.filterChipColors(),
                  elevation = FilterChipDefaults.filterChipElevation(),
                  border = FilterChipDefaults.filterChipBorder(enabled = true, selected = selected),
                  interactionSource = null
               ) }
            }
         }
         else -> {
            if ((changed and 17) == 16 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               // Same logic as the League branch, with the state read as a Strategy.
               val selected: Boolean = (kind.value as Strategy?) == null
               composer.startReplaceGroup(-213020029)
               val viewChanged: Boolean = composer.changedInstance(content)
               var onClick = composer.rememberedValue()
               if (viewChanged || onClick === Composer.Empty) {
                  // Variant 2 falls to the else branch of HapticClickAction, which also writes
                  // null, so this chip clears the strategy filter just as variant 0 clears the
                  // league.
                  onClick = HapticClickAction(content, kind, 2)
                  composer.updateRememberedValue(onClick)
               }

               composer.endReplaceGroup()
               val click = onClick as () -> Unit
               invokeComposable(composer) { FilterChip(
                  selected,
                  click,
                  { Text("All") }, // StrategyFilterLabels.allLabel: the "All" label, a compiler singleton lambda
                  modifier = Modifier,
                  enabled = true,
                  leadingIcon = null,
                  trailingIcon = null,
                  shape = FilterChipDefaults.shape,
                  colors = FilterChipDefaults.filterChipColors(),
                  elevation = FilterChipDefaults.filterChipElevation(),
                  border = FilterChipDefaults.filterChipBorder(enabled = true, selected = selected),
                  interactionSource = null
               ) }
            }
         }
      }
   }
}
