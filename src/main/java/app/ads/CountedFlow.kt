/*
 * Declares a shared flow that also accepts values, offers a non-suspending send, exposes its
 * subscriber count as state, and can clear its buffer.
 */
package app.ads

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

internal interface CountedFlow<T> : SharedFlow<T>, FlowCollector<T> {
    val subscriptionCount: StateFlow<Int>
    fun tryOffer(value: T): Boolean
    override suspend fun emit(value: T)
    fun clearBuffer()
}
