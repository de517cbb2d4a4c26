package com.mb.whalewidget.net

import okhttp3.Interceptor
import okhttp3.Response

/** Response side of NetRequestInterceptor: the server answers in plain JSON, so responses pass as they come. */
class NetResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
