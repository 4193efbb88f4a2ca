/*
 * Restarts a fade-in on the given Animatable: it snaps to 0, then either jumps straight to 1 or
 * animates to 1 over 700 ms with FastOutSlowInEasing.
 */
package app.radar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing

class RadarFadeAnimation(
    private val animator: Animatable<Float, AnimationVector1D>,
    private val useShortFlash: Boolean,
) {
    suspend operator fun invoke() {
        animator.snapTo(0f)
        if (useShortFlash) {
            animator.snapTo(1f)
        } else {
            animator.animateTo(1f, tween(durationMillis = 700, easing = FastOutSlowInEasing))
        }
    }
}
