package app.cosmetics

import r.A_2
import s.d_2

class FadeContentTransition(
    private val visible: Boolean,
) : (r.l_2<*>) -> Any? {
    override fun invoke(scope: r.l_2<*>): Any? {
        // A zero duration makes the swap instant.
        val duration = if (visible) 0 else 200
        // All four specs share one duration: 0 when visible, otherwise 200.
        return a3.b_2.I(
            A_2.b(d_2.q(duration, 0, null, 6), 2)
                .a(A_2.d(d_2.q(duration, 0, null, 6), 0.85f, 4)),
            A_2.c(d_2.q(duration, 0, null, 6), 2)
                .a(A_2.e(d_2.q(duration, 0, null, 6), 0.85f))
        )
    }
}
