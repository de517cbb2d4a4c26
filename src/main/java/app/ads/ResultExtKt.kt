package app.ads

/**
 * Folds the result into a value of type [R] by applying either [onSuccess] or [onFailure] function,
 * depending on whether this result is a success or failure, respectively.
 *
 * ### Example
 * ```
 * fun processResult(result: Result<Int>): String {
 *     return result.foldResult(
 *         onSuccess = { "Value is $it" },
 *         onFailure = { "Failed with ${it.message}" }
 *     )
 * }
 *
 * println(processResult(Result.success(10)))
 * // Value is 10
 *
 * println(processResult(Result.failure(Exception("Error"))))
 * // Failed with Error
 * ```
 */
public inline fun <R, T> Result<T>.foldResult(
    onSuccess: (T) -> R,
    onFailure: (Throwable) -> R
): R {
    // Branches on the exception rather than getOrNull. A success may hold null for a nullable T,
    // and then getOrNull cannot tell it apart from a failure.
    val e = exceptionOrNull()
    // The unchecked cast keeps a successful null as null, where !! would throw.
    return if (e == null) onSuccess(getOrNull() as T) else onFailure(e)
}

/**
 * Returns the encapsulated value if this instance represents [success][Result.isSuccess] or the
 * result of [onFailure] applied to the encapsulated exception if it is [failure][Result.isFailure].
 */
public inline fun <R, T : R> Result<T>.getOrElseResult(onFailure: (exception: Throwable) -> R): R {
    val e = exceptionOrNull()
    // A successful null value is returned as null; onFailure runs only when an exception is
    // stored.
    return if (e != null) onFailure(e) else getOrNull() as R
}

/**
 * Returns the encapsulated result of the given [transform] function applied to the encapsulated value
 * if this result is a success or the original encapsulated exception if it is a failure.
 *
 * ### Example
 * ```
 * val successResult: Result<Int> = Result.success(10)
 * val failureResult: Result<Int> = Result.failure(Exception("Error occurred"))
 *
 * val mappedSuccess = successResult.mapResult { it * 2 } // Result.success(20)
 * val mappedFailure = failureResult.mapResult { it * 2 } // Result.failure(Exception("Error occurred"))
 * ```
 *
 * @param transform A function applied to the encapsulated value if this result is a success.
 * @return The transformed result if this is a success, or the original failure result if this is a failure.
 */
public inline fun <R, T> Result<T>.mapResult(transform: (T) -> R): Result<R> {
    return if (isSuccess) {
        Result.success(transform(getOrNull() as T))
    } else {
        // A result that is not a success always stores an exception, so !! holds here.
        Result.failure(exceptionOrNull()!!)
    }
}

/**
 * Returns the encapsulated result of the given [transform] function applied to the encapsulated value
 * if this instance represents [success][Result.isSuccess] or the
 * original encapsulated exception if it is [failure][Result.isFailure].
 *
 * ### Example
 * ```
 * val successResult: Result<Int> = Result.success(10)
 * val failureResult: Result<Int> = Result.failure(Exception("Error occurred"))
 *
 * val mappedSuccess = successResult.mapResultCatching { it * 2 } // Result.success(20)
 * val mappedFailure = failureResult.mapResultCatching { it * 2 } // Result.failure(Exception("Error occurred"))
 * ```
 *
 * This function catches any exceptions thrown by the [transform] function and encapsulates them
 * as a failure.
 *
 * ### Example of Exception Handling
 * ```
 * val result: Result<Int> = Result.success(10)
 * val mapped = result.mapResultCatching { throw Exception("Exception occurred") }
 * println(mapped) // Result.failure(Exception("Exception occurred"))
 * ```
 */
