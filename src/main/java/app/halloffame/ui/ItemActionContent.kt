package app.halloffame.ui

import M.U_2
import P.Z_2
import android.view.View
import app.model.League
import app.model.Strategy
import app.strategies.StrategyFilterLabels

/** Chip that clears the current selection; selected while nothing is chosen. */
class ItemActionContent(
   val content: View,
   val kind: Z_2<Any?>,
   val variant: Int
) : (z.a_2, P.o_2, Int) -> Unit {
   override fun invoke(scope: z.a_2, composer: P.o_2, changed: Int) {
      when (variant) {
         0 -> {
            // Mask 17 keeps bits 0 and 4. The chip is skipped only when bit 4 is set, bit 0 is
            // clear, and composer.D() is true.
            if ((changed and 17) == 16 && composer.D()) {
               composer.Q()
            } else {
               // A value of another type in kind makes this cast throw. The chip shows as selected
               // only while nothing is chosen.
               val selected: Boolean = (kind.value as League?) == null
               composer.W(-248823606)
               val viewChanged: Boolean = composer.i(content)
               // Remembered click handler, recreated when the view changes
               var onClick = composer.M()
               // The handler is rebuilt only when content changes or nothing is remembered yet.
               // Otherwise the stored instance is reused.
               if (viewChanged || onClick === P.k_2.a) {
                  onClick = HapticClickAction(content, kind, 0)
                  composer.g0(onClick)
               }

               // The group closes before U_2.c, so the chip itself is outside the group opened by
               // W.
               composer.q(false)
               U_2.c(
                  selected,
                  onClick as () -> Unit,
                  LeagueFilterLabels.allLabel,
                  null,
                  false,
                  null,
                  null,
                  null,
                  null,
                  composer,
                  384,
                  4088
               )
            }
         }
         else -> {
            if ((changed and 17) == 16 && composer.D()) {
               composer.Q()
            } else {
               val selected: Boolean = (kind.value as Strategy?) == null
               composer.W(-213020029)
               val viewChanged: Boolean = composer.i(content)
               var onClick = composer.M()
               if (viewChanged || onClick === P.k_2.a) {
                  // Variant 2 also stores null, so this chip clears the strategy selection just as
                  // the league chip does.
                  onClick = HapticClickAction(content, kind, 2)
                  composer.g0(onClick)
               }

               composer.q(false)
               U_2.c(
                  selected,
                  onClick as () -> Unit,
                  StrategyFilterLabels.allLabel,
                  null,
                  false,
                  null,
                  null,
                  null,
                  null,
                  composer,
                  384,
                  4088
               )
            }
         }
      }
   }
}
