/*
 * Keys thread-local context elements; data-class equality makes keys wrapping the same ThreadLocal
 * equal.
 */
package app.coroutines.internal

import kotlin.coroutines.CoroutineContext

internal data class ThreadLocalContextKey(private val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<ThreadLocalElement<*>> {
    override fun toString(): String = "ThreadLocalKey(threadLocal=$threadLocal)"
}
