/*
 * Plays one pulse on a scale value: a 120 ms grow to 1.25, then a bouncy spring back to 1. The
 * pulse is skipped while paused or when the two durations sum to zero or less, and the durations
 * are only used for that check.
 */
package app.court.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

class ScalePulseAnimation(
    private val isPaused: Boolean,
    private val durationA: Int,
    private val durationB: Int,
    private val scale: Animatable<Float, AnimationVector1D>,
) {

    suspend fun run() {
            if (isPaused) return
            if (durationA + durationB <= 0) return
            scale.animateTo(
                1.25f,
                animationSpec = tween(120),
            )
            scale.animateTo(
                1f,
                animationSpec = spring(dampingRatio = 0.5f),
            )
        }
}
