/*
 * Counts up to two as a coroutine body: after each 90 ms delay it sets counter to 1, then 2,
 * finishing after about 180 ms.
 */
package app.home

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RetryLoop : suspend (CoroutineScope) -> Unit {
    private val counter: MutableIntState

    constructor(c: MutableIntState) { counter = c }

    override suspend fun invoke(scope: CoroutineScope) {
        for (index in 0 until 2) {
            delay(90L)
            counter.intValue = index + 1
        }
    }
}
