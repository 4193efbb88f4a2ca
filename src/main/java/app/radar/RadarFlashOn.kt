/*
 * Suspends while animating the given Animatable to 1 over 280 ms, mirroring RadarFlashOff.
 */
package app.radar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class RadarFlashOn(
    private val animator: Animatable<Float, AnimationVector1D>,
) {
    suspend operator fun invoke() {
        animator.animateTo(1f, tween(durationMillis = 280))
    }
}
