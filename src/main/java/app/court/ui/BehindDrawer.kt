/*
 * Fills its whole drawing area with a vertical accent, muted, accent gradient. As a (DrawScope) ->
 * Unit it can be used as a draw lambda, and it reads both State values on every call rather than
 * at construction.
 */
package app.court.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Fills the area with a vertical accent gradient whose band is shifted by the pulse scale. */
internal class BehindDrawer(
    private val borderPulseScale: State<Float>,
    private val forAccentValue: Color,
    private val forAccentMuted: Color,
    private val formFractionValue: State<Float>
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val pulseScale = borderPulseScale.value
        // The band length always equals the fraction value, and the pulse only shifts it: fraction
        // 100 with pulse 1 gives startY 30 and endY 130.
        drawScope.drawRect(
            brush = Brush.verticalGradient(
                listOf(
                    forAccentValue,
                    forAccentMuted,
                    forAccentValue,
                ),
                startY = formFractionValue.value * pulseScale * 0.3f,
                endY = formFractionValue.value + formFractionValue.value * pulseScale * 0.3f,
            )
        )
    }
}
