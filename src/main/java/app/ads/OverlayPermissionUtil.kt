package app.ads

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils

/**
 * The special accesses the smart island needs (draw over other apps, its accessibility service,
 * notification access, Bluetooth, battery optimisation): checks, and the settings screens that
 * grant them.
 */
object OverlayPermissionUtil {
    @JvmStatic
    fun hasOverlayPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    /** Whether the user turned on the accessibility service of this app named by className. */
    @JvmStatic
    fun isServiceEnabled(context: Context, className: String): Boolean {
        val enabled = Settings.Secure.getString(
            context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        ) ?: return false
        return enabled.split(':').any {
            ComponentName.unflattenFromString(it) == ComponentName(context.packageName, className)
        }
    }

    /** The island cannot show until the user grants drawing over other apps. */
    @JvmStatic
    fun needsOverlayTip(context: Context): Boolean = !hasOverlayPermission(context)

    @JvmStatic
    fun requestOverlay(activity: Activity) = openSettings(
        activity, Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri(activity))
    )

    @JvmStatic
    fun requestAccessibility(activity: Activity) =
        openSettings(activity, Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))

    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

    @JvmStatic
    fun requestNotification(activity: Activity) =
        openSettings(activity, Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))

    /** Reading a connected device's name needs BLUETOOTH_CONNECT from Android 12 on. */
    @JvmStatic
    fun isBluetoothEnabled(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(
            context, Manifest.permission.BLUETOOTH_CONNECT
        ) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun requestBluetooth(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.BLUETOOTH_CONNECT), 0)
        }
    }

    /** Auto-start lives in each maker's own settings; the app's details page leads there. */
    @JvmStatic
    fun requestAutoStart(activity: Activity) = openSettings(
        activity, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri(activity))
    )

    @JvmStatic
    fun isBatteryOptimizationIgnored(context: Context): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .isIgnoringBatteryOptimizations(context.packageName)

    @JvmStatic
    fun requestBatteryOptimization(activity: Activity) = openSettings(
        activity, Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, packageUri(activity))
    )

    private fun packageUri(context: Context) = Uri.parse("package:" + context.packageName)

    private fun openSettings(activity: Activity, intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            activity.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }
}

/** Tells the user that the island needs drawing over other apps. */
@Suppress("UNUSED_PARAMETER")
fun showOverlayTip(activity: Activity) {
    ToastUtils.showShort("请先开启悬浮窗权限")
}
