/*
 * Click handler that performs haptic feedback constant 4 on view and then writes three states:
 * kind 0 sets visibleState to true and any other kind sets it to false, while both set alphaState
 * to 0.3f and flagState to true, returning Unit.
 */
package app.betting

import android.view.View
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

class HapticClickAction(
    val view: View,
    val visibleState: MutableState<Boolean>,
    val alphaState: MutableFloatState,
    val flagState: MutableState<Boolean>,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                view.performHapticFeedback(4)
                visibleState.value = true
                alphaState.floatValue = 0.3f
                flagState.value = true
                Unit
            }
            else -> {
                view.performHapticFeedback(4)
                visibleState.value = false
                alphaState.floatValue = 0.3f
                flagState.value = true
                Unit
            }
        }
        return Unit
    }
}
