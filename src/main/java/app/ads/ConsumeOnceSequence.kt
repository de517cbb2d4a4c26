package app.ads

import java.util.concurrent.atomic.AtomicReference

/**
 * A sequence wrapper that ensures a sequence can only be consumed once.
 */
class ConsumeOnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {
    private val sourceRef: AtomicReference<Sequence<T>?> = AtomicReference(sequence)

    /**
     * getAndSet(null) lets exactly one iterator() call win, even across threads. Any later call
     * throws IllegalStateException.
     */
    override fun iterator(): Iterator<T> = checkNotNull(sourceRef.getAndSet(null)) {
        "This sequence can be consumed only once."
    }.iterator()
}
