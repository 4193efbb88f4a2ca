/*
 * Computes a dot's pixel offset from two animated states, which are read each time the block is
 * called with a Density. The fractional part of the progress, clamped to 0..cycles, drives a
 * half-sine: at whole numbers the dot rests at height, at halves it is raised by height, and phase
 * times amplitude raises it further. Both kind branches compute the same result.
 */
package app.anim

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.floor
import kotlin.math.sin

// Dot position: x follows the progress, y hops along a sine arch and is lifted by the phase.
internal class OffsetWaveBlock(private val progress: State<Float>, private val cycles: Float, private val height: Float, private val amplitude: Float,
	private val phase: State<Float>, private val spacing: Float, private val dotSize: Float, private val kind: Int) : (Any?) -> Any {
	override fun invoke(p1: Any?): Any = when (kind) {
		0 -> {
			val density = p1 as Density
			val currentProgress = progress.value
			// The clamp applies only to the hop. With progress 5 and cycles 4, the fraction is 0
			// and the dot rests at height, while x still uses the unclamped 5.
			val rawProgress = currentProgress.coerceIn(0f, cycles)
			val waveOffset = sin((rawProgress - floor(rawProgress)) * PI.toFloat())
			val yOffset = height - waveOffset * height - phase.value * amplitude
			// Example: progress 2.5, spacing 10 and dotSize 4 give x = 3 * 10 - 2 = 28 dp, which
			// puts the dot's centre at 30 dp. Both coordinates are in dp and rounded to pixels.
			with(density) { IntOffset(((currentProgress + 0.5f) * spacing - dotSize / 2f).dp.roundToPx(), yOffset.dp.roundToPx()) }
		}
		else -> {
			val density = p1 as Density
			val currentProgress = progress.value
			val rawProgress = currentProgress.coerceIn(0f, cycles)
			val waveOffset = sin((rawProgress - floor(rawProgress)) * PI.toFloat())
			val yOffset = height - waveOffset * height - phase.value * amplitude
			with(density) { IntOffset(((currentProgress + 0.5f) * spacing - dotSize / 2f).dp.roundToPx(), yOffset.dp.roundToPx()) }
		}
	}
}
