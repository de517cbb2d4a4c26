package app.ads

/** 对 [sequence] 的每个元素惰性应用 [transformer] 的序列。 */
class TransformingSequence<T, R>(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R,
) : Sequence<R> {

    /**
     * Each iterator() call makes a fresh pass over the source, and transformer runs on every
     * next() without caching.
     */
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val sourceIterator = sequence.iterator()

        override fun hasNext(): Boolean {
            return sourceIterator.hasNext()
        }

        override fun next(): R {
            return transformer(sourceIterator.next())
        }
    }

    fun <E> flatten(iterator: (R) -> Iterator<E>): Sequence<E> {
        // Maps the source with transformer, then flattens each mapped value's iterator.
        return sequence.map(transformer).flatMap { iterator(it).asSequence() }
    }
}
