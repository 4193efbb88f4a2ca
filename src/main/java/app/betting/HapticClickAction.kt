package app.betting

import android.view.View

class HapticClickAction(
    val view: View,
    val visibleState: P.Z_2,
    val alphaState: P.c0_2,
    val flagState: P.Z_2,
    val kind: Int,
) : k5.a_2 {
    override fun invoke(): Any? {
        // Both kinds trigger haptic feedback, set alpha to 0.3f and set flagState true. They
        // differ only in whether visibleState becomes true or false.
        when (kind) {
            0 -> {
                view.performHapticFeedback(4)
                visibleState.value = true
                alphaState.i(0.3f)
                flagState.value = true
                Unit
            }
            else -> {
                view.performHapticFeedback(4)
                visibleState.value = false
                alphaState.i(0.3f)
                flagState.value = true
                Unit
            }
        }
        return Unit
    }
}
