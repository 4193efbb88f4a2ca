/*
 * Click callback that fires haptic feedback constant 4 on the view and then writes pendingValue
 * into the shared selection state. Both mode branches run the same two steps in the same order.
 */
package app.campaign

import android.view.View
import androidx.compose.runtime.MutableState
import app.model.Strategy

internal class HapticSelectAction(
    private val view: View,
    private val pendingValue: Strategy,
    private val selectionState: MutableState<Strategy>,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                view.performHapticFeedback(4)
                selectionState.value = pendingValue
            }

            else -> {
                view.performHapticFeedback(4)
                selectionState.value = pendingValue
            }
        }
    }
}
