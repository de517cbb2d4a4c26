package com.mb.whalewidget.ext.scope

import com.drake.brv.PageRefreshLayout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Runs one page load of this list on the main thread, in a scope of its own that the caller
 * cancels before the next refresh. A failed load ends the refresh.
 */
fun PageRefreshLayout.pageScope(block: suspend CoroutineScope.() -> Unit): CoroutineScope {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    scope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            isRefreshing = false
        }
    }
    return scope
}
