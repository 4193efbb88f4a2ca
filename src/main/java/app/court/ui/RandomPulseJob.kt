/*
 * Either snaps the value to 0 and returns, or loops forever, so it stops only when its coroutine
 * is cancelled.
 */
package app.court.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun RandomPulseJob(
    startsAtZero: Boolean,
    animatable: Animatable<Float, AnimationVector1D>
) {
    if (startsAtZero) {
        animatable.snapTo(0f)
        return
    }
    while (true) {
        // Targets fall in [-0.03, 0.03) and durations fall in 1800 to 2599 ms.
        val amplitude = -0.03f + Math.random().toFloat() * 0.06f
        val duration = 1800 + (Math.random() * 800).toInt()
        animatable.animateTo(amplitude, tween(duration))
    }
}
