package app.ads

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Lock-free FIFO queue.
 */
public open class LockFreeQueue<E> constructor(singleConsumer: Boolean) {
    /**
     * Typed Any so CUR_UPDATER can compare-and-set it. It always holds a QueueSegment and starts
     * with capacity 8.
     */
    @Volatile
    private var _cur: Any = QueueSegment<E>(8, singleConsumer)

    public fun addLast(element: E): Boolean {
        while (true) { // lock-free loop on tail
            val cur = this._cur as QueueSegment<E> // read current segment -- always the correct segment
            // 0 means added. 1 means move to the next segment and retry. 2 means rejected, so
            // false is returned.
            when (cur.addLast(element)) {
                0 -> return true
                // A failed CAS means another thread already advanced. Either way the loop rereads
                // _cur.
                1 -> CUR_UPDATER.compareAndSet(this, cur, cur.next()) // replace by next
                2 -> return false
            }
        }
    }



    // ---------- Operations on tail (add & close) ----------

    public fun close() {
        while (true) { // lock-free loop on cur
            val cur = this._cur as QueueSegment<E> // read current segment -- always the correct cur

            // Retried on each next segment until one accepts the close.
            if (cur.close()) {
                return
            }
            CUR_UPDATER.compareAndSet(this, cur, cur.next()) // replace by next
        }
    }

    public val isClosed: Boolean get() = (_cur as QueueSegment<E>).isClosed()

    // ---------- Operations on head (remove & none/one/many) ----------

    public fun removeFirstOrNull(): E? {
        while (true) { // lock-free loop on cur
            val cur = this._cur as QueueSegment<E> // read current segment -- always the correct cur
            val result = cur.removeFirstOrNull()
            // The sentinel is compared by identity. A null result means the queue was empty.
            if (result !== QueueSegment.REMOVE_FROZEN)
                return result as E? // successfully removed from current segment
            // change to next cur otherwise
            CUR_UPDATER.compareAndSet(this, cur, cur.next()) // replace by next
        }
    }



    // ---------- Other operations ----------
    public fun size(): Int =  (_cur as QueueSegment<E>).size() // snapshot (not-atomic across segments)

    /**
     * Reads only the current segment.
     */
    public val isEmpty: Boolean get() = (_cur as QueueSegment<E>).isEmpty()

    public fun <R> map(transform: (E) -> R): List<R> = (_cur as QueueSegment<E>).map(transform)

    private companion object {
        @Suppress("UNCHECKED_CAST")
        val CUR_UPDATER: AtomicReferenceFieldUpdater<LockFreeQueue<*>, Any> = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeQueue::class.java, Any::class.java, "_cur")
    }
}
