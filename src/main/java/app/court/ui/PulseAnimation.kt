package app.court.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

/** Score pulse: sets the phase to 1, steps [scoreScale] through each character index,
 *  flashes [forAlpha] in and out, then sets the phase to 2. Does nothing when reduceMotion=true. */
internal suspend fun PulseAnimation(
    reduceMotion: Boolean,
    displayScoreText: String,
    scoreScale: Animatable<Float, *>,
    forAlpha: Animatable<Float, *>,
    pulsePhase: MutableIntState
) {
    // Returns before pulsePhase is written, so under reduced motion the phase never becomes 1 or
    // 2.
    if (reduceMotion) return
    delay(400)
    pulsePhase.intValue = 1
    delay(200)
    // Each step has scoreScale end on that index. For "12" it animates to 0f, then 1f, and ends at
    // length minus one. An empty string skips the loop and leaves scoreScale unchanged.
    for (i in displayScoreText.indices) {
        scoreScale.animateTo(
            targetValue = i.toFloat(),
            animationSpec = tween(
                durationMillis = 260,
                easing = FastOutSlowInEasing
            )
        )
        // pause between characters, not after the last one
        if (i < displayScoreText.length - 1) {
            delay(50)
        }
    }
    delay(150)
    // Flash in over 180ms and back out over 220ms, so forAlpha always ends at 0f.
    forAlpha.animateTo(
        targetValue = 1.0f,
        animationSpec = tween(
            durationMillis = 180,
            easing = CubicBezierEasing(0f, 0f, 0.2f, 1f)
        )
    )

    forAlpha.animateTo(
        targetValue = 0f,
        animationSpec = tween(
            durationMillis = 220,
            easing = FastOutSlowInEasing
        )
    )
    // For "12" the whole pulse lasts 1920ms before the phase becomes 2.
    delay(400)
    pulsePhase.intValue = 2
}
