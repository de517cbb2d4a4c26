package app.ads

/**
 * A progression of values of type `Char`.
 */
public open class CharProgression
/**
 * Creates CharProgression within the specified bounds of a closed range.
 *
 * The progression starts with the [start] value and goes toward the [endInclusive] value not excluding it, with the specified [step].
 * In order to go backwards the [step] must be negative.
 *
 * @throws IllegalArgumentException if [step] is zero or [Int.MIN_VALUE].
 */
internal constructor(
    /**
     * The first element in the progression.
     */
    public val start: Char,
    endInclusive: Char,
    /**
     * The step of the progression.
     */
    public val step: Int
) : Iterable<Char> {
    // This runs before endInclusive is computed, so a bad step fails before any last-element
    // arithmetic.
    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        // Negating Int.MIN_VALUE overflows back to itself, and toString negates the step.
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * The last element in the progression.
     */
    public val endInclusive: Char = getProgressionLastElement(start.code, endInclusive.code, step).toChar()

    // Iteration stops at the adjusted last element. For example, 'a' to 'e' with step 3 yields
    // 'a', 'd'.
    override fun iterator(): CharIterator = CharProgressionIterator(start, endInclusive, step)

    /** Checks if the progression is empty.
     * Progression with a positive step is empty if its first element is greater than the last element.
     * Progression with a negative step is empty if its first element is less than the last element.
     */
    public open fun isEmpty(): Boolean = if (step > 0) start > endInclusive else start < endInclusive

    // All empty progressions are equal whatever their bounds or step, so 'b'..'a' equals 'z'..'y'.
    override fun equals(other: Any?): Boolean =
        other is CharProgression && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive && step == other.step)

    // Empty progressions all hash to -1, to stay consistent with equals.
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (31 * start.code + endInclusive.code) + step)

    // A negative step prints as downTo with a positive step, for example "e downTo a step 2".
    override fun toString(): String = if (step > 0) "$start..$endInclusive step $step" else "$start downTo $endInclusive step ${-step}"

    // The constructor is internal, so outside code builds progressions through this factory.
    public companion object {
        /**
         * Creates CharProgression within the specified bounds of a closed range.
         *
         * The progression starts with the [rangeStart] value and goes toward the [rangeEnd] value not excluding it, with the specified [step].
         * In order to go backwards the [step] must be negative.
         *
         * @throws IllegalArgumentException if [step] is zero or [Int.MIN_VALUE].
         */
        public fun fromClosedRange(rangeStart: Char, rangeEnd: Char, step: Int): CharProgression = CharProgression(rangeStart, rangeEnd, step)
    }
}
