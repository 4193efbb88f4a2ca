/*
 * Sets an alpha value to a target, jumping there at once when the content is already visible and
 * otherwise easing toward it over 500 ms with a cubic ease-out.
 */
package app.court.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.tween

class AlphaFadeAnimation(
    private val isVisible: Boolean,
    private val alpha: Animatable<Float, AnimationVector1D>,
    private val targetAlphaCompleted: Float,
) {

    suspend fun run() {
            if (isVisible) {
                alpha.snapTo(targetAlphaCompleted)
            } else {
                alpha.animateTo(
                    targetAlphaCompleted,
                    animationSpec = tween(500, easing = EaseOutCubic),
                )
            }
        }
}
