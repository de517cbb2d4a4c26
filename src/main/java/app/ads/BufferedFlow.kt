/*
 * Holds an upstream flow together with its extra buffer capacity, overflow policy and coroutine
 * context, with no behaviour of its own.
 */
package app.ads

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow

internal  class BufferedFlow<T>(
        @JvmField val upstream: Flow<T>,
        @JvmField val extraBufferCapacity: Int,
        @JvmField val onBufferOverflow: BufferOverflow,
        @JvmField val context: CoroutineContext,
)
