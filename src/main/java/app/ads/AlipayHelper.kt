package app.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask

/**
 * Pays an Alipay order through PayTask off the main thread and reports on the main thread:
 * status "9000" is paid; "6001" (cancelled by the user) reaches onFailure with the status, any
 * other status reaches it with no arguments.
 */
class AlipayHelper(private val activity: Activity, private val callback: Callback) {
    interface Callback {
        fun onSuccess()
        fun onFailure(vararg parms: String)
    }

    fun pay(orderInfo: String) {
        Thread {
            val status = PayTask(activity).payV2(orderInfo, true)["resultStatus"]
            Handler(Looper.getMainLooper()).post {
                when (status) {
                    "9000" -> callback.onSuccess()
                    "6001" -> callback.onFailure(status)
                    else -> callback.onFailure()
                }
            }
        }.start()
    }
}
