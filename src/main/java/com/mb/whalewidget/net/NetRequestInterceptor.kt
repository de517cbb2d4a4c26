/*
 * Rewrites each outgoing request before it leaves the client. JSON bodies of POST and PUT calls
 * are replaced by the envelope from RequestParamsFactory, and every request of any method gets the
 * headers from the shared header provider. One timestamp, taken at the start, feeds both steps.
 */
package com.mb.whalewidget.net

import com.obleria.baseframe.UIKit
import app.ads.AppInitFacade
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.util.Locale

/**
 * 请求拦截器，分为POST类的body参数重新封装和header参数重新封装两部分
 */
class NetRequestInterceptor : Interceptor {
    private val METHOD_POST = "post"
    private val METHOD_PUT = "put"
    private val APPLICATION_JSON = "application/json"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // This is read once, so the body's signing time and the header timestamp are the same
        // value.
        val currentMills = System.currentTimeMillis()
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        // The method is lowercased and trimmed, so "POST" or " Put " still matches the constants
        // above.
        val method = originalRequest.method.lowercase(Locale.getDefault()).trim { it <= ' ' }
        if (METHOD_POST == method || METHOD_PUT == method) {
            val argRequestBody = originalRequest.body
            if (argRequestBody != null) {
                val mediaType = argRequestBody.contentType()
                // Bodies without a content type, or with another type such as form or multipart,
                // go out unchanged and only get the headers.
                if (mediaType != null && mediaType.toString().contains(APPLICATION_JSON)) {
                    val buffer = Buffer()
                    argRequestBody.writeTo(buffer)
                    val bodyData = buffer.readUtf8()
                    // The whole original body is read into the buffer as UTF-8 text. The
                    // replacement keeps the original media type.
                    val data = RequestParamsFactory.buildBody(
                        UIKit.application, bodyData, currentMills
                    )
                    val requestBody = RequestBody.create(mediaType, data)
                    if (METHOD_POST == method) {
                        requestBuilder.post(requestBody)
                    } else {
                        requestBuilder.put(requestBody)
                    }
                }
            }
        }
        val headers = AppInitFacade.getInstance().headerInfo.buildHeader(
            UIKit.application, currentMills
        )
        // addHeader appends, so a header name the request already carries ends up with both
        // values.
        for ((key, value) in headers) {
            requestBuilder.addHeader(key, value)
        }
        return chain.proceed(requestBuilder.build())
    }
}
