package app.coroutines.internal

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Doubly linked node. Removal splices live neighbours together with CAS instead of locks, and a
 * cleared prev link stays cleared.
 */
internal abstract class LinkedListNode(prev: ListSegment?) {

    @Volatile
    private var _next: Any? = null

    @Volatile
    private var _prev: Any? = prev

    fun clearPrev() {
        prevUpdater.lazySet(this, null)
    }

    // Null when this is the last node or the list has been closed.
    val nextNode: LinkedListNode?
        get() {
            val next = nextUpdater.get(this)
            // CLOSED is a marker kept in _next and is reported as null, the same as a tail.
            if (next === CLOSED) return null
            return next as LinkedListNode?
        }

    abstract val isRemoved: Boolean

    fun remove() {
        // the tail node is never unlinked
        if (nextNode == null) return
        outer@ while (true) {
            // nearest node to the left that is not removed
            var prev = prevUpdater.get(this) as LinkedListNode?
            while (prev != null && prev.isRemoved) {
                prev = prevUpdater.get(prev) as LinkedListNode?
            }
            // nearest node to the right that is not removed, stopping at the tail
            var curNext = nextNode!!
            while (curNext.isRemoved) {
                // Stops on the tail even if it is removed, since the tail is never unlinked.
                curNext = curNext.nextNode ?: break
            }
            // link the two; a node without a prev link keeps it cleared
            while (true) {
                val nextPrev = prevUpdater.get(curNext)
                val newPrev = if (nextPrev as LinkedListNode? == null) null else prev
                // A failed CAS means another thread changed curNext's prev, so it is read again.
                if (prevUpdater.compareAndSet(curNext, nextPrev, newPrev)) {
                    if (prev != null) {
                        nextUpdater.set(prev, curNext)
                    }
                    // retry if either neighbour was removed in the meantime
                    if (curNext.isRemoved && curNext.nextNode != null || prev != null && prev.isRemoved) {
                        continue@outer
                    }
                    return
                }
            }
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        private val nextUpdater = AtomicReferenceFieldUpdater.newUpdater(
            LinkedListNode::class.java, Any::class.java, "_next"
        ) as AtomicReferenceFieldUpdater<LinkedListNode, Any?>

        @Suppress("UNCHECKED_CAST")
        private val prevUpdater = AtomicReferenceFieldUpdater.newUpdater(
            LinkedListNode::class.java, Any::class.java, "_prev"
        ) as AtomicReferenceFieldUpdater<LinkedListNode, Any?>
    }
}
