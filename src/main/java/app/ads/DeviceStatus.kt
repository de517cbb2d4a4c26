package app.ads

import android.bluetooth.BluetoothManager
import android.content.Context
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.provider.Settings
import android.util.TypedValue
import android.widget.TextView
import com.blankj.utilcode.util.Utils

/** On/off states of the radios and the screen brightness, for the "X panel" widgets; the tabs' text styles. */
object DeviceStatus {

    fun isWifiOn(): Boolean =
        (Utils.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.isWifiEnabled == true

    fun isBluetoothOn(context: Context): Boolean = try {
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter?.isEnabled == true
    } catch (e: SecurityException) {
        false
    }

    /** Mobile data: the active network goes over the cellular radio. */
    fun isMobileDataOn(): Boolean {
        val cm = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return cm.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
    }

    fun isHoneycombOn(): Boolean = isMobileDataOn()

    /** Screen brightness as a percentage (the setting runs 0-255). */
    fun getBrightness(): Int {
        val value = Settings.System.getInt(Utils.getApp().contentResolver, Settings.System.SCREEN_BRIGHTNESS, 0)
        return value * 100 / 255
    }

    // The text size (px), colour and weight of the scaling tabs' text views (FixedWidthTextTabViewKt).

    fun setTextSize(view: TextView, px: Int) = view.setTextSize(TypedValue.COMPLEX_UNIT_PX, px.toFloat())

    fun setTextColor(view: TextView, color: Int) = view.setTextColor(color)

    fun setBold(view: TextView, bold: Boolean) {
        view.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
