package app.ads

import android.webkit.WebView

/** The settings the app's web pages share: the check level AgentWeb's security checker reads; remote debugging stays off. */
object WebConfig {
    @JvmField
    var securityLevel = 0

    @JvmStatic
    fun configure() = WebView.setWebContentsDebuggingEnabled(false)
}
