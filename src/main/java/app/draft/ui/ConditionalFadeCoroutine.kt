package app.draft.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

suspend fun conditionalFadeCoroutine(isComplete: Boolean, pan: Animatable<Float, AnimationVector1D>) {
    if (isComplete) {
        // Animates only a completed answer; otherwise pan keeps its value.
        pan.animateTo(1f, spring(0.55f, 380f))
    }
}
