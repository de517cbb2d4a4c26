/*
 * Holds a success Result of COROUTINE_SUSPENDED and a no-op, and runs a RecursiveFunction through
 * RecursiveScope.runLoop.
 */
package app.ads

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object SafeResult {
    val undefinedResult: Result<Any?> =
        Result.success(COROUTINE_SUSPENDED)

    fun noop() {
    }

    fun <T, R> RecursiveFunction<T, R>.runCoroutine(value: T): R {
        return RecursiveScope(block, value).runLoop()
    }
}
