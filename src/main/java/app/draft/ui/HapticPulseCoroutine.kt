/*
 * Springs pan to 1 unless reduceMotion is set, suspending until it settles, then always fires
 * haptic feedback on view.
 */
package app.draft.ui

import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

suspend fun hapticPulseCoroutine(reduceMotion: Boolean, pan: Animatable<Float, AnimationVector1D>, view: View) {
    if (!reduceMotion) {
        pan.animateTo(1f, spring(0.55f, 200f))
    }
    view.performHapticFeedback(0)
}
