package app.ads

import android.content.Context
import com.mb.whalewidget.ext.openAppSettings

/** Opens the page where the user lets this app add home-screen shortcuts: the app's own settings page. */
object ShortcutPermissionHelper {
    @JvmStatic
    fun getInstance(): ShortcutPermissionHelper = this

    fun openPermissionSettings(context: Context) = openAppSettings(context)
}
