/*
 * Exposes the suspension marker and an inline suspend helper; the file-level suppression gives
 * access to the internal InlineOnly annotation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ads

import kotlin.NotImplementedError
import kotlin.internal.InlineOnly
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons

/**
 * Returns the CoroutineSingletons marker that suspend functions return when they suspend.
 */
@SinceKotlin(version = "1.3")
public val COROUTINE_SUSPENDED: Any get() = CoroutineSingletons.COROUTINE_SUSPENDED

// Stands in for a compiler intrinsic; calling it directly always throws.
@InlineOnly
@SinceKotlin(version = "1.3")
public inline suspend fun <T> suspendUninterceptedOrReturn(crossinline block: (Continuation<T>) -> Any?): T =
    throw NotImplementedError("Implementation of suspendCoroutineUninterceptedOrReturn is intrinsic")
