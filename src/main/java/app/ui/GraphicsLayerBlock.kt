/*
 * Turns one observed numeric state into a single graphics effect chosen by kind: a vertical offset
 * from a density, two faint glows drawn on a draw scope, or a uniform scale on a graphics layer.
 * Because state.value is read inside invoke, the effect follows the state each time it runs, and
 * only kind 9 returns something other than Unit.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

class GraphicsLayerBlock(
    val state: State<Number>,
    val kind: Int,
) : (Any?) -> Any {
    /**
     * The argument must be the type the kind expects (Density, DrawScope or GraphicsLayerScope),
     * or the cast throws ClassCastException.
     */
    override fun invoke(other: Any?): Any {
        when (kind) {
            9 -> {
                val density = other as Density
                // The value is truncated to whole dp before conversion, so 4.7 at density 2 yields
                // IntOffset(0, 8).
                return with(density) { IntOffset(0, state.value.toInt().dp.roundToPx()) }
            }
            10 -> {
                val scope = other as DrawScope
                val w = scope.size.width
                val h = scope.size.height
                // Each glow fades from a fixed color to transparent, with alpha proportional to
                // the state, so at value 1 the first peaks at 0.09.
                scope.drawCircle(
                    brush = Brush.radialGradient(
                        listOf(Color(0xFFFF6B35).copy(alpha = state.value.toFloat() * 0.09f), Color.Transparent),
                        Offset(w * 0.2f, h * 0.3f),
                        h * 0.5f,
                    ),
                    radius = h * 0.5f,
                    center = Offset(w * 0.2f, h * 0.3f),
                )
                // The second glow sits lower right and is weaker, reaching 0.06 alpha at value 1.
                scope.drawCircle(
                    brush = Brush.radialGradient(
                        listOf(Color(0xFFCC5528).copy(alpha = state.value.toFloat() * 0.06f), Color.Transparent),
                        Offset(w * 0.8f, h * 0.7f),
                        h * 0.4f,
                    ),
                    radius = h * 0.4f,
                    center = Offset(w * 0.8f, h * 0.7f),
                )
            }
            else -> {
                val layer = other as GraphicsLayerScope
                layer.scaleX = state.value.toFloat()
                layer.scaleY = state.value.toFloat()
            }
        }
        // Kind 10 and the fallback only act on their scope, so they return Unit.
        return Unit
    }
}
