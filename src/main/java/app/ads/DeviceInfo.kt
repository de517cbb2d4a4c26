package app.ads

import android.content.Context

/** Device checks the splash screen makes before it asks for an ad. */
object DeviceInfo {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = DeviceInfoUtils.isNetworkConnected(context)

    /** An ad request can go out: the device is online. */
    @JvmStatic
    fun canLoadAd(context: Context): Boolean = isNetworkAvailable(context)
}
