/*
 * Base for main dispatchers: limitedParallelism passes the value to checkParallelism but always
 * returns this dispatcher, and toString uses describeMain, falling back to class name and hex
 * address.
 */
package app.ads

import kotlinx.coroutines.CoroutineDispatcher

abstract class MainDispatcherBase : CoroutineDispatcher() {
    abstract val immediate: MainDispatcherBase

    override fun limitedParallelism(parallelism: Int): kotlinx.coroutines.CoroutineDispatcher {
        parallelism.checkParallelism()
        return this
    }
    
    override fun toString(): String =
        describeMain() ?: (DebugNames.className(this) + '@' + DebugNames.hexAddress(this))

    fun describeMain(): String? {
        val main = MainDispatchers.main
        if (this === main) return "Dispatchers.Main"
        // A main dispatcher without an immediate variant throws UnsupportedOperationException,
        // which counts as no match.
        val immediate = try {
            main.immediate
        } catch (e: UnsupportedOperationException) {
            null
        }
        if (this === immediate) return "Dispatchers.Main.immediate"
        return null
    }
}
