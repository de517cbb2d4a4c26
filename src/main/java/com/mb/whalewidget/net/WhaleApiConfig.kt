/*
 * Supplies the base URL and the OkHttp interceptor chain used by WhaleApi.
 */
package com.mb.whalewidget.net

import app.ads.BaseApiConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class WhaleApiConfig : BaseApiConfig() {
    override fun baseUrl(): String {
        return "http://service.example"
    }

    override fun onHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val logging = HttpLoggingInterceptor()
        // With NONE nothing is logged. Because this interceptor is added first, a higher level
        // would show requests before NetRequestInterceptor rewrites them.
        logging.level = HttpLoggingInterceptor.Level.NONE
        builder.addInterceptor(logging)
        builder.addInterceptor(NetRequestInterceptor())
        builder.addInterceptor(NetResponseInterceptor())
        return builder
    }
}
