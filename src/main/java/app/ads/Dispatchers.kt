/*
 * Exposes the default, main and IO coroutine dispatchers, plus a MainDispatcherBase, as static
 * properties read from holder objects. shutdownDispatchers shuts down two underlying schedulers.
 */
package app.ads

import kotlinx.coroutines.CoroutineDispatcher

object Dispatchers {
    @JvmStatic
    val defaultDispatcher: CoroutineDispatcher = DefaultSchedulerHolder.scheduler

    @JvmStatic
    val mainDispatcher: CoroutineDispatcher = kotlinx.coroutines.e.s

    @JvmStatic
    val ioDispatcher: CoroutineDispatcher = IoSchedulerHolder.scheduler

    @JvmStatic
    val dispatcherScope: MainDispatcherBase
        get() = MainDispatcherHolder.dispatcher

    fun shutdownDispatchers() {
        kotlinx.coroutines.b.x.shutdown()
        DefaultSchedulerHolder.scheduler.shutdown()
    }
}
