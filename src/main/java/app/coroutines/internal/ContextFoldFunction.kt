/*
 * Folds over coroutine context elements with one shared instance per mode: counting thread-local
 * elements, finding the first, or applying each to the thread while recording its previous value
 * in a ThreadState.
 */
package app.coroutines.internal

import kotlin.coroutines.CoroutineContext

internal class ContextFoldFunction private constructor(private val mode: Int) : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(acc: Any?, element: CoroutineContext.Element): Any? {
        when (mode) {
            0 -> { // COUNT
                if (element is ThreadLocalElement<*>) {
                    // Non-Int accumulators count as 1; accumulator 0 returns this element,
                    // otherwise the count grows by one, e.g. 1 becomes 2.
                    val count = (acc as? Int) ?: 1
                    return if (count == 0) element else count + 1
                }
                return acc
            }
            1 -> { // FIND_THREAD_LOCAL
                return acc as ThreadLocalElement<*>?
                    ?: (element as? ThreadLocalElement<*>)
            }
            else -> { // RESTORE_THREAD_LOCALS
                val state = acc as ThreadState
                if (element is ThreadLocalElement<*>) {
                    // Old value and element share one index, keeping both arrays paired.
                    val oldValue = element.updateThreadContext(state.context)
                    val elem = element
                    val index = state.index
                    state.values[index] = oldValue
                    state.index = index + 1
                    state.elements[index] = elem
                }
                return state
            }
        }
    }

    companion object {
        val COUNT = ContextFoldFunction(0)
        val FIND_THREAD_LOCAL = ContextFoldFunction(1)
        val RESTORE_THREAD_LOCALS = ContextFoldFunction(2)
    }
}
