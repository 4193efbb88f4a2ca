/*
 * Lets pointer-input code wait for events under a time limit, and also acts as the continuation
 * that resumes the outer caller. awaitPointerEvent suspends and only records the pass and the
 * continuation, so whatever reads those properties must resume it. withTimeout launches
 * timeoutAfter on the owner's scope and cancels that job once the block ends. On resumption the
 * scope unregisters itself from the owner's scopes and forwards the result outward.
 */
package pointer

import androidx.compose.ui.input.pointer.CancelTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import app.game.ui.GameComposables
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max

class PointerTimeoutScope internal constructor(
    private val owner: PointerInputOwner,
    private val outerContinuation: CancellableContinuation<PointerEvent>,
) : Continuation<PointerEvent>, Density by owner {

    var pass: PointerEventPass = PointerEventPass.Main
        private set
    /**
     * Holds the suspended awaitPointerEvent caller. Nothing in this class clears it after it
     * resumes.
     */
    var pendingContinuation: CancellableContinuation<PointerEvent>? = null
        private set

    suspend fun awaitPointerEvent(pass: PointerEventPass): PointerEvent =
        suspendCancellableCoroutine { continuation ->
            this.pass = pass
            this.pendingContinuation = continuation
        }

    // Half of the amount by which the minimum touch target exceeds the owner's size, per axis.
    val center: Long
        get() {
            val touchTargetSize = owner.requireLayoutNode().viewConfiguration.minimumTouchTargetSize.toSize()
            val parentSize = owner.size
            // For a 48x48 minimum target and a 30x60 owner, x = (48-30)/2 = 9 and y = max(0,
            // -12)/2 = 0.
            val x = max(0f, touchTargetSize.width - parentSize.width) / 2f
            val y = max(0f, touchTargetSize.height - parentSize.height) / 2f
            return GameComposables.packFloats(x, y)
        }

    val viewConfiguration: ViewConfiguration get() = owner.requireLayoutNode().viewConfiguration

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<PointerEvent>) {
        // Removal is locked on the scopes collection itself and happens before the result is
        // forwarded.
        synchronized(owner.scopes) {
            owner.scopes.remove(this)
        }
        outerContinuation.resumeWith(result)
    }

    /**
     * Wait up to [timeMillis] milliseconds for [block] to complete execution.
     */
    suspend fun <T> withTimeout(
        timeMillis: Long,
        block: suspend PointerTimeoutScope.() -> T
    ): T {
        // A non-positive limit fails the pending wait at once. The timer is still launched and the
        // block still runs.
        if (timeMillis <= 0L) {
            pendingContinuation?.resumeWith(
                Result.failure(PointerEventTimeoutCancellationException(timeMillis))
            )
        }
        val timeJob = owner.coroutineScope.launch { timeoutAfter(timeMillis) }

        return try {
            // The timer is cancelled on success and, in the catch below, on any failure before
            // rethrowing.
            block().also { timeJob.cancel(CancelTimeoutCancellationException) }
        } catch (throwable: Throwable) {
            timeJob.cancel(CancelTimeoutCancellationException)
            throw throwable
        }
    }
}
