/*
 * Cancellation handle for one buffered element: on dispose it locks the owning SlotBuffer, skips
 * indices already behind the tail, and empties the slot only while this handle still occupies it,
 * then notifies the owner.
 */
package app.buffer

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle

class BufferSlotCancel(
    private val owner: SlotBuffer,
    private val index: Long,
    private val element: Any?,
    private val continuation: CancellableContinuation<*>,
) : DisposableHandle {
    // Clears this entry's slot unless it was already passed or replaced.
    override fun dispose() {
        synchronized(owner) {
            if (index < owner.tailIndex()) {
                return
            }
            val buf = owner.buffer!!
            // Masking with size - 1 maps the index into the array, so the buffer size must be a
            // power of two.
            if (buf[(index.toInt() and (buf.size - 1))] === this) {
                SuspendUtilsKt.setSlot(buf, index, SuspendUtilsKt.EMPTY)
                owner.notifySlotRemoved()
            }
        }
    }
}
