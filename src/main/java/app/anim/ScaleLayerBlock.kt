/*
 * Sets alpha and a uniform scale on a graphics layer from one shared animated value, so items with
 * a higher index appear later. Example: transition 2.5 and index 3 give progress 0.5, alpha 0.5
 * and scale 1.3. At a transition of 2 or less the item is hidden at 1.6x, and at 3 or more it is
 * fully shown at 1x.
 */
package app.anim

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

// Fades in and shrinks from 1.6x to 1x as the animated value passes this index.
internal class ScaleLayerBlock(private val transition: State<Float>, private val index: Int, private val kind: Int) : (Any?) -> Any {
	override fun invoke(p1: Any?): Any = when (kind) {
		0 -> {
			val scope = p1 as GraphicsLayerScope
			val animatedProgress = (transition.value - index + 1f).coerceIn(0f, 1f)
			scope.alpha = animatedProgress
			val scale = 1f + (1f - animatedProgress) * 0.6f
			scope.scaleX = scale
			scope.scaleY = scale
		}
		else -> {
			val scope = p1 as GraphicsLayerScope
			val animatedProgress = (transition.value - index + 1f).coerceIn(0f, 1f)
			scope.alpha = animatedProgress
			val scale = 1f + (1f - animatedProgress) * 0.6f
			scope.scaleX = scale
			scope.scaleY = scale
		}
	}
}
