package app.ads

import android.app.Activity
import android.webkit.CookieManager
import com.gyf.immersionbar.ImmersionBar

/** Status bar set-up of a screen: transparent, drawn over by the content, dark or light icons. */
object WindowHelper {
    @JvmStatic
    fun setup(activity: Activity) {
        ImmersionBar.with(activity).transparentStatusBar().init()
    }

    @JvmStatic
    fun setLightMode(activity: Activity, light: Boolean) {
        ImmersionBar.with(activity).statusBarDarkFont(light).init()
    }

    @JvmStatic
    fun apply(activity: Activity) {
        ImmersionBar.with(activity).init()
    }
}

/** Process-wide settings of the app's web pages. */
object WebHelper {
    @JvmStatic
    fun initSettings() {
        CookieManager.getInstance().setAcceptCookie(true)
    }
}
