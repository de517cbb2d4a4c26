/*
 * Builds the HTTP client and base address for the weather service. Every call is logged with full
 * bodies, and then passes through the custom request and response interceptors, which are added in
 * that order.
 */
package com.mb.whalewidget.net.event

import app.ads.ApiConfig
import com.mb.whalewidget.net.NetRequestInterceptor
import com.mb.whalewidget.net.NetResponseInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class WhaleWeaherApiConfig : ApiConfig() {

    override fun onHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        //添加 log 日志拦截器
        builder.addInterceptor(HttpLoggingInterceptor().apply {
            // BODY logs request and response headers and bodies in full, so every weather payload
            // appears in the log.
            level = HttpLoggingInterceptor.Level.BODY
        })

        //添加自定义 请求拦截器
        builder.addInterceptor(NetRequestInterceptor())

        //添加自定义 返回拦截器
        builder.addInterceptor(NetResponseInterceptor())
        return builder
    }

    override fun baseUrl(): String = "https://weather.example"
}
