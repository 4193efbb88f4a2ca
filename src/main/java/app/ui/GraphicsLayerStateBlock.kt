/*
 * Applies one animated float to a layer property, a horizontal offset or a drawing, with the
 * branch fixed by kind at construction. Reading the Animatable value inside invoke lets every
 * animation frame change the output. Only kinds 1 and 2 return a value; the rest return Unit after
 * mutating or drawing on the scope they are given.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class GraphicsLayerStateBlock(
    val state: Animatable<Float, AnimationVector1D>,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(obj: Any?): Any {
        when (this.kind) {
            0 -> (obj as GraphicsLayerScope).alpha = this.state.value
            // The value is rounded to whole pixels, so 12.4 gives IntOffset(12, 0).
            1, 2 -> return IntOffset(this.state.value.roundToInt(), 0)
            3 -> (obj as GraphicsLayerScope).translationX = this.state.value
            4, 5, 6, 8 -> {
                (obj as GraphicsLayerScope).scaleX = this.state.value
                // obj is already smart-cast to GraphicsLayerScope by the cast above, so both axes
                // get the same scale.
                obj.scaleY = this.state.value
            }
            7 -> {
                val w = (obj as DrawScope).size.width
                val h = obj.size.height
                // A single glow just above the middle, whose alpha reaches 0.14 when the value is
                // 1.
                obj.drawCircle(
                    brush = Brush.radialGradient(
                        listOf(Color(0xFFFF6B35).copy(alpha = this.state.value * 0.14f), Color.Transparent),
                        Offset(w * 0.5f, h * 0.42f),
                        h * 0.32f,
                    ),
                    radius = h * 0.32f,
                    center = Offset(w * 0.5f, h * 0.42f),
                )
            }
            9 -> (obj as GraphicsLayerScope).translationY = this.state.value
            else -> {
                val w = (obj as DrawScope).size.width
                val h = obj.size.height
                // The bar grows outward from the horizontal center: with width 200 and value 0.5
                // it runs from x 50 to 150, at 0 it has no length and at 1 it spans the full
                // width.
                val leftCenter = Offset((0.5f - this.state.value * 0.5f) * w, h / 2f)
                val rightCenter = Offset((this.state.value * 0.5f + 0.5f) * w, h / 2f)
                // A stroke as wide as the height, drawn along h / 2, covers the full height.
                obj.drawLine(
                    color = Color(0xFFFF6B35),
                    start = leftCenter,
                    end = rightCenter,
                    strokeWidth = h,
                )
            }
        }
        return Unit
    }
}
