package app.ads

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Build
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

/** Lets a step of a shortcut request be run (again). */
fun interface ShortcutExecutor {
    fun execute()
}

/** How a shortcut request goes: before it is sent, whether the launcher took it, and a shortcut already there. */
interface ShortcutCallback {
    fun onShortcutCreated(success: Boolean, shortcutId: String)
    fun onShortcutPrepare(context: Context, requestCode: Int, executor: ShortcutExecutor)
    fun onShortcutStart(success: Boolean, requestCode: Int, executor: ShortcutExecutor)
}

/**
 * Asks the launcher to pin shortcuts. A shortcut already pinned is reported to the request's
 * callback at once; for a new one, each listener hears when the launcher has pinned it.
 */
object ShortcutPinHelper {
    const val REQUEST_PIN = 0x51
    private const val ACTION_PINNED = "com.mb.whalewidget.SHORTCUT_PINNED"

    fun interface PinResultListener {
        fun onPinResult(shortcutId: String, shortcutLabel: String)
    }

    private val listeners = mutableListOf<PinResultListener>()
    private var receiver: BroadcastReceiver? = null
    /** The application the receiver is registered on (a new one, as in tests, registers again). */
    private var receiverOwner: Context? = null

    @JvmStatic
    fun getInstance() = this

    fun addListener(listener: PinResultListener) {
        listeners += listener
    }

    fun removeListener(listener: PinResultListener) {
        listeners -= listener
    }

    fun requestPin(context: Context, info: ShortcutInfoCompat, callback: ShortcutCallback? = null) {
        val executor = ShortcutExecutor { requestPin(context, info, callback) }
        if (ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED).any { it.id == info.id }) {
            callback?.onShortcutCreated(true, info.id)
            return
        }
        callback?.onShortcutPrepare(context, REQUEST_PIN, executor)
        val sent = ShortcutManagerCompat.isRequestPinShortcutSupported(context) &&
            ShortcutManagerCompat.requestPinShortcut(context, info, pinnedCallback(context, info).intentSender)
        callback?.onShortcutStart(sent, REQUEST_PIN, executor)
    }

    /** The launcher sends this back once the shortcut is on the home screen. */
    private fun pinnedCallback(context: Context, info: ShortcutInfoCompat): PendingIntent {
        val app = context.applicationContext
        if (receiver == null || receiverOwner !== app) {
            receiverOwner = app
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val id = intent.getStringExtra("id") ?: return
                    listeners.toList().forEach { it.onPinResult(id, intent.getStringExtra("label").orEmpty()) }
                }
            }
            val filter = IntentFilter(ACTION_PINNED)
            if (Build.VERSION.SDK_INT >= 33) app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            else app.registerReceiver(receiver, filter)
        }
        val intent = Intent(ACTION_PINNED).setPackage(app.packageName)
            .putExtra("id", info.id).putExtra("label", info.shortLabel.toString())
        return PendingIntent.getBroadcast(app, info.id.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}

/** The shortcut's icon from a bitmap. */
fun ShortcutInfoCompat.Builder.setIcon(bitmap: Bitmap, context: Context): ShortcutInfoCompat.Builder =
    setIcon(IconCompat.createWithBitmap(bitmap))

/** The shortcut's intents (the last one is launched), leaving out nulls; one with no action gets action. */
fun ShortcutInfoCompat.Builder.setIntents(intents: Array<Intent?>, action: String): ShortcutInfoCompat.Builder =
    setIntents(intents.filterNotNull().map { if (it.action.isNullOrEmpty()) it.setAction(action) else it }.toTypedArray())
