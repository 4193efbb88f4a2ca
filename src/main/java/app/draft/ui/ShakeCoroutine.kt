/*
 * Shakes resetAnimatable side to side: three 10 to -10 swings of 45 ms legs, then back to 0, seven
 * sequential suspending steps.
 */
package app.draft.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState

suspend fun shakeCoroutine(skipAnimation: Boolean, resetAnimatable: Animatable<Float, AnimationVector1D>, listState: MutableIntState) {
    // Skipped entirely when listState is 0 or negative.
    if (listState.intValue > 0 && !skipAnimation) {
        var i = 0
        do {
            resetAnimatable.animateTo(10f, tween(45))
            resetAnimatable.animateTo(-10f, tween(45))
            i++
        } while (i < 3)
        resetAnimatable.animateTo(0f, tween(45))
    }
}
