package splash

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The splash's intro, launched once. With reduced motion it only makes sure the phase is 2 (all
 * shown). Otherwise: phase 1 (glow and word fade in), then the ball hops from letter to letter
 * over [title] (one hop of 260 ms each), then phase 2 (subtitle and dots).
 */
class IntroEffect(
    private val reduceMotion: Boolean,
    private val title: String,
    private val letterAnimation: Animatable<Float, AnimationVector1D>,
    private val ballAnimation: Animatable<Float, AnimationVector1D>,
    private val phase: MutableIntState,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (reduceMotion) {
            phase.intValue = 2
            return
        }
        delay(150L)
        phase.intValue = 1
        for (index in title.indices) {
            val hop = scope.launch { letterAnimation.animateTo(index.toFloat(), tween(HOP_MS, easing = LinearEasing)) }
            ballAnimation.snapTo(0f)
            ballAnimation.animateTo(1f, tween(HOP_MS, easing = LinearEasing))
            hop.join()
        }
        phase.intValue = 2
    }

    private companion object {
        const val HOP_MS = 260
    }
}
