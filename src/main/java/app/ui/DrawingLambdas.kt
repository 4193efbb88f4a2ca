package app.ui

import app.screens.n0

/**
 * Canvas drawing lambdas; [caseIndex] selects which drawing runs.
 */
class DrawingLambdas(
    @JvmField val primaryColor: Long,
    @JvmField val secondaryColor: Long,
    @JvmField val caseIndex: Int,
) : k5.c_2 {
    /**
     * Every branch casts p1 to k0.d_2. Any caseIndex other than 0 or 1 draws the last figure.
     */
    override fun invoke(p1: Any): Any {
        when (caseIndex) {
            0 -> {
                p1 as k0.d_2
                val width: Float = r.I_2.a(p1, "\$this\$Canvas")
                val height: Float = h0.f_2.b(p1.d())
                val lineWidth: Float = p1.A(1.6f)
                val stroke = k0.h_2(lineWidth, 0.0f, 1, 0, null, 26)
                val inset = p1.A(10f)
                val origin = n0.k(0.0f, 0.0f)
                val canvasSize = p1.d()
                // The whole canvas is filled with primaryColor first, so the secondaryColor lines
                // drawn afterwards sit on top of it.
                k0.d_2.i0(p1, this.primaryColor, origin, canvasSize, null, 120)
                val insetOffset = n0.k(inset, inset)
                val doubleInset = 2f * inset
                // The inset is equal on all four sides: width 300 with inset 30 leaves 240.
                val innerSize = M5.l_2.o(width - doubleInset, height - doubleInset)
                val lineColor = this.secondaryColor
                k0.d_2.i0(p1, lineColor, insetOffset, innerSize, stroke, 104)
                val spotY = p1.A(14f) + inset
                val centerX = width / 2f
                k0.d_2.J(p1, lineColor, n0.k(centerX - p1.A(22f), inset), n0.k(p1.A(22f) + centerX, inset), 1.5f * lineWidth, 0, 496)
                k0.d_2.W(p1, lineColor, p1.A(5f), n0.k(centerX, spotY), stroke, 104)
                val boxWidth = width * 0.34f
                val boxHeight = height * 0.3f
                // The box is centred horizontally: width 300 gives boxWidth 102, starting at x 99.
                k0.d_2.i0(p1, lineColor, n0.k((width - boxWidth) / 2f, inset), M5.l_2.o(boxWidth, boxHeight), stroke, 104)
                k0.d_2.W(p1, lineColor, boxWidth / 2f, n0.k(centerX, inset + boxHeight), stroke, 104)
                val arcRadius = width * 0.46f
                // The bounding square is centred on (centerX, spotY), so the arc shares the spot's
                // centre.
                val arcTopLeft = n0.k(centerX - arcRadius, spotY - arcRadius)
                val arcDiameter = arcRadius * 2f
                p1.S(lineColor, 20.0f, 140.0f, arcTopLeft, M5.l_2.o(arcDiameter, arcDiameter), stroke)
                return Unit
            }
            1 -> {
                p1 as k0.d_2
                val radius: Float = h0.f_2.c(p1.d()) / 2.0f
                val center = n0.k(h0.f_2.d(p1.d()) / 2.0f, h0.f_2.b(p1.d()) / 2.0f)
                k0.d_2.W(p1, this.primaryColor, radius, center, null, 120)
                val left = n0.k(h0.c_2.d(center) - radius, h0.c_2.e(center))
                val right = n0.k(h0.c_2.d(center) + radius, h0.c_2.e(center))
                // The line width scales with the radius: radius 50 gives 7.
                val lineWidth = radius * 0.14f
                val lineColor = this.secondaryColor
                k0.d_2.J(p1, lineColor, left, right, lineWidth, 0, 496)
                k0.d_2.J(p1, lineColor, n0.k(h0.c_2.d(center), h0.c_2.e(center) - radius), n0.k(h0.c_2.d(center), h0.c_2.e(center) + radius), lineWidth, 0, 496)
                val leftStroke = k0.h_2(lineWidth, 0.0f, 0, 0, null, 30)
                val arcTopLeft = n0.k(h0.c_2.d(center) - radius, h0.c_2.e(center) - radius)
                val diameter = 2 * radius
                // Start angles -40 and 140 with equal 80-degree sweeps give the spans -40..40 and
                // 140..220. These mirror each other across the vertical line through the centre.
                p1.S(lineColor, -40.0f, 80.0f, arcTopLeft, M5.l_2.o(diameter, diameter), leftStroke)
                val rightStroke = k0.h_2(lineWidth, 0.0f, 0, 0, null, 30)
                p1.S(lineColor, 140.0f, 80.0f, n0.k(h0.c_2.d(center) - radius, h0.c_2.e(center) - radius), M5.l_2.o(diameter, diameter), rightStroke)
                return Unit
            }
            else -> {
                p1 as k0.d_2
                val width: Float = r.I_2.a(p1, "\$this\$Canvas")
                val height: Float = h0.f_2.b(p1.d())
                val topY = height * 0.28f
                val centerX = width * 0.5f
                val halfWidth = width * 0.34f
                val rimStroke = k0.h_2(0.035f * width, 0.0f, 1, 0, null, 26)
                val netStroke = k0.h_2(0.014f * width, 0.0f, 0, 0, null, 30)
                val bottomY = height * 0.66f
                // Seven net strands converging from the rim towards the bottom.
                for (i in 0..6) {
                    val fraction = i.toFloat() / 6
                    val startX = halfWidth * 2.0f * fraction + (centerX - halfWidth)
                    // The strand ends span only 32% of the top width around centerX, so the
                    // strands narrow. With width 200, strand 0 runs from x 32 to about 78.2, while
                    // strand 3 stays at x 100.
                    val endX = 0.64f * halfWidth * fraction + (centerX - 0.32f * halfWidth)
                    val path = i0.L_2.h()
                    path.g(startX, topY)
                    // The middle control point sits 3% of the height beyond the midpoint of topY
                    // and bottomY, which bends each strand.
                    path.a.quadTo((startX + endX) / 2.0f, 0.03f * height + (topY + bottomY) / 2.0f, endX, bottomY)
                    k0.d_2.x(p1, path, this.primaryColor, netStroke, 52)
                }
                for (number in Y4.m_2.g0(arrayOf(0.36f, 0.56f))) {
                    val fraction = number.toFloat()
                    val lineY = (bottomY - topY) * fraction + topY
                    // Rungs shorten lower down: fraction 0.36 gives 0.802 of halfWidth, and 0.56
                    // gives 0.692.
                    val halfLength = (1.0f - fraction * 0.55f) * halfWidth
                    k0.d_2.J(p1, i0.u_2.b(i0.u_2.d(this.primaryColor) * 0.6f, this.primaryColor), n0.k(centerX - halfLength, lineY), n0.k(halfLength + centerX, lineY), 0.008f * width, 0, 496)
                }
                // The rim is offset by half of its 0.056-height so it is centred on topY. Its
                // width, 2 times halfWidth, matches the span of the strand tops.
                val rimTopLeft = n0.k(centerX - halfWidth, topY - 0.028f * height)
                val rimSize = M5.l_2.o(halfWidth * 2.0f, 0.056f * height)
                val accentColor = this.secondaryColor
                p1.j0(accentColor, rimTopLeft, rimSize, rimStroke)
                val fadedColor = i0.u_2.b(0.55f, accentColor)
                val circleX = 0.62f * width
                val circleY = height * 0.2f
                val circleRadius = width * 0.19f
                for (ring in 0 until 2) {
                    val ringIndex = ring.toFloat()
                    // Ring 0 has radius 1.35 times circleRadius and ring 1 has 1.65 times. Ring
                    // 1's colour argument is 0.2 lower than ring 0's.
                    val ringRadius = (0.3f * ringIndex + 1.35f) * circleRadius
                    val ringColor = i0.u_2.b(i0.u_2.d(fadedColor) - ringIndex * 0.2f, fadedColor)
                    val ringTopLeft = n0.k(circleX - ringRadius, circleY - ringRadius)
                    val ringDiameter = ringRadius * 2.0f
                    p1.S(ringColor, 160.0f, 70.0f, ringTopLeft, M5.l_2.o(ringDiameter, ringDiameter), k0.h_2(width * 0.02f, 0.0f, 1, 0, null, 26))
                }
                val seamWidth = circleRadius * 0.13f
                val circleStroke = k0.h_2(seamWidth, 0.0f, 1, 0, null, 26)
                k0.d_2.W(p1, accentColor, circleRadius, n0.k(circleX, circleY), circleStroke, 104)
                k0.d_2.J(p1, accentColor, n0.k(circleX - circleRadius, circleY), n0.k(circleX + circleRadius, circleY), seamWidth, 0, 496)
                k0.d_2.J(p1, accentColor, n0.k(circleX, circleY - circleRadius), n0.k(circleX, circleY + circleRadius), seamWidth, 0, 496)
                val seamRadius = circleRadius * 1.1f
                val seamLeft = circleX - seamRadius
                val seamTop = circleY - seamRadius
                val seamTopLeft = n0.k(seamLeft, seamTop)
                val seamDiameter = seamRadius * 2
                // Start angles 200 and 20 are 180 degrees apart, so the two 60-degree seams face
                // each other across the circle.
                p1.S(accentColor, 200.0f, 60.0f, seamTopLeft, M5.l_2.o(seamDiameter, seamDiameter), circleStroke)
                p1.S(accentColor, 20.0f, 60.0f, n0.k(seamLeft, seamTop), M5.l_2.o(seamDiameter, seamDiameter), circleStroke)
                return Unit
            }
        }
    }
}
