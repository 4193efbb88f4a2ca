package app.anim

import T0.b_2
import T0.h_2
import app.util.compose.t_2
import k5.c_2
import kotlin.math.PI
import kotlin.math.floor
import kotlin.math.sin
import app.screens.n0
import s.m_2

// Dot position: x follows the progress, y hops along a sine arch and is lifted by the phase.
internal class OffsetWaveBlock(private val progress: m_2, private val cycles: Float, private val height: Float, private val amplitude: Float,
	private val phase: m_2, private val spacing: Float, private val dotSize: Float, private val kind: Int) : c_2 {
	override fun invoke(p1: Any?): Any = when (kind) {
		0 -> {
			val density = p1 as b_2
			val currentProgress = (progress.o.value as Number).toFloat()
			// Bounded by 0 and cycles, so the hop stops once cycles is reached.
			val rawProgress = n0.t(currentProgress, 0f, cycles)
			// The fractional part drives one arch per step: 0 at whole values, peak 1 at .5.
			val waveOffset = sin((rawProgress - floor(rawProgress)) * PI.toFloat())
			// At a whole step y equals height; at the peak only the phase lift remains.
			val yOffset = height - waveOffset * height - (phase.o.value as Number).toFloat() * amplitude
			// Centres the dot in its slot: progress 2, spacing 20, dotSize 8 gives 46.
			h_2(t_2.e(density.R((currentProgress + 0.5f) * spacing - dotSize / 2f), density.R(yOffset)))
		}
		else -> {
			val density = p1 as b_2
			val currentProgress = (progress.o.value as Number).toFloat()
			val rawProgress = n0.t(currentProgress, 0f, cycles)
			val waveOffset = sin((rawProgress - floor(rawProgress)) * PI.toFloat())
			val yOffset = height - waveOffset * height - (phase.o.value as Number).toFloat() * amplitude
			h_2(t_2.e(density.R((currentProgress + 0.5f) * spacing - dotSize / 2f), density.R(yOffset)))
		}
	}
}
