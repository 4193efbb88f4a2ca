/*
 * Springs the scale to full size with damping 0.7 and stiffness 260, or leaves it unchanged when
 * the animation is skipped.
 */
package app.game2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

suspend fun scaleAnimation(
    scale: Animatable<Float, AnimationVector1D>,
    skipAnimation: Boolean,
) {
    if (!skipAnimation) {
        scale.animateTo(1f, spring(dampingRatio = 0.7f, stiffness = 260f))
    }
}
