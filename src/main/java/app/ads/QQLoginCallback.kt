package app.ads

import com.mb.qqhelper.login.bean.QQLoginInfo

/**
 * What a QQ sign-in through QQLoginManager reports: the QQ user on success, QQ's error, or a
 * cancel.
 */
interface QQLoginCallback {
    fun onLoginStart()

    fun onLoginSuccess(info: QQLoginInfo?)

    fun onLoginCancel()

    fun onLoginError(errorCode: Int?, errorMessage: String?, errorDetail: String?)

    fun onLoginComplete()

    fun onLogout()

    fun onStatusChanged(newStatus: Int)
}
