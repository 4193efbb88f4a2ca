/*
 * Suspends while animating the value to 1 over 1200 milliseconds using the default tween easing.
 */
package app.court.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun FadeInJob(animatable: Animatable<Float, AnimationVector1D>) {
    animatable.animateTo(1f, tween(1200))
}
