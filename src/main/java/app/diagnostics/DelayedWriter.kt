/*
 * Holds either a StringBuilder or a z0_2 in value, and each override casts value to the type it
 * expects, so the constructor used decides which methods work. The flag first serves two roles:
 * for appendItem it marks the first item, and for d0 and X it switches them on or off.
 */
package app.diagnostics

import T0.o_2
import r0.a_2
import v.z0_2

class DelayedWriter : IdAndCount, a_2 {
    val value: Any
    var first: Boolean

    constructor(value: StringBuilder) {
        this.value = value
        this.first = true
    }

    constructor(value: z0_2, first: Boolean) {
        this.value = value
        this.first = first
    }

    // Joins the indices with ", "; the first one gets no separator.
    final override fun appendItem(item: UserPropertyDao, index: Int) {
        // This cast fails with ClassCastException when the object came from the z0_2 constructor.
        val builder = this.value as StringBuilder
        if (this.first) {
            this.first = false
        } else {
            builder.append(", ")
        }
        builder.append(index)
    }

    override fun d0(base: Long, offset: Long, index: Int): Long {
        // When first is false, d0 and X both yield zero without reading value.
        if (!this.first) {
            return 0L
        }
        val state = this.value as z0_2
        if (state.a.b()) {
            return 0L
        }
        return state.g(state.c(state.a.e(state.c(state.f(offset)))))
    }

    override suspend fun X(base: Long, delay: Long): o_2 {
        val result: Long
        if (!this.first) {
            result = 0L
        } else {
            result = o_2.d(delay, (this.value as z0_2).b(delay).a)
        }
        return o_2(result)
    }
}
