package app.cosmetics

import android.view.View
import app.betting.ButtonLabel
import app.ui.ActionHandler
import M.T0_2

class AnimatedContentEffect(
    private val view: View,
    private val content: (String) -> Unit,
    private val item: CosmeticItem,
) : (r.h_2, Boolean, P.o_2, Int) -> Unit {
    override fun invoke(scope: r.h_2, targetState: Boolean, composer: P.o_2, changed: Int) {
        composer.W(1525339084)
        val changedView = composer.i(view)
        // Uses or rather than || so all three inputs are always checked on every call.
        val changedContent = changedView or composer.g(content)
        val invalid = changedContent or composer.g(item)
        // The click action is remembered and only rebuilt when one of its inputs changes.
        var onClick = composer.M()
        if (invalid || onClick === P.k_2.a) {
            onClick = ActionHandler(view, content, item, 17)
            composer.g0(onClick)
        }
        // Closes the group opened above before the button is emitted.
        composer.q(false)
        T0_2.j(
            onClick as () -> Unit,
            null,
            !targetState,
            null,
            null,
            null,
            X.c_2.c(-149212357, ButtonLabel(2, targetState), composer),
            composer,
            805306368,
            506,
        )
    }
}
