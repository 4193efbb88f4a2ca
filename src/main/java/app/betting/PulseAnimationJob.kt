/*
 * Resumable coroutine body that acts only when host.hasError is true and enabled is false, and
 * otherwise returns Unit before any call. For steps 0 up to limit it calls s.c_2.c on target with
 * 10f and then -10f, and ends with one call with 0f, each time with a spec from s.d_2.q(40, 0,
 * null, 6). Before each call it stores the loop variables in animatable, count and index and sets
 * label, so after a return of COROUTINE_SUSPENDED the matching when branch restores them on
 * re-entry. create builds a fresh copy for each invoke, so every run starts at label 0.
 */
package app.betting

import s.n0

/** Shakes [target] five times between 10f and -10f, then settles it at 0f, when [host] has an error. */
class PulseAnimationJob(
    val host: BetSlipState,
    val enabled: Boolean,
    val target: s.c_2,
    completion: b5.d_2?,
) : d5.i_2(2, completion), k5.e {

    override fun create(value: Any?, completion: b5.d_2): b5.d_2 {
        return PulseAnimationJob(host, enabled, target, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as u5.x_2, completion as b5.d_2) as PulseAnimationJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = c5.a_2.COROUTINE_SUSPENDED
        var current: s.c_2?
        var limit: Int
        var step: Int
        // true when resuming right after the swing to 10f
        var swingBack: Boolean
        when (label) {
            0 -> {
                Y4.E_2.Y(result)
                if (!host.hasError || enabled) {
                    return Unit
                }
                current = target
                // With limit 5, steps 0 to 4 make ten calls alternating 10f and -10f, then the
                // loop breaks at step 5 and the 0f call follows, eleven calls in all.
                limit = 5
                step = 0
                swingBack = false
            }
            1 -> {
                step = index
                limit = count
                current = animatable
                Y4.E_2.Y(result)
                // Resuming after the 10f call sets swingBack, so the loop skips straight to the
                // pending -10f call for the same step.
                swingBack = true
            }
            2 -> {
                val previous = index
                limit = count
                current = animatable
                Y4.E_2.Y(result)
                step = previous + 1
                swingBack = false
            }
            3 -> {
                Y4.E_2.Y(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        while (true) {
            if (!swingBack) {
                if (step >= limit) {
                    break
                }
                val upSpec: n0 = s.d_2.q(40, 0, null, 6)
                animatable = current
                count = limit
                index = step
                label = 1
                if (s.c_2.c(current, 10.0f, upSpec, null, this, 12) === suspended) {
                    return suspended
                }
            }
            val downSpec: n0 = s.d_2.q(40, 0, null, 6)
            animatable = current
            count = limit
            index = step
            label = 2
            if (s.c_2.c(current, -10.0f, downSpec, null, this, 12) === suspended) {
                return suspended
            }
            step++
            swingBack = false
        }
        val settleSpec: n0 = s.d_2.q(40, 0, null, 6)
        // animatable is cleared because label 3 restores nothing and just returns Unit.
        animatable = null
        label = 3
        if (s.c_2.c(target, 0.0f, settleSpec, null, this, 12) === suspended) {
            return suspended
        }
        return Unit
    }

    var count: Int = 0
    var index: Int = 0
    var animatable: s.c_2? = null
    var label: Int = 0
}
