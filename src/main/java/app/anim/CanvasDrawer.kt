package app.anim

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

// Variant 0 draws a radial glow whose inner alpha follows the animated state; any other variant draws a filled circle with a ring.
internal class CanvasDrawer(private val variant: Int, private val baseColor: Long, private val state: Any?) : (Any?) -> Any? {
	/**
	 * Both variants read the canvas scope from p1, so p1 must always be a DrawScope.
	 */
	override fun invoke(p1: Any?): Any? = when (variant) {
		0 -> {
			val scope = p1 as DrawScope
			val progress = ((state as State<*>).value as Number).toFloat()
			// The inner stop's factor is progress times 0.1, so a progress of 5 gives 0.5.
			val brush = Brush.radialGradient(
				listOf(Color(baseColor).copy(alpha = progress * 0.1f), Color.Transparent),
				Offset(scope.size.width * 0.25f, scope.size.height * 0.35f), scope.size.height * 0.5f
			)
			// Uses the same radius and centre as the brush, so the glow fills the drawn circle.
			scope.drawCircle(brush, scope.size.height * 0.5f, Offset(scope.size.width * 0.25f, scope.size.height * 0.35f))
		}
		else -> {
			val scope = p1 as DrawScope
			val radius = scope.size.minDimension / 2f
			val center = Offset(scope.size.width / 2f, scope.size.height / 2f)
			scope.drawCircle(Color(baseColor), radius, center)
			// A null state falls back to white at 0.3; the ring is 9% of the smaller side wide.
			scope.drawCircle((state as Color?) ?: Color.White.copy(alpha = 0.3f), radius, center, style = Stroke(width = scope.size.minDimension * 0.09f))
		}
	}
}
