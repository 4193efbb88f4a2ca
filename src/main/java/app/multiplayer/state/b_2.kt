package app.multiplayer.state

import Y4.E_2
import b5.d_2
import d5.g

/** Runs the wrapped two-argument suspend block once with its receiver and returns its result. */
class b_2(
    completion: d_2<Any?>,
    @JvmField val p: d_2<Any?>,
    @JvmField val o: Function2<Any?, d_2<Any?>, Any?>
) : g(completion) {
    @JvmField
    var n = 0

    /**
     * State 0 starts the wrapped block and state 1 returns the value it resumed with; any later
     * resume throws.
     */
    override fun invokeSuspend(result: Any?): Any? = when (n) {
        0 -> {
            // The state moves on before the block is invoked, so a resume lands in state 1 and
            // never reruns it.
            n = 1
            E_2.Y(result)
            o.invoke(p, this)
        }
        1 -> {
            n = 2
            E_2.Y(result)
            result
        }
        else -> throw IllegalStateException("This coroutine had already completed")
    }
}
