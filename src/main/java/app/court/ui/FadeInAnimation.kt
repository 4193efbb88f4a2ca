package app.court.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween

/** Resets [cardAlpha] to 0f, then fades it in over 700ms. */
internal suspend fun FadeInAnimation(
    cardAlpha: Animatable<Float, *>
) {
    // Snapping first restarts the fade from 0f even when an earlier run left it at 1f.
    cardAlpha.snapTo(0f)
    cardAlpha.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 700, easing = LinearOutSlowInEasing)
    )
}
