package app.ads

import java.util.concurrent.atomic.AtomicInteger

/**
 * Ids for new records and PendingIntent request codes, and the number checks that go with them.
 * Ids count up from the current time in seconds, so they differ from one call and one run to the
 * next.
 */
object IdGenerator {
    private val last = AtomicInteger((System.currentTimeMillis() / 1000).toInt())

    @JvmStatic fun nextId(): Int = last.incrementAndGet()

    @JvmStatic fun getId(): Int = nextId()

    /** True when text is a whole number that fits an Int, e.g. a resource id kept as a string. */
    @JvmStatic fun isNumeric(text: String?): Boolean = text?.toIntOrNull() != null

    /** True when the value has no fractional part, e.g. 9.0f but not 9.9f. */
    @JvmStatic fun isWholeNumber(value: Number): Boolean = value.toDouble() % 1.0 == 0.0

    /** The digits of a count such as a day number, padded with zeros to at least three (hundreds, tens, ones). */
    @JvmStatic fun toCharArray(number: String): CharArray = number.padStart(3, '0').toCharArray()
}

fun String?.isNumeric(): Boolean = IdGenerator.isNumeric(this)

fun Number.isWhole(): Boolean = IdGenerator.isWholeNumber(this)
