package app.betting

import android.content.Context
import android.view.View
import app.settings.SoundEffect
import app.court.ui.SoundPlayer
import app.ui.SoundType

/**
 * The first constructor sets kind 0 and the second sets kind 1. handler, holder and extra hold
 * different types in each.
 */
class TapAction : k5.a_2 {
    val kind: Int
    val handler: Any?
    val holder: Any?
    val extra: Any?
    val position: Int

    constructor(onSelect: k5.e, position: Int, selectedState: P.Z_2, openState: P.Z_2) {
        kind = 0
        handler = onSelect
        this.position = position
        holder = selectedState
        extra = openState
    }

    constructor(view: View, scope: z5.e, context: Context, position: Int) {
        kind = 1
        handler = view
        holder = scope
        extra = context
        this.position = position
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                SoundPlayer.playSound(SoundType.TAP)
                // The selected value is read before handler runs, and openState is set to false
                // only after handler returns.
                val value = (holder as P.Z_2).value as Boolean
                (handler as k5.e).invoke(value, position)
                (extra as P.Z_2).value = false
            }
            else -> {
                (handler as View).performHapticFeedback(4)
                // position is passed on as SoundEffect's second argument, and the job goes to
                // u5.y_2.q together with holder.
                val soundJob = SoundEffect(extra as Context, position, null)
                u5.y_2.q(holder as z5.e, null, soundJob, 3)
            }
        }
        return Unit
    }
}
