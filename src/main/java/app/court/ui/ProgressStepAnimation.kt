/*
 * Moves a shared step counter to an index. The counter drops back without animation, but a forward
 * step plays an overshoot from 1.5 down to 1 before it is recorded.
 */
package app.court.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState

class ProgressStepAnimation(
    private val isReversed: Boolean,
    private val index: Int,
    private val progress: Animatable<Float, AnimationVector1D>,
    private val counter: MutableIntState,
) {

    suspend fun run() {
                if (isReversed) {
                    counter.intValue = index
                    return
                }
                // For example, with the counter at 2, index 2 or lower just sets it, while index 3
                // animates.
                if (index <= counter.intValue) {
                    counter.intValue = index
                    return
                }
                progress.snapTo(1.5f)
                progress.animateTo(1f, tween(350, easing = EaseOutCubic))
                // This runs only after the settle finishes, so a cancelled run leaves the old step
                // and the next forward index animates again.
                counter.intValue = index
            }
}
