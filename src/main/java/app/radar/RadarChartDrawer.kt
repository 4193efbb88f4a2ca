/*
 * Draws a radar chart into a Compose DrawScope: four grid rings, spokes from the centre, a filled
 * and outlined data polygon, and one label per axis. Every point comes from
 * AppUiUtils.pointOnCircle with the same step, centre and radius r. Only the axis index and the
 * last argument change, which is the ring fraction, the data value or 1.22 for labels.
 */
package app.radar

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose2.AppUiUtils

class RadarChartDrawer(
    private val axes: List<RadarAxis>,
    private val gridColor: Color,
    private val scale: Float,
    private val fillColor: Color,
    private val strokeColor: Color,
    private val textColor: Color,
    ) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val n = axes.size
        // A polygon needs at least three vertices, so with fewer axes nothing is drawn, not even
        // the grid.
        if (n < 3) return
        with(drawScope) {
            val centre = Offset(size.width / 2f, size.height / 2f)
            // Taking 0.68 of half the shorter side leaves room for labels drawn with factor 1.22;
            // a 300×400 area gives r = 102, with labels about 124 px out.
            val r = size.minDimension / 2f * 0.68f
            // This is the angle between adjacent spokes in radians; five axes give 2π/5 ≈ 1.257.
            val step = 2.0 * Math.PI / n.toDouble()
            // Concentric grid rings at 25 %, 50 %, 75 % and 100 %
            for (lvl in 1..4) {
                val frac = lvl.toFloat() / 4f
                val ringPath = Path()
                for (i in 0 until n) {
                    val pt =
                        AppUiUtils.pointOnCircle(step, centre, r, i, frac)
                    if (i == 0) {
                        ringPath.moveTo(pt.x, pt.y)
                    } else {
                        ringPath.lineTo(pt.x, pt.y)
                    }
                }
                ringPath.close()
                drawPath(
                    path = ringPath,
                    color = gridColor,
                    style = Stroke(width = 1.dp.toPx()),
                )
            }
            for (i in 0 until n) {
                drawLine(
                    color = gridColor,
                    start = centre,
                    end = AppUiUtils.pointOnCircle(step, centre, r, i, 1f),
                    strokeWidth = 1.dp.toPx(),
                )
            }
            val dataPath = Path()
            for (i in 0 until n) {
                // The value is clamped to 0..100, then turned into a fraction times scale; value
                // 80 with scale 0.9 gives 0.72.
                val raw = axes[i].value.coerceIn(0, 100)
                val rNorm = (raw.toFloat() / 100f) * scale
                val pt =
                    AppUiUtils.pointOnCircle(step, centre, r, i, rNorm)
                if (i == 0) {
                    dataPath.moveTo(pt.x, pt.y)
                } else {
                    dataPath.lineTo(pt.x, pt.y)
                }
            }
            dataPath.close()
            // The fill goes first and the 2.5 dp outline on top, so the edge stays visible over
            // the fill colour.
            drawPath(path = dataPath, color = fillColor)
            drawPath(
                path = dataPath,
                color = strokeColor,
                style = Stroke(width = 2.5f.dp.toPx()),
            )
            // Text is drawn through the native canvas, which needs an android.graphics.Paint;
            // CENTER alignment centres each label horizontally on its point.
            val labelPaint =
                Paint().apply {
                    color = textColor.toArgb()
                    textAlign = Paint.Align.CENTER
                    textSize = 12.sp.toPx()
                    isAntiAlias = true
                }
            for (i in 0 until n) {
                val labelPt =
                    AppUiUtils.pointOnCircle(step, centre, r, i, 1.22f)
                // The label shows the raw value rather than the clamped one, so 150 prints as 150
                // while its vertex sits at the 100 mark.
                drawContext.canvas.nativeCanvas.drawText(
                    "${axes[i].label} ${axes[i].value}",
                    labelPt.x,
                    labelPt.y,
                    labelPaint,
                )
            }
        }
    }
}
