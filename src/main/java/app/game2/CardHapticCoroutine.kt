package app.game2

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

/** Springs the card back to full size, then gives a haptic tick. */
suspend fun cardHaptic(
    skipAnimation: Boolean,
    scale: Animatable<Float, AnimationVector1D>,
    hapticView: View,
) {
    // With skipAnimation the scale is left as is, but the haptic still fires.
    if (!skipAnimation) {
        // Damping below 1 lets the card overshoot slightly before settling.
        scale.animateTo(1f, spring(dampingRatio = 0.55f, stiffness = 200f))
    }
    hapticView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
}
