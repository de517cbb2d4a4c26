package com.mb.whalewidget.net

import android.os.Looper
import androidx.lifecycle.LiveData
import app.ads.ApiCall
import app.ads.BaseApiConfig
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * One backend stand-in for all tests that share a Robolectric sandbox: NetCenter keeps each net, with its
 * base URL, for the life of the sandbox's class loader, so the setting is made once, before the first
 * net is built. Tests that reach the net layer touch [server] first.
 */
object TestBackend {
    val server: BackendServer = BackendServer().start(0)

    init {
        System.setProperty(BaseApiConfig.SERVER_PROPERTY, server.baseUrl)
    }
}

/** Runs the main looper until the call has answered (at most 5 s); the error, if any, is the failure. */
fun <T> ApiCall<T>.await(): Result<T?> {
    var result: Result<T?>? = null
    onSuccess { result = Result.success(it) }.onError { result = Result.failure(it) }
    waitFor { result != null }
    return result!!
}

/** Runs the main looper until check holds (at most 5 s): the tests' one way to wait for the app's threads. */
fun waitFor(check: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (check()) return
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(10)
    }
}

/** The value the action sets next (a value set before the call is delivered first and passed over). */
fun <T> LiveData<T>.next(action: () -> Unit): T {
    var seen = 0
    observeForever { seen++ }
    val start = seen
    action()
    waitFor { seen > start }
    return value!!
}
