/*
 * Supplies the base URL and OkHttp client for WhaleLogApi, so every log request passes a
 * body-level logger and then the app's request and response interceptors.
 */
package com.mb.whalewidget.net.event

import com.mb.whalewidget.net.NetRequestInterceptor
import com.mb.whalewidget.net.NetResponseInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import app.ads.BaseApiConfig

class WhaleLogApiConfig : BaseApiConfig() {
    override fun baseUrl(): String {
        return "http://log.example"
    }

    override fun onHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        // OkHttp runs application interceptors in the order they are added, so this logger sees a
        // request before NetRequestInterceptor and a response after NetResponseInterceptor; at
        // BODY level it logs full headers and bodies.
        builder.addInterceptor(interceptor)
        builder.addInterceptor(NetRequestInterceptor())

        builder.addInterceptor(NetResponseInterceptor())
        return builder
    }
}
