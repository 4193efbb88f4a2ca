/*
 * Plays the round-result feedback. Unless skipped, the scale animates to full size over 300 ms,
 * and then a haptic chosen by correctness fires.
 */
package app.game2

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/** Animates the result in, then gives a haptic that tells right from wrong. */
suspend fun flashFeedback(
    skipAnimation: Boolean,
    scale: Animatable<Float, AnimationVector1D>,
    result: RoundResultPhase,
    hapticView: View,
) {
    if (!skipAnimation) {
        scale.animateTo(1f, tween(durationMillis = 300))
    }
    // A correct order gives LONG_PRESS and a wrong one gives REJECT, and this runs even when the
    // animation is skipped.
    if (result.correct) {
        hapticView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    } else {
        hapticView.performHapticFeedback(HapticFeedbackConstants.REJECT)
    }
}
