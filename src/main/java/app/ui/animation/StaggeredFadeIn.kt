package app.ui.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * A screen section that fades in and slides from [offset] dp (negative = from above) to its place
 * once [visible] turns true; the screens raise [visible] step by step so sections appear in turn.
 * A section that is visible from its first composition fades in too.
 */
@Composable
fun StaggeredFadeIn(visible: Boolean, offset: Int = -16, content: @Composable () -> Unit) {
    val offsetPx = with(LocalDensity.current) { offset.dp.roundToPx() }
    val visibleState = remember { MutableTransitionState(false) }
    visibleState.targetState = visible
    AnimatedVisibility(
        visibleState = visibleState,
        enter = fadeIn() + slideInVertically { offsetPx },
    ) {
        content()
    }
}
