/*
 * Paints one of three fixed vector figures onto the Compose DrawScope passed to invoke, with the
 * figure chosen by caseIndex at construction. Each draw call unpacks primaryColor or
 * secondaryColor through color(). Case 0 fills the canvas and then strokes shapes placed by
 * dp-based insets. Case 1 sizes a circle, two crossing lines and two side arcs from the smaller
 * canvas side. Every other index draws bezier strands, a rim oval and an arc-trimmed circle, all
 * scaled by canvas width and height, and every branch returns Unit.
 */
package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Canvas drawing lambdas; [caseIndex] selects which drawing runs.
 */
/** The colours are packed Compose colours (Color.value.toLong()). */
class DrawingLambdas(
    @JvmField val primaryColor: Long,
    @JvmField val secondaryColor: Long,
    @JvmField val caseIndex: Int,
) : (Any) -> Any {
    /**
     * toULong keeps all 64 bits, so a value made by Color.value.toLong() turns back into the same
     * Color.
     */
    private fun color(packed: Long) = Color(packed.toULong())

    /**
     * Every branch casts p1 to DrawScope. Any caseIndex other than 0 or 1 draws the last figure.
     */
    override fun invoke(p1: Any): Any {
        when (caseIndex) {
            0 -> {
                p1 as DrawScope
                val width: Float = p1.size.width
                val height: Float = p1.size.height
                // Converts dp to pixels with the scope's density, so at density 2.0 the 1.6dp
                // stroke is 3.2px wide.
                val lineWidth: Float = p1.run { 1.6f.dp.toPx() }
                val stroke = Stroke(width = lineWidth, cap = StrokeCap.Round)
                val inset = p1.run { 10f.dp.toPx() }
                val origin = Offset(0.0f, 0.0f)
                val canvasSize = p1.size
                // The fill has to come first because each later draw call paints over what is
                // already on the canvas.
                p1.drawRect(color(this.primaryColor), origin, canvasSize)
                val insetOffset = Offset(inset, inset)
                val doubleInset = 2f * inset
                // Every side shrinks by the inset, so a 200x300 canvas with a 20px inset gives an
                // outline at (20, 20) sized 160x260.
                val innerSize = Size(width - doubleInset, height - doubleInset)
                val lineColor = this.secondaryColor
                p1.drawRect(color(lineColor), insetOffset, innerSize, style = stroke)
                val spotY = p1.run { 14f.dp.toPx() } + inset
                val centerX = width / 2f
                // The line is 44dp long, centred on centerX and lying on the inset edge, and it is
                // 1.5 times as thick as the stroke.
                p1.drawLine(color(lineColor), Offset(centerX - p1.run { 22f.dp.toPx() }, inset), Offset(p1.run { 22f.dp.toPx() } + centerX, inset), 1.5f * lineWidth)
                p1.drawCircle(color(lineColor), p1.run { 5f.dp.toPx() }, Offset(centerX, spotY), style = stroke)
                val boxWidth = width * 0.34f
                val boxHeight = height * 0.3f
                // The box is centred horizontally: a width of 200 gives a boxWidth of 68 and a
                // left edge at 66.
                p1.drawRect(color(lineColor), Offset((width - boxWidth) / 2f, inset), Size(boxWidth, boxHeight), style = stroke)
                // The circle's centre sits on the box's bottom edge and its radius is half the box
                // width, so its upper half lies over the box.
                p1.drawCircle(color(lineColor), boxWidth / 2f, Offset(centerX, inset + boxHeight), style = stroke)
                val arcRadius = width * 0.46f
                val arcTopLeft = Offset(centerX - arcRadius, spotY - arcRadius)
                val arcDiameter = arcRadius * 2f
                // Compose measures angles clockwise from the 3 o'clock position, so 20° through
                // 160° is the lower curve around (centerX, spotY). With a width of 200 the radius
                // is 92 and the bounds are 184 square.
                p1.drawArc(color(lineColor), 20.0f, 140.0f, false, arcTopLeft, Size(arcDiameter, arcDiameter), style = stroke)
                return Unit
            }
            1 -> {
                p1 as DrawScope
                // Using minDimension keeps the circle inside a non-square canvas, so 100x80 gives
                // a radius of 40.
                val radius: Float = p1.size.minDimension / 2.0f
                val center = Offset(p1.size.width / 2.0f, p1.size.height / 2.0f)
                p1.drawCircle(color(this.primaryColor), radius, center)
                val left = Offset(center.x - radius, center.y)
                val right = Offset(center.x + radius, center.y)
                // The width scales with the radius, so a radius of 40 gives 5.6px lines.
                val lineWidth = radius * 0.14f
                val lineColor = this.secondaryColor
                p1.drawLine(color(lineColor), left, right, lineWidth)
                p1.drawLine(color(lineColor), Offset(center.x, center.y - radius), Offset(center.x, center.y + radius), lineWidth)
                val leftStroke = Stroke(width = lineWidth)
                val arcTopLeft = Offset(center.x - radius, center.y - radius)
                val diameter = 2 * radius
                // This arc runs from -40° to 40°, on the right side of the circle. The next arc
                // runs from 140° to 220°, on the left side.
                p1.drawArc(color(lineColor), -40.0f, 80.0f, false, arcTopLeft, Size(diameter, diameter), style = leftStroke)
                val rightStroke = Stroke(width = lineWidth)
                p1.drawArc(color(lineColor), 140.0f, 80.0f, false, Offset(center.x - radius, center.y - radius), Size(diameter, diameter), style = rightStroke)
                return Unit
            }
            else -> {
                p1 as DrawScope
                val width: Float = p1.size.width
                val height: Float = p1.size.height
                val topY = height * 0.28f
                val centerX = width * 0.5f
                val halfWidth = width * 0.34f
                // Both stroke widths are fractions of the canvas width, so the figure keeps its
                // look at any size.
                val rimStroke = Stroke(width = 0.035f * width, cap = StrokeCap.Round)
                val netStroke = Stroke(width = 0.014f * width)
                val bottomY = height * 0.66f
                // Seven net strands converging from the rim towards the bottom.
                for (i in 0..6) {
                    val fraction = i.toFloat() / 6
                    // Strand starts are spread over the full rim and ends over a band
                    // 0.64·halfWidth wide. With a width of 100, i=0 runs from x=16 to x≈39.1 and
                    // i=6 from x=84 to x≈60.9.
                    val startX = halfWidth * 2.0f * fraction + (centerX - halfWidth)
                    val endX = 0.64f * halfWidth * fraction + (centerX - 0.32f * halfWidth)
                    val path = Path()
                    path.moveTo(startX, topY)
                    // The control point sits 3% of the height below the vertical midpoint, and
                    // because y grows downward each strand sags slightly.
                    path.quadraticBezierTo((startX + endX) / 2.0f, 0.03f * height + (topY + bottomY) / 2.0f, endX, bottomY)
                    p1.drawPath(path, color(this.primaryColor), style = netStroke)
                }
                for (number in listOf(0.36f, 0.56f)) {
                    val fraction = number.toFloat()
                    val lineY = (bottomY - topY) * fraction + topY
                    // Lower lines are shorter: at 0.36 the half length is 0.802·halfWidth and at
                    // 0.56 it is 0.692·halfWidth.
                    val halfLength = (1.0f - fraction * 0.55f) * halfWidth
                    p1.drawLine(color(this.primaryColor).copy(alpha = color(this.primaryColor).alpha * 0.6f), Offset(centerX - halfLength, lineY), Offset(halfLength + centerX, lineY), 0.008f * width)
                }
                // The oval is centred vertically on topY, with a height of 5.6% of the canvas
                // height.
                val rimTopLeft = Offset(centerX - halfWidth, topY - 0.028f * height)
                val rimSize = Size(halfWidth * 2.0f, 0.056f * height)
                val accentColor = this.secondaryColor
                p1.drawOval(color(accentColor), rimTopLeft, rimSize, style = rimStroke)
                // The alpha is set to 0.55 whatever the accent colour's own alpha is.
                val fadedColor = color(accentColor).copy(alpha = 0.55f)
                val circleX = 0.62f * width
                val circleY = height * 0.2f
                val circleRadius = width * 0.19f
                for (ring in 0 until 2) {
                    val ringIndex = ring.toFloat()
                    // Ring 0 has a radius of 1.35·circleRadius and an alpha of 0.55, and ring 1
                    // has 1.65·circleRadius and an alpha of 0.35. Both sweep 70° starting at 160°.
                    val ringRadius = (0.3f * ringIndex + 1.35f) * circleRadius
                    val ringColor = fadedColor.copy(alpha = fadedColor.alpha - ringIndex * 0.2f)
                    val ringTopLeft = Offset(circleX - ringRadius, circleY - ringRadius)
                    val ringDiameter = ringRadius * 2.0f
                    p1.drawArc(ringColor, 160.0f, 70.0f, false, ringTopLeft, Size(ringDiameter, ringDiameter), style = Stroke(width = width * 0.02f, cap = StrokeCap.Round))
                }
                // The seam width is 13% of the circle radius and is shared by the outline, the
                // cross lines and the seam arcs.
                val seamWidth = circleRadius * 0.13f
                val circleStroke = Stroke(width = seamWidth, cap = StrokeCap.Round)
                p1.drawCircle(color(accentColor), circleRadius, Offset(circleX, circleY), style = circleStroke)
                p1.drawLine(color(accentColor), Offset(circleX - circleRadius, circleY), Offset(circleX + circleRadius, circleY), seamWidth)
                p1.drawLine(color(accentColor), Offset(circleX, circleY - circleRadius), Offset(circleX, circleY + circleRadius), seamWidth)
                val seamRadius = circleRadius * 1.1f
                val seamLeft = circleX - seamRadius
                val seamTop = circleY - seamRadius
                val seamTopLeft = Offset(seamLeft, seamTop)
                val seamDiameter = seamRadius * 2
                // The two arcs face each other across the circle, one at 200–260° and one at
                // 20–80°. A radius of 1.1x puts them just outside the outline.
                p1.drawArc(color(accentColor), 200.0f, 60.0f, false, seamTopLeft, Size(seamDiameter, seamDiameter), style = circleStroke)
                p1.drawArc(color(accentColor), 20.0f, 60.0f, false, Offset(seamLeft, seamTop), Size(seamDiameter, seamDiameter), style = circleStroke)
                return Unit
            }
        }
    }
}
