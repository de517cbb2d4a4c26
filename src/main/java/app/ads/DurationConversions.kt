package app.ads

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Converts this duration to an instance of [java.time.Duration].
 */
@SinceKotlin("1.6")
public inline fun Duration.toJavaDuration(): java.time.Duration {
    // The nanosecond part is the remainder within one second. For example, 1.5 s becomes
    // ofSeconds(1, 500_000_000), and negatives stay consistent.
    return java.time.Duration.ofSeconds(inWholeSeconds, inWholeNanoseconds % 1_000_000_000L)
}

/**
 * Converts this [java.time.Duration] to an instance of [Duration].
 */
@SinceKotlin("1.6")
public inline fun java.time.Duration.toKotlinDuration(): Duration {
    return seconds.toDuration(DurationUnit.SECONDS) + nano.toDuration(DurationUnit.NANOSECONDS)
}
