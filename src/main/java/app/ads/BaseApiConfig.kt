package app.ads

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

/**
 * Base URL and HTTP client of one API. The system property `whalewidget.server` (e.g.
 * "http://127.0.0.1:8080"), read for each request, points every API at that server instead
 * of its given host, keeping the path.
 */
abstract class BaseApiConfig {
    abstract fun baseUrl(): String

    open fun onHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder

    fun resolvedBaseUrl(): String {
        val server = System.getProperty(SERVER_PROPERTY)?.toHttpUrl() ?: return baseUrl()
        return baseUrl().toHttpUrl().newBuilder().scheme(server.scheme).host(server.host).port(server.port)
            .build().toString()
    }

    companion object {
        const val SERVER_PROPERTY = "whalewidget.server"
    }
}

typealias ApiConfig = BaseApiConfig
