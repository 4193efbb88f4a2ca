/*
 * Builds the enter/exit transform for animated content. Incoming content fades in while growing
 * from 85% scale, and outgoing content fades out while shrinking to 85%. The animation runs over
 * 200 ms, or takes no time at all when visible is true.
 */
package app.cosmetics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith

class FadeContentTransition(
    private val visible: Boolean,
) : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform {
        // A zero duration makes the swap instant.
        val duration = if (visible) 0 else 200
        return (fadeIn(tween(duration)) + scaleIn(tween(duration), initialScale = 0.85f)) togetherWith
            (fadeOut(tween(duration)) + scaleOut(tween(duration), targetScale = 0.85f))
    }
}
