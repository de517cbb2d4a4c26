package app.ads

import kotlin.time.Duration
import kotlin.time.TimeSource
import kotlin.time.TimedValue

/** 测量代码块执行耗时的工具集。 */
object DurationMeasure {

    /**
     * 使用默认 [TimeSource.Monotonic] 测量 [block] 的执行耗时，以 [Duration] 返回。
     *
     * @param block 待测量的代码块
     * @return [Duration] 实例
     */
    fun measureTime(block: () -> Unit): Duration {
        // The mark is taken right before the block; if the block throws, no duration is returned
        // and the exception propagates.
        val mark = TimeSource.Monotonic.markNow()
        block()
        return mark.elapsedNow()
    }

    /**
     * 以 [TimeSource.Monotonic] 测量 [block] 的执行耗时，以 [Duration] 返回。
     *
     * @receiver the [TimeSource.Monotonic] 实例
     * @param block 待测量的代码块
     * @return [Duration] 实例
     */
    fun TimeSource.Monotonic.measureTimeMonotonic(block: () -> Unit): Duration {
        val mark = markNow()
        block()
        return mark.elapsedNow()
    }

    /**
     * 以 [this] 测量 [block] 的执行耗时，以 [Duration] 返回。
     *
     * @receiver the [TimeSource] 实例
     * @param block 待测量的代码块
     * @return [Duration] 实例
     */
    fun TimeSource.measureTimeSource(block: () -> Unit): Duration {
        // Elapsed time follows the receiver source, so a test time source gives controlled
        // durations.
        val mark = markNow()
        block()
        return mark.elapsedNow()
    }

    /**
     * 使用默认 [TimeSource.Monotonic] 测量 [block] 的执行耗时，返回 [TimedValue]。
     *
     * @param block 待测量的代码块
     * @return [TimedValue] 实例
     * @see measureTime if you're not interested in the return value of [block]
     */
    fun <T> measureTimedValue(block: () -> T): TimedValue<T> {
        val mark = TimeSource.Monotonic.markNow()
        // The result is captured before reading the elapsed time, so the duration covers only the
        // block.
        val result = block()
        return TimedValue(result, mark.elapsedNow())
    }

    /**
     * 以 [TimeSource.Monotonic] 测量 [block] 的执行耗时，返回 [TimedValue]。
     *
     * @receiver the [TimeSource.Monotonic] 实例
     * @param block 待测量的代码块
     * @return [TimedValue] 实例
     * @see measureTime if you're not interested in the return value of [block]
     */
    fun <T> TimeSource.Monotonic.measureTimedValueMonotonic(block: () -> T): TimedValue<T> {
        // Same as measureTimedValue, but called on the Monotonic receiver.
        val mark = markNow()
        val result = block()
        return TimedValue(result, mark.elapsedNow())
    }

    /**
     * 以 [this] 测量 [block] 的执行耗时，返回 [TimedValue]。
     *
     * @receiver the [TimeSource] 实例
     * @param block 待测量的代码块
     * @return [TimedValue] 实例
     */
    fun <T> TimeSource.measureTimedValueSource(block: () -> T): TimedValue<T> {
        val mark = markNow()
        val result = block()
        return TimedValue(result, mark.elapsedNow())
    }
}
