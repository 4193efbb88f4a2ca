/*
 * Continuation with no coroutine context that, when first resumed, calls o with p as its first
 * argument and itself as the continuation, then completes with the value o later resumes it with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.multiplayer.state

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/** Runs the wrapped two-argument suspend block once with its receiver and returns its result. */
internal class b_2(
    completion: Continuation<Any?>,
    @JvmField val p: Continuation<Any?>,
    @JvmField val o: Function2<Any?, Continuation<Any?>, Any?>
) : RestrictedContinuationImpl(completion) {
    /**
     * n holds the state: 0 before o runs, 1 while waiting for o, 2 when done; any resumption after
     * that throws.
     */
    @JvmField
    var n = 0

    override fun invokeSuspend(result: Result<Any?>): Any? = when (n) {
        0 -> {
            n = 1
            result.throwOnFailure()
            o.invoke(p, this)
        }
        1 -> {
            n = 2
            result.throwOnFailure()
            result.getOrNull()
        }
        else -> throw IllegalStateException("This coroutine had already completed")
    }
}
