/*
 * A CrossFlagStyle holding a colour list; toString prints it as Vertical.
 */
package app.court.ui

import androidx.compose.ui.graphics.Color

data class VerticalColors(
    val colors: List<Color>
) : CrossFlagStyle() {
    override fun toString(): String = "Vertical(colors=$colors)"
}
