/*
 * Records a cancelled continuation as an exceptional completion. A null cause becomes a
 * CancellationException naming the continuation.
 */
package app.ads

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

import kotlin.coroutines.Continuation

class CancellableResume(
    continuation: Continuation<*>,
    cause: Throwable?,
    handled: Boolean
) : CompletedExceptionally(
    cause ?: CancellationException("Continuation $continuation was cancelled normally"),
    handled
) {
    @Volatile
    private var _resumed = 0

    /**
     * Atomically flips _resumed from 0 to 1, so only the first caller gets true.
     */
    fun tryResume(): Boolean = RESUMED_UPDATER.compareAndSet(this, 0, 1)

    companion object {
        @JvmField
        val RESUMED_UPDATER: AtomicIntegerFieldUpdater<CancellableResume> =
            AtomicIntegerFieldUpdater.newUpdater(CancellableResume::class.java, "_resumed")
    }
}
