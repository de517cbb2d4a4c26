/*
 * Wraps a coroutine context together with a cause, delegating every context operation to the
 * wrapped context.
 */
package app.ads

import kotlin.coroutines.CoroutineContext

internal class CancellableContext(
    @JvmField val cause: Throwable,
    private val originalContext: CoroutineContext
) : CoroutineContext by originalContext
