/*
 * A Runnable ordered by time, with ties broken by count, that delegates run to the wrapped
 * Runnable and carries the HeapNode queue and index fields.
 */
package app.ads

class TimedRunnable(val run: Runnable, val count: Long = 0, @JvmField val time: Long = 0) :
    Comparable<TimedRunnable>, Runnable, HeapNode {
    override var queue: HeapQueue<*>? = null
    override var index: Int = 0

    override fun compareTo(other: TimedRunnable) = if (time == other.time) {
        count.compareTo(other.count)
    } else {
        time.compareTo(other.time)
    }

    override fun run() {
        run.run()
    }

    override fun toString(): String = "TimedRunnable(time=$time, run=$run)"
}
