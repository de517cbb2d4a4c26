/*
 * Signs the user in with QQ in two steps. Tencent's login runs first, and when it completes, a
 * user-info request runs with the token that login left on the same Tencent object. Both steps
 * extend Listener, which sends QQ errors and cancels to the callback, so only the final step
 * reports success. Of the callback's methods, only onLoginError, onLoginCancel and onLoginSuccess
 * are called here.
 */
package app.ads

import android.app.Activity
import android.content.Context
import com.mb.qqhelper.login.bean.QQLoginInfo
import com.tencent.connect.UserInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

/**
 * QQ sign-in: QQ's login, then its user info (nickname and avatar), handed to the callback as one
 * QQLoginInfo. The QQ app id is the manifest's "qq_app_id" meta-data.
 */
class QQLoginManager private constructor() {

    fun login(context: Context, callback: QQLoginCallback) {
        // A context that is not an activity ends the login at once with error -1, because QQ's
        // login screen needs an activity to start from.
        val activity = context as? Activity
            ?: return callback.onLoginError(-1, "QQ login needs an activity", null)
        // Missing meta-data gives an empty app id, and the login still goes ahead.
        val appId = MetaDataReader.readMetaData(context, "qq_app_id") ?: ""
        val tencent = Tencent.createInstance(appId, context.applicationContext)
        tencent.login(activity, "all", object : Listener(callback) {
            override fun onComplete(response: Any?) {
                UserInfo(context, tencent.qqToken).getUserInfo(object : Listener(callback) {
                    override fun onComplete(response: Any?) {
                        val user = response as? JSONObject
                        // If the info response is not a JSONObject, success is still reported, but
                        // with null.
                        callback.onLoginSuccess(user?.let {
                            // optString gives an empty string when the nickname or avatar field is
                            // missing.
                            QQLoginInfo(tencent.openId, it.optString("nickname"), it.optString("figureurl_qq"))
                        })
                    }
                })
            }
        })
    }

    /**
     * Each step's object overrides only onComplete, so errors and cancels from either step go to
     * the same callback methods.
     */
    private abstract class Listener(private val callback: QQLoginCallback) : IUiListener {
        override fun onError(error: UiError) =
            callback.onLoginError(error.errorCode, error.errorMessage, error.errorDetail)

        override fun onCancel() = callback.onLoginCancel()
    }

    companion object {
        private val manager by lazy { QQLoginManager() }

        @JvmStatic
        fun getInstance(): QQLoginManager = manager
    }
}
