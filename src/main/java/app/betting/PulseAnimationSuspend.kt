/*
 * When forcePulse is set, plays a feedback pulse and then a long-press haptic. Outside matchup
 * mode it first shakes offsetX between 8 and -8 four times and settles at 0. With forcePulse false
 * it does nothing.
 */
package app.betting

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

class PulseAnimationSuspend(
    private val forcePulse: Boolean,
    private val isMatchup: Boolean,
    private val offsetX: Animatable<Float, AnimationVector1D>,
    private val haptic: HapticFeedback
) {
    suspend operator fun invoke() {
        if (forcePulse && !isMatchup) {
            // Each animateTo suspends until it finishes, so the nine 50 ms steps take about 450 ms
            // before the haptic fires.
            repeat(4) {
                offsetX.animateTo(8f, animationSpec = tween(50))
                offsetX.animateTo(-8f, animationSpec = tween(50))
            }
            offsetX.animateTo(0f, animationSpec = tween(50))
        }
        if (forcePulse) {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }

}
