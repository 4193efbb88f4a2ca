/*
 * Runs a scorer card's entry as one suspending chain. Each animateTo suspends until it finishes,
 * so the steps play strictly in turn, and onLockedChanged fires only after the final slide
 * completes. If the coroutine is cancelled, the chain stops before the callback.
 */
package app.court.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

/** Scorer card entry sequence: border, body, glow and scale animate in turn, then [dbCardSlide] settles to 0f.
 * When reduceMotion=true, the staged steps are replaced by a single wait and the slide finishes almost at once. */
internal suspend fun SequenceAnimation(
    reduceMotion: Boolean,
    borderAmountAnim: Animatable<Float, *>,
    borderAlphaAnim: Animatable<Float, *>,
    bodyAlphaAnim: Animatable<Float, *>,
    glowAlphaAnim: Animatable<Float, *>,
    scaleAnim: Animatable<Float, *>,
    dbCardSlide: Animatable<Float, *>,
    onLockedChanged: () -> Unit
) {
    if (!reduceMotion) {
        borderAmountAnim.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 350, easing = LinearOutSlowInEasing)
        )
        borderAlphaAnim.animateTo(
            targetValue = 1f,
            animationSpec = spring(
                dampingRatio = 0.5f,
                stiffness = 200f
            )
        )
        delay(80)
        bodyAlphaAnim.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 300)
        )
        // The glow animates toward 0f, so it fades out from whatever value the caller set.
        glowAlphaAnim.animateTo(
            targetValue = 0f,
            animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing)
        )
        scaleAnim.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing)
        )
        delay(650)
    } else {
        // Reduced motion only waits 500 ms and leaves the other animatables at their current
        // values.
        delay(500)
    }

    // A 1 ms tween still goes through animateTo, so dbCardSlide ends at exactly 0f in both modes.
    dbCardSlide.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = if (reduceMotion) 1 else 280)
    )

    onLockedChanged()
}
