package splash

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draw block of one of the splash's pulsing dots: a filled [color] circle. */
class DotDraw(private val color: Color, private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawCircle(color)
    }
}
