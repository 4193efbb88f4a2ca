package splash

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/**
 * Graphics-layer block of one letter of the splash word. [letterState] is the ball's position in
 * letters (-1 before the first): a letter fades in as the ball comes within one letter of it and
 * hops up (at most 8 dp) while the ball is over it.
 */
class LetterOffset(private val letterState: State<Float>, private val index: Int, private val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        val distance = letterState.value - index
        scope.alpha = (distance + 1f).coerceIn(0f, 1f)
        val near = 1f - abs(distance).coerceAtMost(1f)
        scope.translationY = -with(scope) { 8.dp.toPx() } * near
    }
}
