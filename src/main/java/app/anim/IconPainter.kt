/*
 * Draws one of 24 icon shapes onto a Compose DrawScope: 23 numbered variants plus a fallback for
 * any other value, all tinted with one packed color. The object is used as a plain function value.
 * invoke receives the draw target as Any?, casts it to DrawScope in whichever branch runs, reads
 * the current size, and issues a fixed series of circle, line, arc, rect and path calls before
 * returning Unit. Positions are fractions of width and height, but most stroke widths and radii
 * scale with width alone, so the parts line up exactly only on a square canvas. Nothing is stored
 * between calls, so the same instance can be invoked again on every redraw.
 */
package app.anim

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Canvas draw block for a small icon. [variant] picks the shape, [color] is the packed
 * value of the Compose [Color] it is drawn in. Coordinates are fractions of the canvas size.
 */
class IconPainter(val color: Long, val variant: Int) : (Any?) -> Any? {

    /**
     * The target must be a DrawScope; any other value, null included, makes the cast in the chosen
     * branch throw before anything is drawn. Each branch rebuilds the Color from color.toULong(),
     * which keeps the Long's 64 bits unchanged, so a negative Long still maps to its packed color.
     */
    override fun invoke(target: Any?): Any? {
        // Variants 0 to 22 each draw a fixed shape; every other value, negative ones included,
        // falls to the else branch.
        when (variant) {
            0 -> {
                val scope = target as DrawScope
                // With no radius or center given, drawCircle uses half the smaller side around the
                // canvas centre, so on a 100 by 60 canvas this fills a disc of radius 30 at (50,
                // 30).
                scope.drawCircle(Color(color.toULong()))
            }
            1 -> {
                val scope = target as DrawScope
                val w = scope.size.width
                val h = scope.size.height

                // The filled outline runs along a top edge at 0.15h from 0.28w to 0.72w, down to
                // (0.66w, 0.5h), along a curve back to (0.34w, 0.5h), and close() returns it to
                // the start.
                val path = Path()
                val top = 0.15f * h
                path.moveTo(0.28f * w, top)
                path.lineTo(0.72f * w, top)
                val rimX = 0.66f * w
                val midY = h * 0.5f
                path.lineTo(rimX, midY)
                val bowlY = h * 0.62f
                val leftX = w * 0.34f
                // Both control points sit at 0.62h, so the curve sags below midY without reaching
                // 0.62h: at t = 0.5 the cubic gives 0.5·0.25 + 0.62·0.75 = 0.59h.
                path.cubicTo(rimX, bowlY, leftX, bowlY, leftX, midY)
                path.close()
                val tint = Color(color.toULong())
                scope.drawPath(path, tint)

                val handleWidth = 0.06f * w
                val handleTop = h * 0.18f
                val handleTopLeft = Offset(handleWidth, handleTop)
                val handleW = w * 0.24f
                val handleH = 0.24f * h
                // Arc angles are degrees measured clockwise from the positive x axis because y
                // grows downward, so 100 to 260 is the left side of a box spanning 0.06w to 0.30w;
                // useCenter false with a Stroke draws only the curve. The box's left x reuses
                // handleWidth, so changing the stroke width also moves this arc.
                scope.drawArc(tint, 100f, 160f, false, handleTopLeft, Size(handleW, handleH), style = Stroke(handleWidth))
                val rightX = w * 0.7f
                // -80 to 80 is the right side of a box from 0.70w to 0.94w at the same height,
                // mirroring the left arc.
                scope.drawArc(tint, -80f, 160f, false, Offset(rightX, handleTop), Size(handleW, handleH), style = Stroke(handleWidth))

                val stemX = w * 0.5f
                val stemTop = Offset(stemX, 0.6f * h)
                val stemBottomY = 0.75f * h
                val stemBottom = Offset(stemX, stemBottomY)
                val stemWidth = w * 0.08f
                // With the line drawn last, at the same x and width, this makes one vertical bar
                // from 0.6h to 0.88h; the round caps hide the join at 0.75h.
                scope.drawLine(tint, stemTop, stemBottom, stemWidth, cap = StrokeCap.Round)
                val baseY = h * 0.88f
                // rightX is shared with the right arc, so moving that arc also changes where this
                // 0.3w to 0.7w base line ends.
                scope.drawLine(tint, Offset(0.3f * w, baseY), Offset(rightX, baseY), w * 0.1f, cap = StrokeCap.Round)
                scope.drawLine(tint, Offset(stemX, stemBottomY), Offset(stemX, baseY), stemWidth, cap = StrokeCap.Round)
            }
            2 -> {
                val scope = target as DrawScope
                val w = scope.size.width
                val h = scope.size.height
                val sw = w * 0.11f
                val lowY = 0.7f * h
                val start = Offset(w * 0.1f, lowY)
                val midY = h * 0.5f
                val end = Offset(0.42f * w, midY)
                val tint = Color(color.toULong())

                // drawLine defaults to a butt cap, so both segments end flat; they rise from 0.7h
                // at the outer edges and stop 0.08w either side of the centre, where the dot of
                // radius 0.09w covers the gap.
                scope.drawLine(tint, start, end, sw)
                scope.drawLine(tint, Offset(0.9f * w, lowY), Offset(0.58f * w, midY), sw)
                scope.drawCircle(tint, 0.09f * w, Offset(w * 0.5f, h * 0.46f))
            }
            3 -> {
                val scope = target as DrawScope
                val w = scope.size.width
                val h = scope.size.height
                val sw = w * 0.08f
                val style = Stroke(sw, cap = StrokeCap.Round)
                val left = w * 0.14f
                val topLeft = Offset(left, 0.2f * h)
                // The box spans 0.14w to 0.86w and 0.2h to 0.88h; its right edge matches the end
                // of the bar at barY.
                val boxSize = Size(0.72f * w, h * 0.68f)
                // The corner radius equals the stroke width, so corners round in step with line
                // thickness.
                val corner = CornerRadius(sw, sw)
                val tint = Color(color.toULong())
                scope.drawRoundRect(tint, topLeft, boxSize, corner, style)

                val barY = h * 0.4f
                scope.drawLine(tint, Offset(left, barY), Offset(0.86f * w, barY), sw)
                val ringLeftX = 0.32f * w
                val ringTop = 0.12f * h
                val ringStart = Offset(ringLeftX, ringTop)
                val ringBottom = 0.28f * h
                // Each upright runs from 0.12h to 0.28h, crossing the box's top edge at 0.2h so it
                // sticks out above it.
                scope.drawLine(tint, ringStart, Offset(ringLeftX, ringBottom), sw, cap = StrokeCap.Round)
                val ringRightX = 0.68f * w
                scope.drawLine(tint, Offset(ringRightX, ringTop), Offset(ringRightX, ringBottom), sw, cap = StrokeCap.Round)
                scope.drawCircle(tint, w * 0.05f, Offset(w * 0.5f, h * 0.63f))
            }
            4 -> {
                val scope = target as DrawScope
                val w = scope.size.width
                val h = scope.size.height
                val sw = w * 0.09f
                val style = Stroke(sw, cap = StrokeCap.Round, join = StrokeJoin.Round)

                // The path is never closed, so only the stroked three-segment polyline appears;
                // round joins smooth its two bends.
                val path = Path()
                path.moveTo(w * 0.14f, h * 0.78f)
                path.lineTo(w * 0.4f, h * 0.5f)
                path.lineTo(0.58f * w, 0.66f * h)
                val tipX = 0.86f * w
                val tipY = 0.24f * h
                path.lineTo(tipX, tipY)
                val tint = Color(color.toULong())
                scope.drawPath(path, tint, style = style)

                // Both strokes start at the polyline's last point (0.86w, 0.24h), one running
                // 0.24w left and one 0.24h down, forming a right-angled head on the line's end.
                scope.drawLine(tint, Offset(w * 0.62f, tipY), Offset(tipX, tipY), sw, cap = StrokeCap.Round)
                scope.drawLine(tint, Offset(tipX, tipY), Offset(tipX, h * 0.48f), sw, cap = StrokeCap.Round)
            }
            5 -> {
                val scope = target as DrawScope
                val w = scope.size.width
                val h = scope.size.height

                // A six-vertex polygon filled with drawPath's default Fill style; close() adds the
                // last edge back to (0.58w, 0.05h).
                val bolt = Path()
                bolt.moveTo(w * 0.58f, 0.05f * h)
                val midY = 0.58f * h
                bolt.lineTo(w * 0.2f, midY)
                bolt.lineTo(0.46f * w, midY)
                bolt.lineTo(0.38f * w, 0.95f * h)
                val upperY = h * 0.4f
                bolt.lineTo(w * 0.8f, upperY)
                bolt.lineTo(w * 0.54f, upperY)
                bolt.close()
                scope.drawPath(bolt, Color(color.toULong()))
            }
            6 -> {
                val scope = target as DrawScope
                val w = scope.size.width
                val h = scope.size.height
                val sw = w * 0.1f
                val style = Stroke(sw, cap = StrokeCap.Round)
                val baseY = h * 0.85f
                val baseStart = Offset(0.15f * w, baseY)
                val baseEnd = Offset(0.85f * w, baseY)
                val tint = Color(color.toULong())

                scope.drawLine(tint, baseStart, baseEnd, sw)
                val midX = w * 0.5f
                // The ring has radius 0.14w at height 0.32h, so on a 100 by 100 canvas its
                // centreline bottoms out at 32 + 14 = 46, exactly where the post below starts; on
                // a non-square canvas the two stop meeting.
                scope.drawCircle(tint, w * 0.14f, Offset(midX, 0.32f * h), style = style)
                scope.drawLine(tint, Offset(midX, h * 0.46f), Offset(midX, baseY), sw)
            }
            7 -> {
                val scope = target as DrawScope
                val w = scope.size.width
                val h = scope.size.height

                // The radius follows the smaller side while both strokes follow the width; on a
                // 100 by 100 canvas the radius is 38, the inner ring 23.56, and the vertical line
                // runs from y 31 to 69.
                val radius = scope.size.minDimension * 0.38f
                val center = Offset(w * 0.5f, h * 0.5f)
                val outer = Stroke(w * 0.09f)
                val tint = Color(color.toULong())
                scope.drawCircle(tint, radius, center, style = outer)

                val innerWidth = w * 0.05f
                scope.drawCircle(tint, radius * 0.62f, center, style = Stroke(innerWidth))
                val x = center.x
                val y = center.y
                val half = radius * 0.5f
                // x and y hold the same values as center.x and center.y, so the line is centred
                // vertically on the rings.
                scope.drawLine(tint, Offset(x, y - half), Offset(center.x, center.y + half), innerWidth, cap = StrokeCap.Round)
            }
            8 -> {
                val scope = target as DrawScope
                val w = scope.size.width
                val h = scope.size.height
                val sw = w * 0.1f
                val nearX = w * 0.18f
                val nearY = 0.18f * h
                val start = Offset(nearX, nearY)
                val farX = w * 0.82f
                val farY = 0.82f * h
                val end = Offset(farX, farY)
                val tint = Color(color.toULong())

                // The two full diagonals cross at the canvas centre.
                scope.drawLine(tint, start, end, sw)
                scope.drawLine(tint, Offset(farX, nearY), Offset(nearX, farY), sw)

                val guardSw = w * 0.07f
                val guardTop = 0.58f * h
                val guardStart = Offset(0.34f * w, guardTop)
                val guardBottom = h * 0.7f
                // These shorter strokes slant inward from 0.34w and 0.66w at 0.58h to 0.46w and
                // 0.54w at 0.7h, below the crossing point.
                scope.drawLine(tint, guardStart, Offset(0.46f * w, guardBottom), guardSw)
                scope.drawLine(tint, Offset(0.66f * w, guardTop), Offset(w * 0.54f, guardBottom), guardSw)
            }
            9 -> {
                val scope = target as DrawScope
                val w = scope.size.width
                val h = scope.size.height

                // Five cubic segments trace the outline clockwise from the tip at (0.5w, 0.08h):
                // down the right side to (0.5w, 0.92h), up the left to (0.25w, 0.5h), inward to
                // (0.38w, 0.4h), then back to the tip, so close() adds no visible edge before the
                // fill.
                val path = Path()
                val cx = w * 0.5f
                val tipY = h * 0.08f
                path.moveTo(cx, tipY)
                val rightX = w * 0.85f
                val midY = h * 0.5f
                path.cubicTo(rightX, h * 0.35f, w * 0.68f, midY, w * 0.78f, h * 0.65f)
                path.cubicTo(rightX, h * 0.85f, w * 0.65f, h * 0.95f, cx, h * 0.92f)
                val leftX = w * 0.3f
                path.cubicTo(leftX, h * 0.88f, w * 0.15f, h * 0.7f, w * 0.25f, midY)
                val innerX = w * 0.4f
                val innerY = h * 0.55f
                val innerTopY = h * 0.4f
                path.cubicTo(leftX, h * 0.6f, innerX, innerY, w * 0.38f, innerTopY)
                path.cubicTo(innerX, innerY, cx, innerTopY, cx, tipY)
                path.close()
                scope.drawPath(path, Color(color.toULong()))
            }
            10 -> {
                val scope = target as DrawScope
                val w = scope.size.width
                val h = scope.size.height

                val top = 0.35f * h
                val topLeft = Offset(w * 0.15f, top)
                val bodyWidth = 0.55f * w
                // The height reuses top, so the body spans 0.35h to 0.70h and changing top both
                // moves and resizes it.
                val bodySize = Size(bodyWidth, top)
                val r = 0.12f * w
                val corner = CornerRadius(r, r)
                val sw = w * 0.08f
                val style = Stroke(sw)
                val tint = Color(color.toULong())
                scope.drawRoundRect(tint, topLeft, bodySize, corner, style)

                val lensY = 0.52f * h
                scope.drawCircle(tint, w * 0.1f, Offset(0.38f * w, lensY))
                val barX = 0.7f * w
                // The bar starts at 0.7w, which is the body's right edge (0.15w + 0.55w), and
                // extends to 0.9w.
                scope.drawLine(tint, Offset(barX, lensY), Offset(0.9f * w, lensY), sw, cap = StrokeCap.Round)
                // bodyWidth is used here as an x position, 0.55w, and the line ends at (0.7w,
                // 0.35h), the body's top-right corner.
                scope.drawLine(tint, Offset(bodyWidth, h * 0.15f), Offset(barX, top), w * 0.07f, cap = StrokeCap.Round)
            }
            11 -> {
                val scope = target as DrawScope

                // Unlike most branches, every size here scales from half the smaller side; on a
                // 100 by 100 canvas the radius is 50, the ring 44 and the stroke 7.
                val radius = scope.size.minDimension / 2.0f
                val center = Offset(scope.size.width / 2.0f, scope.size.height / 2.0f)
                val sw = radius * 0.14f
                val style = Stroke(sw, cap = StrokeCap.Round)
                val ring = radius * 0.88f
                val tint = Color(color.toULong())

                scope.drawCircle(tint, ring, center, style = style)
                // The crosshair ends on the ring's centreline because both use ring as the
                // half-length.
                scope.drawLine(tint, Offset(center.x - ring, center.y), Offset(center.x + ring, center.y), sw)
                scope.drawLine(tint, Offset(center.x, center.y - ring), Offset(center.x, center.y + ring), sw)

                // The arc box uses 1.1 times the half-side, so on a 100 by 100 canvas the arcs sit
                // 55 from the centre, outside the canvas edge; whether they show depends on
                // clipping outside this class.
                val outer = radius * 1.1f
                val arcTopLeft = Offset(center.x - outer, center.y - outer)
                val arcSide = outer * 2
                scope.drawArc(tint, 200f, 60f, false, arcTopLeft, Size(arcSide, arcSide), style = style)
                // 20 to 80 degrees lies directly opposite 200 to 260; the Offset repeats the value
                // of arcTopLeft.
                scope.drawArc(tint, 20f, 60f, false, Offset(center.x - outer, center.y - outer), Size(arcSide, arcSide), style = style)
            }
            12 -> {
                val scope = target as DrawScope
                val w = scope.size.width
                val h = scope.size.height
                val sw = w * 0.1f
                val midX = w * 0.5f
                val bottom = Offset(midX, 0.9f * h)
                val barY = 0.42f * h
                val top = Offset(midX, barY)
                val tint = Color(color.toULong())

                scope.drawLine(tint, bottom, top, sw)
                for (i in 0 until 4) {
                    // i from 0 to 3 places prongs at 0.22, 0.41, 0.60 and 0.79 of the width, each
                    // rising from the crossbar to 0.08h; for i = 3, 3·0.19 + 0.22 = 0.79.
                    val x = (i * 0.19f + 0.22f) * w
                    scope.drawLine(tint, Offset(x, barY), Offset(x, h * 0.08f), sw)
                }
                // Drawn last, the thinner crossbar (0.7 of the stroke) spans 0.2w to 0.8w, over
                // the bases of the prongs and the stem.
                scope.drawLine(tint, Offset(0.2f * w, barY), Offset(w * 0.8f, barY), sw * 0.7f)
            }
            13 -> {
                val scope = target as DrawScope
                val w = scope.size.width
                val h = scope.size.height

                val sw = w * 0.13f
                val style = Stroke(sw, cap = StrokeCap.Round)
                val topLeft = Offset(0.24f * w, h * 0.14f)
                val arcSize = Size(0.52f * w, 0.44f * h)
                val tint = Color(color.toULong())
                // Starting at -140 and sweeping 230 ends at 90 degrees, straight down, which on
                // this box is (0.5w, 0.58h); the stem beneath starts at 0.56h so it overlaps that
                // end.
                scope.drawArc(tint, -140f, 230f, false, topLeft, arcSize, style = style)

                val midX = w * 0.5f
                scope.drawLine(tint, Offset(midX, 0.56f * h), Offset(midX, 0.68f * h), sw, cap = StrokeCap.Round)
                scope.drawCircle(tint, 0.07f * w, Offset(midX, h * 0.86f))
            }
            14 -> {
                val scope = target as DrawScope
                val w = scope.size.width
                val h = scope.size.height

                val sw = w * 0.16f
                val x1 = w * 0.2f
                val yTop = 0.2f * h
                val start = Offset(x1, yTop)
                val x2 = w * 0.8f
                val yBot = h * 0.8f
                val end = Offset(x2, yBot)
                val tint = Color(color.toULong())

                // Two crossing diagonals; variant 20 repeats this geometry with a 0.12w stroke in
                // place of 0.16w.
                scope.drawLine(tint, start, end, sw)
                scope.drawLine(tint, Offset(x2, yTop), Offset(x1, yBot), sw)
            }
            15 -> {
                val scope = target as DrawScope
                val w = scope.size.width
                val h = scope.size.height

                val sw = w * 0.1f
                // The rect starts at x = sw (0.1w) and is 0.8w wide, so its outline runs to 0.9w,
                // spanning 0.62h to 0.8h.
                val topLeft = Offset(sw, 0.62f * h)
                val rectSize = Size(0.8f * w, 0.18f * h)
                val style = Stroke(sw)
                val tint = Color(color.toULong())
                scope.drawRect(tint, topLeft, rectSize, style = style)

                val endX = w * 0.78f
                val endY = 0.28f * h
                scope.drawCircle(tint, sw, Offset(endX, endY))
                val path = Path()
                path.moveTo(w * 0.5f, h * 0.68f)
                // The curve starts at (0.5w, 0.68h), inside the rect outline, bends through
                // control point (0.68w, 0.42h) and ends at the centre of the dot of radius sw.
                path.quadraticBezierTo(0.68f * w, h * 0.42f, endX, endY)
                scope.drawPath(path, tint, style = Stroke(w * 0.07f, cap = StrokeCap.Round))
            }
            16 -> {
                val scope = target as DrawScope
                val w = scope.size.width
                val h = scope.size.height

                val sw = w * 0.22f
                val midX = w * 0.5f
                val top = Offset(midX, h * 0.15f)
                val bottom = Offset(midX, h * 0.85f)
                val tint = Color(color.toULong())

                // Both strokes are 0.22w wide with butt ends at 0.15 and 0.85, forming a plus
                // sign.
                scope.drawLine(tint, top, bottom, sw)
                val midY = h * 0.5f
                scope.drawLine(tint, Offset(0.15f * w, midY), Offset(w * 0.85f, midY), sw)
            }
            17 -> {
                val scope = target as DrawScope
                val w = scope.size.width
                val h = scope.size.height

                val cc = Offset(w * 0.28f, 0.28f * h)
                val tint = Color(color.toULong())
                scope.drawCircle(tint, w * 0.13f, cc)

                val tailStart = Offset(w * 0.4f, h * 0.4f)
                val farX = w * 0.85f
                val tailEnd = Offset(farX, 0.85f * h)
                val tailSw = 0.1f * w
                // All three strokes move right and down by equal fractions of width and height,
                // 0.45 here and 0.3 for the other two, so they run parallel; they slope at 45
                // degrees only on a square canvas.
                scope.drawLine(tint, tailStart, tailEnd, tailSw)

                val dustStart = Offset(0.55f * w, 0.15f * h)
                val dustEnd = Offset(farX, 0.45f * h)
                val dustSw = tailSw * 0.6f
                scope.drawLine(tint, dustStart, dustEnd, dustSw)
                scope.drawLine(tint, Offset(0.65f * w, 0.05f * h), Offset(w * 0.95f, h * 0.35f), dustSw)
            }
            18 -> {
                val scope = target as DrawScope
                val w = scope.size.width
                val h = scope.size.height

                val cx = w * 0.5f
                val top = Offset(cx, h * 0.1f)
                val bottom = Offset(cx, 0.65f * h)
                val tint = Color(color.toULong())

                // The bar ends at 0.65h, leaving a gap above the dot of radius 0.08w centred at
                // 0.85h.
                scope.drawLine(tint, top, bottom, w * 0.14f)
                scope.drawCircle(tint, w * 0.08f, Offset(cx, h * 0.85f))
            }
            19 -> {
                val scope = target as DrawScope
                val w = scope.size.width
                val h = scope.size.height

                val radius = 0.32f * w
                val center = Offset(w * 0.5f, h * 0.55f)
                val topLeft = Offset(center.x - radius, center.y - radius)
                val side = 2 * radius
                val arcSize = Size(side, side)
                val sw = w * 0.1f
                val style = Stroke(sw, cap = StrokeCap.Round)
                val tint = Color(color.toULong())
                // The arc sweeps clockwise from -30 to 230 degrees, leaving a 100-degree opening
                // across the top between 230 and 330.
                scope.drawArc(tint, -30f, 260f, false, topLeft, arcSize, style = style)

                // Arrow head at the arc's start angle (-30 degrees)
                val angle = Math.toRadians(-30.0)
                val cx = center.x
                // On a 100 by 100 canvas: radius 32, centre (50, 55), cos(-30°) ≈ 0.866 gives endX
                // ≈ 77.7 and sin(-30°) = -0.5 gives endY = 39.
                val endX = Math.cos(angle).toFloat() * radius + cx
                val cy = center.y
                val endY = radius * Math.sin(angle).toFloat() + cy
                val tip = Offset(endX, endY)
                val shortSide = 0.02f * w
                // In that example the two strokes run from the tip to (61.7, 37) and (75.7, 21),
                // one nearly leftward and one nearly upward.
                scope.drawLine(tint, tip, Offset(endX - 0.16f * w, endY - shortSide), sw, cap = StrokeCap.Round)
                scope.drawLine(tint, Offset(endX, endY), Offset(endX - shortSide, endY - w * 0.18f), sw, cap = StrokeCap.Round)
            }
            20 -> {
                val scope = target as DrawScope
                val w = scope.size.width
                val h = scope.size.height

                val sw = w * 0.12f
                val x1 = w * 0.2f
                val topY = 0.2f * h
                val start = Offset(x1, topY)
                val x2 = w * 0.8f
                val baseY = h * 0.8f
                val end = Offset(x2, baseY)
                val tint = Color(color.toULong())

                // Two crossing diagonals with a 0.12w stroke.
                scope.drawLine(tint, start, end, sw)
                scope.drawLine(tint, Offset(x2, topY), Offset(x1, baseY), sw)
            }
            21 -> {
                val scope = target as DrawScope
                val w = scope.size.width
                val h = scope.size.height

                val sw = 0.08f * w
                val style = Stroke(sw, cap = StrokeCap.Round)
                val topLeft = Offset(0.16f * w, 0.18f * h)
                val bookSize = Size(0.68f * w, 0.62f * h)
                // A vertical corner radius of 0.3h on a 0.62h-tall box is nearly half its height,
                // so the left and right sides come out almost fully rounded.
                val corner = CornerRadius(w * 0.3f, 0.3f * h)
                val tint = Color(color.toULong())
                scope.drawRoundRect(tint, topLeft, bookSize, corner, style)

                val midX = w * 0.5f
                // The divider runs 0.2h to 0.76h, inside the box's 0.18h to 0.80h span.
                scope.drawLine(tint, Offset(midX, 0.2f * h), Offset(midX, 0.76f * h), sw)

                val arcTop = 0.28f * h
                val leftArc = Offset(w * 0.22f, arcTop)
                val arcW = w * 0.26f
                val arcH = h * 0.26f
                val arcSize = Size(arcW, arcH)
                val arcWidth = w * 0.05f
                // The left arc's box spans 0.22w to 0.48w and 200 to 300 degrees covers its upper
                // left; the right arc's box spans 0.52w to 0.78w and -20 to 80 covers its right
                // and lower right.
                scope.drawArc(tint, 200f, 100f, false, leftArc, arcSize, style = Stroke(arcWidth))
                scope.drawArc(tint, -20f, 100f, false, Offset(w * 0.52f, arcTop), Size(arcW, arcH), style = Stroke(arcWidth))
            }
            22 -> {
                val scope = target as DrawScope
                val w = scope.size.width
                val h = scope.size.height

                val cx = w * 0.22f
                val cy = h * 0.78f
                val center = Offset(cx, cy)
                val tint = Color(color.toULong())
                // The filled disc of radius 0.16w also marks the centre of the dashed arc below.
                scope.drawCircle(tint, w * 0.16f, center)

                // With radius 0.9w around (0.22w, 0.78h), on a square canvas the arc runs from
                // about (0.67w, 0.0h) at -60 degrees to about (1.07w, 1.09h) at 20 degrees, past
                // the right and bottom edges.
                val radius = 0.9f * w
                val topLeft = Offset(cx - radius, cy - radius)
                val side = radius * 2
                val arcSize = Size(side, side)
                // Dashes of 0.12w alternate with gaps of 0.08w; phase 0 starts with a full dash at
                // the -60-degree end.
                val intervals = floatArrayOf(0.12f * w, w * 0.08f)
                val dash = PathEffect.dashPathEffect(intervals, 0f)
                scope.drawArc(tint, -60f, 80f, false, topLeft, arcSize, style = Stroke(w * 0.09f, cap = StrokeCap.Round, pathEffect = dash))
            }
            else -> {
                val scope = target as DrawScope
                val w = scope.size.width
                val h = scope.size.height

                val sw = w * 0.06f
                val style = Stroke(sw, cap = StrokeCap.Round)
                val left = w * 0.14f
                val top = h * 0.14f
                val topLeft = Offset(left, top)
                val boxSize = Size(w * 0.72f, 0.72f * h)
                val corner = CornerRadius(sw, sw)
                val tint = Color(color.toULong())
                // The fallback is a 3 by 3 grid: an outlined box from 0.14 to 0.86 in both
                // directions with a corner radius equal to the stroke, plus inner lines at 0.4 and
                // 0.6 each way.
                scope.drawRoundRect(tint, topLeft, boxSize, corner, style)

                val upperY = h * 0.4f
                val upperStart = Offset(left, upperY)
                val right = w * 0.86f
                scope.drawLine(tint, upperStart, Offset(right, upperY), sw)
                val lowerY = h * 0.6f
                scope.drawLine(tint, Offset(left, lowerY), Offset(right, lowerY), sw)

                val leftX = w * 0.4f
                val leftStart = Offset(leftX, top)
                val bottom = h * 0.86f
                scope.drawLine(tint, leftStart, Offset(leftX, bottom), sw)
                val rightX = w * 0.6f
                scope.drawLine(tint, Offset(rightX, top), Offset(rightX, bottom), sw)
            }
        }
        // Unit meets the Any? return type of the function type.
        return Unit
    }
}
