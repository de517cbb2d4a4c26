package com.mb.whalewidget.net

import android.os.Looper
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
    val end = System.currentTimeMillis() + 5000
    while (result == null) {
        assertTrue("no answer within 5 s", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    return result!!
}
