/*
 * Plays one pulse: the value moves to 0.25 in 220 ms, then to 0.55 in 180 ms, then back to 0 over
 * 1300 ms.
 */
package app.court.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun PulseSequenceJob(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(0.25f, tween(220))
    animatable.animateTo(0.55f, tween(180))
    animatable.animateTo(0.0f, tween(1300))
}
