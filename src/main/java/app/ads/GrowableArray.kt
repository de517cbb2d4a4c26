package app.ads

import java.util.concurrent.atomic.AtomicReferenceArray

/**
 * Sparse volatile array that supports only lock-free [get] operation.
 * It grows by doubling strategy.
 */
internal class GrowableArray<T>(initialLength: Int) {
    /**
     * Volatile, so a reader sees a fully copied array after set swaps it in.
     */
    @Volatile
    private var array = AtomicReferenceArray<T?>(initialLength)

    val size: Int get() = array.length()

    fun get(index: Int): T? {
        val array = this.array
        if (index < array.length()) {
            return array[index]
        }
        return null
    }

    /**
     * Grows to max(index + 1, size * 2). With size 4, index 5 gives 8 and index 10 gives 11. Two
     * set calls must not run at once, or one write can be lost.
     */
    fun set(index: Int, value: T?) {
        val array = this.array
        val size = array.length()
        if (index < size) {
            array[index] = value
        } else {
            // Replace array by a bigger one
            val newArray = AtomicReferenceArray<T?>((index + 1).coerceAtLeast(size * 2))
            for (i in 0 until size) {
                newArray[i] = array[i]
            }
            newArray[index] = value
            this.array = newArray
        }
    }
}
