/*
 * Holds one click action chosen by kind and runs it on invoke, using index and two untyped slots
 * whose types depend on kind. Kind 0 plays the score sound and picks the player into slot index
 * through the squad view model. Kind 1 gives haptic feedback, plays a tap and passes index to a
 * callback. Kind 2 passes index to a callback and sets a state to false. Kind 3 advances a pager
 * index by one unless it is already on the last item. Any other kind publishes a filled answer.
 * The constructors only set fields, and the first one fixes kind 3.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import android.view.View
import app.model.Player
import app.court.ui.BingoScreens
import app.court.ui.SoundPlayer
import app.game.ui2.Playing

class TapAction : () -> Unit {
    @JvmField val kind: Int
    @JvmField val index: Int
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(index: Int, items: List<*>, pagerState: MutableIntState) {
        this.kind = 3
        this.index = index
        this.first = items
        this.second = pagerState
    }

    constructor(target: Any?, index: Int, state: MutableState<*>, kind: Int) {
        this.kind = kind
        this.first = target
        this.index = index
        this.second = state
    }

    constructor(target: Any?, extra: Any?, index: Int, kind: Int) {
        this.kind = kind
        this.first = target
        this.second = extra
        this.index = index
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                SoundPlayer.playSound(BingoScreens.SCORE)
                (first as SquadViewModel).pickPlayer(second as Player, index)
            }
            1 -> {
                val view = first as View
                view.performHapticFeedback(4)
                SoundPlayer.playSound(BingoScreens.TAP)
                (second as (Any?) -> Any?).invoke(index)
            }
            2 -> {
                SoundPlayer.playSound(BingoScreens.TAP)
                (first as (Any?) -> Any?).invoke(index)
                (second as MutableState<Any?>).value = false
            }
            3 -> {
                val end = (first as List<*>).lastIndex
                // index is fixed at construction, not read from the pager. With five items
                // (lastIndex 4), index 2 sets the pager to 3, while index 4 changes nothing.
                var shift = index
                if (shift < end) {
                    shift++
                    (second as MutableIntState).intValue = shift
                }
            }
            else -> {
                // The accepted answer at index (in the order the cells were filled) must exist, or
                // the lookup fails. Playing.filled is keyed by "row,col"; the index reading is
                // inferred.
                val s = (first as Playing).filled.values.elementAt(index)
                (second as MutableState<Any?>).value = s
            }
        }
    }
}
