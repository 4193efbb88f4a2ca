package app.court.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Base of the round-flag styles drawn by the flag canvas (stripes, crosses, disc). */
abstract class CrossFlagStyle {
    companion object {
        /** Text of a packed colour value, as Color.toString gives it (for the Java styles). */
        @JvmStatic
        fun colorText(value: Long): String = Color(value.toULong()).toString()
    }
}

/** Equal stripes of the given colours over the flag's square, horizontal bands or vertical bars. */
fun drawFlagStripes(diameter: Float, scope: DrawScope, left: Float, top: Float, colors: List<Color>, horizontal: Boolean) {
    val band = diameter / colors.size
    colors.forEachIndexed { i, color ->
        if (horizontal) scope.drawRect(color, Offset(left, top + i * band), Size(diameter, band))
        else scope.drawRect(color, Offset(left + i * band, top), Size(band, diameter))
    }
}
