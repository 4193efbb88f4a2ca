/*
 * Click handler with two setups, chosen by the constructor used. Kind 0 plays the BingoScreens.TAP
 * sound, calls onSelect with selectedState's current Boolean and the position, and only after that
 * sets openState to false. Any other kind performs haptic feedback constant 4 on the view and
 * launches a coroutine that runs a SoundEffect built from the context; invoke returns Unit without
 * waiting for it.
 */
package app.betting

import android.content.Context
import android.view.View
import app.settings.SoundEffect
import app.court.ui.SoundPlayer
import app.court.ui.BingoScreens
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TapAction : () -> Any? {
    val kind: Int
    val handler: Any?
    val holder: Any?
    val extra: Any?
    val position: Int

    /**
     * selectedState must hold a Boolean, since invoke casts its value before calling onSelect.
     */
    constructor(onSelect: (Any?, Any?) -> Any?, position: Int, selectedState: MutableState<*>, openState: MutableState<Boolean>) {
        kind = 0
        handler = onSelect
        this.position = position
        holder = selectedState
        extra = openState
    }

    constructor(view: View, scope: CoroutineScope, context: Context, position: Int) {
        kind = 1
        handler = view
        holder = scope
        extra = context
        this.position = position
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                SoundPlayer.playSound(BingoScreens.TAP)
                val value = (holder as MutableState<*>).value as Boolean
                (handler as (Any?, Any?) -> Any?).invoke(value, position)
                (extra as MutableState<Boolean>).value = false
            }
            else -> {
                (handler as View).performHapticFeedback(4)
                // position is passed on as SoundEffect's second argument, and the job goes to
                // launch in holder's scope.
                val soundJob = SoundEffect(extra as Context, position, null)
                (holder as CoroutineScope).launch { soundJob() }
            }
        }
        return Unit
    }
}
