/*
 * Moves the value to the target, either at once through snapTo or with a spring (damping 0.5,
 * stiffness 200) that overshoots before it settles.
 */
package app.court.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

suspend fun ValueAnimationJob(
    instant: Boolean,
    animatable: Animatable<Float, AnimationVector1D>,
    target: Float
) {
    if (instant) {
        animatable.snapTo(target)
    } else {
        animatable.animateTo(target, spring(dampingRatio = 0.5f, stiffness = 200f))
    }
}
