/*
 * Draws integer values as a polyline scaled to fill the canvas, lowest value at the bottom, plus a
 * dot on the last point.
 */
package app.betting

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

class LineChartDrawer (
    private val values: List<Int>,
    private val lowColor: Color,
    private val highColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(size: DrawScope) {
        // values must be non-empty, since min, max, first and last all need an element.
        val min = values.min().toFloat()
        val max = values.max().toFloat()
        // The floor of 1 keeps a flat series from dividing by zero, and every point then sits on
        // the bottom edge.
        val range = (max - min).coerceAtLeast(1f)

        val points =values.mapIndexed { idx, v ->
            val x = if (values.size > 1) idx / (values.size-1).toFloat() else 0f
            // Values 10, 20 and 15 on a 100-high canvas give a range of 10 and y values of 100, 0
            // and 50, at zero, half and full width.
            val y = size.size.height - (size.size.height * ((v - min) / range))
            Offset(size.size.width * x, y)
        }

        // Colour depends on whether the series ended at or above its start
        val color = if (values.last() >= values.first()) lowColor else highColor

        points.indices.forEach { i ->
            if (i < points.size - 1) {
                size.drawLine(
                    start = points[i],
                    end = points[i + 1],
                    color = color,
                    strokeWidth = 3f,
                    cap = StrokeCap.Round
                )
            }
        }

        // Dot at the end
        size.drawCircle(
            color = color,
            radius = 4f,
            center = points.last()
        )
    }
}
