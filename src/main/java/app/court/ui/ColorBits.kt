package app.court.ui

import androidx.compose.ui.graphics.Color

/** Java access to a boxed Compose [Color]'s packed value (its `value` getter has a mangled JVM name). */
object ColorBits {
    @JvmStatic
    fun packed(color: Any): Long = (color as Color).value.toLong()

    /** `Color.copy(alpha = alpha)` on a packed colour value, for Java (copy has a mangled JVM name). */
    @JvmStatic
    fun withAlpha(alpha: Float, packed: Long): Long = Color(packed.toULong()).copy(alpha = alpha).value.toLong()
}
