package app.court.ui

import androidx.compose.ui.graphics.Color

/** Base of the round-flag styles drawn by the flag canvas (stripes, crosses, disc). */
abstract class CrossFlagStyle {
    companion object {
        /** Text of a packed colour value, as Color.toString gives it (for the Java styles). */
        @JvmStatic
        fun colorText(value: Long): String = Color(value.toULong()).toString()
    }
}
