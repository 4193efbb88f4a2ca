package app.anim

import P.S0_2
import Y4.m_2
import h0.f_2
import i0.K_2
import i0.u_2
import k0.d_2
import k0.h_2
import k5.c_2
import app.screens.n0

// Variant 0 draws a radial glow whose inner alpha follows the animated state; any other variant draws a filled circle with a ring.
internal class CanvasDrawer(private val variant: Int, private val baseColor: Long, private val state: Any?) : c_2 {
	/**
	 * Both variants read the canvas scope from p1, so p1 must always be a d_2.
	 */
	override fun invoke(p1: Any?): Any? = when (variant) {
		0 -> {
			val scope = p1 as d_2
			val progress = ((state as S0_2<*>).value as Number).toFloat()
			// The inner stop's factor is progress times 0.1, so a progress of 5 gives 0.5.
			val brush = K_2(
				m_2.g0(arrayOf(u_2(u_2.b(progress * 0.1f, baseColor)), u_2(u_2.f))),
				n0.k(f_2.d(scope.d()) * 0.25f, f_2.b(scope.d()) * 0.35f), f_2.b(scope.d()) * 0.5f
			)
			// Uses the same radius and centre as the brush, so the glow fills the drawn circle.
			scope.r0(brush, f_2.b(scope.d()) * 0.5f, n0.k(f_2.d(scope.d()) * 0.25f, f_2.b(scope.d()) * 0.35f))
		}
		else -> {
			val scope = p1 as d_2
			val radius = f_2.c(scope.d()) / 2f
			val center = n0.k(f_2.d(scope.d()) / 2f, f_2.b(scope.d()) / 2f)
			d_2.W(scope, baseColor, radius, center, null, 120)
			// A null state falls back to u_2.c at 0.3; the ring is 9% of f_2.c wide.
			d_2.W(scope, (state as u_2?)?.a_3 ?: u_2.b(0.3f, u_2.c), radius, center, h_2(f_2.c(scope.d()) * 0.09f, 0f, 0, 0, null, 30), 104)
		}
	}
}
