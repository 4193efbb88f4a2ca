/*
 * Suspends while animating the given Animatable to 0 over 280 ms with the default easing.
 */
package app.radar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

class RadarFlashOff(
    private val animator: Animatable<Float, AnimationVector1D>,
) {
    suspend operator fun invoke() {
        animator.animateTo(0f, tween(durationMillis = 280))
    }
}
