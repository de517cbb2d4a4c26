/*
 * Turns an annotated interface into a working client. The proxy sends each call to call(), which
 * reads the method's annotations and arguments into an OkHttp request. It wraps that request in an
 * ApiCall that parses the body with Gson into the method's declared result type. The client is
 * built once, but the base URL is read from the config on every call.
 */
package com.obleria.baseframe.network

import app.ads.ApiCall
import app.ads.ApiPath
import app.ads.BaseApiConfig
import app.ads.EncodedParam
import app.ads.FormFieldMap
import app.ads.HttpGet
import app.ads.HttpPost
import app.ads.MapParam
import app.ads.RequestData
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy

/**
 * One API: the interface [apiClass], whose methods carry HttpPost / HttpGet / ApiPath and return
 * ApiCall<R>, made callable over OkHttp with the client and base URL of [config].
 */
open class BaseNet<T>(private val apiClass: Class<T>, private val config: BaseApiConfig) {
    private val client: OkHttpClient by lazy { config.onHttpClientBuilder(OkHttpClient.Builder()).build() }
    private val baseUrl get() = config.resolvedBaseUrl().toHttpUrl()

    @Suppress("UNCHECKED_CAST")
    val api: T by lazy {
        // equals, hashCode and toString run on this BaseNet rather than as requests.
        Proxy.newProxyInstance(apiClass.classLoader, arrayOf(apiClass)) { proxy, method, args ->
            if (method.declaringClass == Any::class.java) method.invoke(this, *(args ?: emptyArray()))
            else call(method, args ?: emptyArray())
        } as T
    }

    private fun call(method: Method, args: Array<Any?>): ApiCall<Any?> {
        val post = method.getAnnotation(HttpPost::class.java)?.value
        // HttpPost wins over HttpGet, then ApiPath; a method with none of them throws here.
        val path = post ?: method.getAnnotation(HttpGet::class.java)?.value ?: method.getAnnotation(ApiPath::class.java)!!.value
        val url = baseUrl.newBuilder().addPathSegments(path.trimStart('/'))
        val form = FormBody.Builder()
        var json: String? = null
        // A RequestData argument becomes a JSON body. A map argument's entries become form fields
        // on a POST, or query parameters otherwise or with EncodedParam; for example, a=1 on a GET
        // adds ?a=1.
        method.parameterAnnotations.forEachIndexed { i, annotations ->
            val arg = args[i]
            when {
                annotations.any { it is RequestData } -> json = gson.toJson(arg)
                annotations.any { it is MapParam || it is FormFieldMap || it is EncodedParam } ->
                    (arg as Map<*, *>).forEach { (k, v) ->
                        if (post != null && annotations.none { it is EncodedParam }) form.add(k.toString(), v.toString())
                        else url.addQueryParameter(k.toString(), v.toString())
                    }
            }
        }
        val request = Request.Builder().url(url.build())
        // A JSON body replaces any form fields. Without post, the builder's default GET is sent.
        if (post != null) request.post(json?.toRequestBody("application/json; charset=utf-8".toMediaType()) ?: form.build())
        // The method must return ApiCall with a type argument; for example, ApiCall<User> makes
        // Gson parse the body as User.
        val type = (method.genericReturnType as ParameterizedType).actualTypeArguments[0]
        return ApiCall(client.newCall(request.build())) { body -> gson.fromJson<Any?>(body, type) }
    }

    private companion object {
        val gson = Gson()
    }
}
