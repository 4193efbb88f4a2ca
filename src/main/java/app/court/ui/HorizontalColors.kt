/*
 * A CrossFlagStyle holding a colour list; toString prints it as Horizontal.
 */
package app.court.ui

import androidx.compose.ui.graphics.Color

data class HorizontalColors(
    val colors: List<Color>
) : CrossFlagStyle() {
    override fun toString(): String = "Horizontal(colors=$colors)"
}
