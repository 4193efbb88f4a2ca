/*
 * Drives a background from an infinite transition: shift runs from 0 to 1 and back, six seconds
 * each way, and sets the top and bottom stops of a three-stop gradient.
 */
package app.ui.animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.lerp
import androidx.compose.runtime.getValue

/** Fills the background with a vertical gradient of the theme's colours that slowly shifts. */
fun Modifier.animatedGradientBackground(): Modifier = composed {
    val transition = rememberInfiniteTransition(label = "gradient")
    val shift by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(6000, easing = LinearEasing), RepeatMode.Reverse),
        label = "gradientShift",
    )
    val colors = MaterialTheme.colorScheme
    // The top's blend toward primaryContainer rises from 15% to 40% while the bottom's toward
    // secondaryContainer falls from 40% to 15%, so the tint moves between the ends; the middle
    // stop stays plain surface.
    val top = lerp(colors.surface, colors.primaryContainer, 0.15f + 0.25f * shift)
    val bottom = lerp(colors.surface, colors.secondaryContainer, 0.4f - 0.25f * shift)
    background(Brush.verticalGradient(listOf(top, colors.surface, bottom)))
}
