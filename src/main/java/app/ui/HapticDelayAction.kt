/*
 * Wraps a follow-up action so it runs right after a haptic pulse chosen by kind, with kind 0 also
 * playing the buzzer sound.
 */
package app.ui

import android.view.HapticFeedbackConstants
import android.view.View
import app.court.ui.BingoScreens
import app.court.ui.SoundPlayer

class HapticDelayAction(
    val view: View,
    val next: () -> Unit,
    val kind: Int,
) : () -> Unit {
    /**
     * Every branch calls next after the feedback, so only the pulse and the sound differ by kind.
     */
    override fun invoke(): Unit =
        when (kind) {
            0 -> {
                this.view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                SoundPlayer.playSound(BingoScreens.BUZZER)
                this.next()
            }
            1, 2, 3, 4, 6, 7, 9 -> {
                this.view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                this.next()
            }
            5, 8, 10, 11, 12 -> {
                this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                this.next()
            }
            else -> {
                // Unlisted kinds behave like kinds 5, 8, 10, 11 and 12.
                this.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                this.next()
            }
        }
}
