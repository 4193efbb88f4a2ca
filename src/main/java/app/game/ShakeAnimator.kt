/*
 * Shakes the Animatable three times between +10 and −10, then returns it to 0, with each of the
 * seven steps lasting 45 ms (315 ms in all).
 */
package app.game

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState

internal suspend fun shakeAnimator(looping: Boolean, target: Animatable<Float, AnimationVector1D>, state: MutableIntState) {
    // Nothing runs when the count is zero or below, or when looping is true.
    if (state.intValue <= 0 || looping) {
        return
    } else {
        repeat(3) {
            target.animateTo(10f, tween(45))
            target.animateTo(-10f, tween(45))
        }
        target.animateTo(0f, tween(45))
    }
}
