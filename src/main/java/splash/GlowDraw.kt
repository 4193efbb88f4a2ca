package splash

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Draw block of the splash's background glow: a radial [color] glow faded by [alpha]. */
class GlowDraw(private val kind: Int, private val color: Color, private val alpha: State<Float>) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val radius = size.minDimension * 0.6f
            drawCircle(
                Brush.radialGradient(listOf(color.copy(alpha = 0.35f * alpha.value), Color.Transparent), center, radius),
                radius, center,
            )
        }
    }
}