public inline fun <R, T> Result<T>.mapResultCatching(transform: (T) -> R): Result<R> {
    return if (isSuccess) {
        // Catches every Throwable, including Errors, and turns it into a failure.
        try {
            // Effectively isSuccess is always `true` here
            Result.success(transform(getOrNull() as T))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    } else this as Result<R>
}

/**
 * Returns the encapsulated result of the given [transform] function applied to the encapsulated exception
 * if this instance represents [failure][Result.isFailure] or the
 * original encapsulated value if it is [success][Result.isSuccess].
 *
 * ### Example
 * ```
 * val successResult: Result<Int> = Result.success(10)
 * val failureResult: Result<Int> = Result.failure(Exception("Error occurred"))
 *
 * val recoveredSuccess = successResult.recoverResult { 5 } // Result.success(10)
 * val recoveredFailure = failureResult.recoverResult { 5 } // Result.success(5)
 * ```
 *
 * This function is particularly useful for providing fallback values for failed results.
 *
 * ### Example of Fallback Value
 * ```
 * val result: Result<Int> = Result.failure(Exception("Error occurred"))
 * val recovered = result.recoverResult { throwable -> 42 } // Result.success(42)
 * println(recovered) // Result.success(42)
 * ```
 */
public inline fun <R, T : R> Result<T>.recoverResult(transform: (Throwable) -> R): Result<R> {
    val e= exceptionOrNull()
    // T : R together with Result's covariance lets this be returned as Result<R> without a cast.
    return if (e != null) Result.success(transform(e)) else this
}

/**
 * Returns the encapsulated result of the given [transform] function applied to the encapsulated exception
 * if this instance represents [failure][Result.isFailure] or the
 * original encapsulated value if it is [success][Result.isSuccess].
 *
 * ### Example
 * ```
 * val successResult: Result<Int> = Result.success(10)
 * val failureResult: Result<Int> = Result.failure(Exception("Error occurred"))
 *
 * val recoveredSuccess = successResult.recoverResultCatching { 5 } // Result.success(10)
 * val recoveredFailure = failureResult.recoverResultCatching { 5 } // Result.success(5)
 * ```
 *
 * This function is particularly useful for providing fallback values for failed results, while safely
 * handling exceptions that might occur during the recovery process.
 *
 * ### Example of Fallback Value
 * ```
 * val result: Result<Int> = Result.failure(Exception("Error occurred"))
 * val recovered = result.recoverResultCatching { throwable -> 42 } // Result.success(42)
 * println(recovered) // Result.success(42)
 * ```
 *
 * If the [transform] function throws an exception, it is encapsulated in a result as a failure.
 *
 * ### Example of Exception Handling
 * ```
 * val result: Result<Int> = Result.failure(Exception("Error occurred"))
 * val recovered = result.recoverResultCatching { throw Exception("Recovery failed") }
 * println(recovered) // Result.failure(Exception("Recovery failed"))
 * ```
 */
inline fun <R, T : R> Result<T>.recoverResultCatching(transform: (Throwable) -> R): Result<R> {
    val e = exceptionOrNull()
    return if (e != null) {
        try {
            Result.success(transform(e))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    } else {
        this
    }
}

/**
 * Calls the specified [block] function with `this` value as its receiver and returns its encapsulated result
 * if invocation was successful, catching any [Throwable] exception that was thrown from the block
 * function execution and encapsulating it as a failure.
 *
 * @param block The function to be executed.
 * @return A [Result] containing the result of [block] function invocation,
 * or [Result.failure] if the function has thrown an exception.
 */
public inline fun <T, R> T.runCatchingOn(block: T.() -> R): Result<R> {
    // Same as runCatching, but the block runs with the receiver as this.
    return try {
        Result.success(block())
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
/**
 * Same-package declarations take priority over default imports, so unqualified runCatching calls
 * inside app.ads resolve here, not to the standard library.
 */
inline fun <R> runCatching(block: () -> R): Result<R> {
    return try {
        Result.success(block())
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
/**
 * Returns an instance that encapsulates the specified [exception] as a failure.
 *
 * ### Example
 * ```
 * val exception = RuntimeException("An unexpected error occurred.")
 * val result: Result<Nothing> = failure(exception)
 * println(result) // Result.failure(RuntimeException("An unexpected error occurred."))
 * ```
 *
 * ### Use Case
 * This function is useful when you need to explicitly return a [Result] representing failure.
 *
 * ### Example of Use in a Function
 * ```
 * fun divide(a: Int, b: Int): Result<Int> {
 *     return if (b != 0) {
 *         Result.success(a / b)
 *     } else {
 *         failure(ArithmeticException("Division by zero"))
 *     }
 * }
 *
 * println(divide(10, 2)) // Result.success(5)
 * println(divide(10, 0)) // Result.failure(ArithmeticException("Division by zero"))
 * ```
 *
 */
public fun failure(exception: Throwable): Result<Nothing> = Result.failure(exception)

/**
 * Returns the encapsulated value if this instance represents [success][Result.isSuccess] or the
 * [defaultValue] if it is [failure][Result.isFailure].
 */
public inline fun <R, T : R> Result<T>.getOrDefaultResult(defaultValue: R): R {
    // A successful null value returns null, not defaultValue. For example,
    // Result.success(null).getOrDefaultResult(5) gives null.
    if (isFailure) return defaultValue
    return getOrNull() as R
}

/**
 * Returns the encapsulated value if this instance represents [success][Result.isSuccess] or throws the encapsulated
 * [Throwable] exception if it is [failure][Result.isFailure].
 *
 * This function is shorthand for `getOrElse { throw it }`.
 *
 * ### Example
 * ```
 * val successResult: Result<Int> = Result.success(10)
 * val failureResult: Result<Int> = Result.failure(Exception("Error occurred"))
 *
 * // Using getOrThrow on a successful result
 * val value = successResult.getOrThrow() // 10
 * println(value) // 10
 *
 * // Using getOrThrow on a failure
 * try {
 *     failureResult.getOrThrow()
 * } catch (e: Exception) {
 *     println("Caught exception: ${e.message}") // Caught exception: Error occurred
 * }
 * ```
 *
 * This function is useful when you want to directly propagate an underlying error when the result is a failure.
 */
public fun <T> Result<T>.getOrThrow(): T {
    // Also shadows the standard getOrThrow for callers in app.ads.
    throwOnFailure(this)
    @Suppress("UNCHECKED_CAST")
    return getOrNull() as T
}

/**
 * Performs the given [action] on the encapsulated [Throwable] exception if this instance represents [failure][Result.isFailure].
 * Returns the original [Result] unchanged.
 *
 * ### Example
 * ```
 * val failureResult: Result<Int> = Result.failure(Exception("Error occurred"))
 *
 * val recoveredResult = failureResult.onFailureResult { exception ->
 *     println("Handling failure: ${exception.message}") // Handling failure: Error occurred
 * }
 *
 * println(recoveredResult) // Result.failure(Exception("Error occurred"))
 * ```
 */
public inline fun <T> Result<T>.onFailureResult(action: (exception: Throwable) -> Unit): Result<T> {
    val e= exceptionOrNull()
    e?.let(action)
    return this
}

/**
 * Performs the given [action] on the encapsulated value if this instance represents [success][Result.isSuccess].
 * Returns the original [Result] unchanged.
 *
 * ### Example
 * ```
 * val successResult: Result<Int> = Result.success(10)
 *
 * val unchangedResult = successResult.onSuccessResult { value ->
 *     println("Handling success: $value") // Handling success: 10
 * }
 *
 * println(unchangedResult) // Result.success(10)
 * ```
 *
 * This function is useful when you want to perform a side-effect action without changing the result.
 */
public inline fun <T> Result<T>.onSuccessResult(action: (value: T) -> Unit): Result<T> {
    // For a successful null value, action receives null.
    if (isSuccess) action(getOrNull() as T )
    return this
}

@PublishedApi
internal fun throwOnFailure(result: Any?) {
    // Input that is not a Result, or a success, is ignored without throwing.
    if (result is Result<*>) result.exceptionOrNull()?.let { throw it }
}
