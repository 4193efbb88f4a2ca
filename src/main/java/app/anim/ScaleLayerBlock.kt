package app.anim

import i0.N_2
import k5.c_2
import app.screens.n0
import s.m_2

// Fades in and shrinks from 1.6x to 1x as the animated value passes this index.
internal class ScaleLayerBlock(private val transition: m_2, private val index: Int, private val kind: Int) : c_2 {
	override fun invoke(p1: Any?): Any = when (kind) {
		0 -> {
			val scope = p1 as N_2
			// With value 2.5 and index 2 the input is 1.5, bounded by 0 and 1.
			val animatedProgress = n0.t((transition.o.value as Number).toFloat() - index + 1f, 0f, 1f)
			scope.a(animatedProgress)
			// Progress 0 gives 1.6, 0.5 gives 1.3, 1 gives 1.0.
			val scale = 1f + (1f - animatedProgress) * 0.6f
			scope.g(scale)
			scope.h(scale)
		}
		else -> {
			val scope = p1 as N_2
			val animatedProgress = n0.t((transition.o.value as Number).toFloat() - index + 1f, 0f, 1f)
			scope.a(animatedProgress)
			val scale = 1f + (1f - animatedProgress) * 0.6f
			scope.g(scale)
			scope.h(scale)
		}
	}
}
