/*
 * Adapts a one-argument callback by switchId: id 1 passes a non-null Entry straight through, and
 * any other id unwraps a LongValue and passes its value. The result is always Unit.
 */
package app.ui

import app.model.Entry
import app.model.LongValue

class LongValueForwarder(
    val delegate: (Any?) -> Any?,
    val switchId: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (switchId) {
            0 -> {
                val value = p1 as LongValue
                delegate.invoke(value.value)
            }
            1 -> {
                val entry = p1 as Entry?
                if (entry != null) {
                    delegate.invoke(entry)
                }
            }
            else -> {
                val value = p1 as LongValue
                delegate.invoke(value.value)
            }
        }
        return Unit
    }
}
