/*
 * Springs pulse to 1 only when animate is false. Then, as a separate step, it fires a long-press
 * haptic unless pulseState.hasTouched is set.
 */
package app.game.ui2

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring

internal suspend fun pulseFeedback(animate: Boolean, pulse: Animatable<Float, *>, pulseState: PulseState, view: View) {
    if (!animate) {
        pulse.animateTo(1f, spring(dampingRatio = 0.55f, stiffness = 200f))
    }
    if (!pulseState.hasTouched) {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }
}
