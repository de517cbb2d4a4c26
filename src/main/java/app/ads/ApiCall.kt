package app.ads

import android.os.Handler
import android.os.Looper
import java.io.IOException

/**
 * One API request. It starts on the main thread's next turn, after the caller has chained its
 * callbacks, and answers there: onStart, then onSuccess with the response (code 0) or onError
 * (network, HTTP or parse failure, or a non-zero code), then onComplete.
 * g / i / e are the short forms of onStart / onSuccess / onError; onFailure is onError and onFinish
 * is onComplete.
 */
class ApiCall<T>(private val call: okhttp3.Call, private val parse: (String) -> T) {
    private var start: () -> Unit = {}
    private var success: (T?) -> Unit = {}
    private var error: (Throwable) -> Unit = {}
    private var complete: () -> Unit = {}

    init {
        main.post {
            start()
            call.enqueue(object : okhttp3.Callback {
                override fun onFailure(call: okhttp3.Call, e: IOException) {
                    answer { error(e) }
                }

                override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                    val result = runCatching {
                        response.use {
                            if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                            parse(it.body!!.string())
                        }
                    }
                    answer {
                        result.fold({ value ->
                            val body = value as? BaseResponse<*>
                            if (body == null || body.isSuccess()) success(value)
                            else error(ApiException(body.getCode(), body.getMsg()))
                        }, { e -> error(e) })
                    }
                }
            })
        }
    }

    private fun answer(block: () -> Unit) {
        main.post {
            block()
            complete()
        }
    }

    fun onStart(block: () -> Unit) = apply { start = block }
    fun onSuccess(block: (T?) -> Unit) = apply { success = block }
    fun onError(block: (Throwable) -> Unit) = apply { error = block }
    fun onFailure(block: (Throwable) -> Unit) = onError(block)
    fun onComplete(block: () -> Unit) = apply { complete = block }
    fun onFinish(block: () -> Unit) = onComplete(block)
    fun g(block: () -> Unit) = onStart(block)
    fun i(block: (T?) -> Unit) = onSuccess(block)
    fun e(block: (Throwable) -> Unit) = onError(block)

    /** A response whose code is not 0. */
    class ApiException(val code: Int, message: String?) : IOException(message)

    private companion object {
        val main = Handler(Looper.getMainLooper())
    }
}
