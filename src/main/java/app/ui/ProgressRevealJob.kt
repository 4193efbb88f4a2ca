/*
 * Drives a reveal offset. With no current squad, or when instant, it jumps straight to 0;
 * otherwise it jumps to 90 and springs back to 0.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import app.model.DraftState

suspend fun progressReveal(
    state: DraftState,
    instant: Boolean,
    animatable: Animatable<Float, AnimationVector1D>
) {
    val squad = state.currentSquad
    if (squad == null || instant) {
        animatable.snapTo(0f)
        return
    }

    animatable.snapTo(90f)
    animatable.animateTo(
        0f,
        spring(
            dampingRatio = 0.7f,
            stiffness = 300f
        )
    )
}
