/*
 * Collects ints into a growable IntArray, with count as the next free slot and the initial array's
 * contents kept as the first entries; toArray returns a copy trimmed to count.
 */
package app.ads

@PublishedApi
internal class IntArrayBuilder(
    @kotlin.jvm.JvmField var elements: IntArray
) : PrimitiveArrayBuilder<IntArray>() {

    @kotlin.jvm.JvmField var count: Int = elements.size

    init {
        // An empty start array grows to 10 slots here.
        ensureCapacity(10)
    }

    override val size: Int get() = count

    override fun ensureCapacity(requiredCapacity: Int) {
        if (elements.size < requiredCapacity) {
            // grow to at least twice the current size
            elements = elements.copyOf(requiredCapacity.coerceAtLeast(elements.size * 2))
        }
    }

    fun append(c: Int) {
        ensureCapacity()
        elements[count++] = c
    }

    override fun toArray(): IntArray =
        elements.copyOf(size)
}
