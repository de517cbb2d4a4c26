package app.ads

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

/** Carries on a pin request of ShortcutHelper, e.g. once the user has allowed shortcuts. */
fun interface ShortcutExecutor {
    fun execute()
}

/** The shortcut's icon from a bitmap, scaled down to the launcher's largest icon. */
fun ShortcutInfoCompat.Builder.setIconBitmap(bitmap: Bitmap, context: Context): ShortcutInfoCompat.Builder {
    val max = ShortcutManagerCompat.getIconMaxWidth(context)
    val icon = if (max in 1 until bitmap.width) Bitmap.createScaledBitmap(bitmap, max, max * bitmap.height / bitmap.width, true) else bitmap
    return setIcon(IconCompat.createWithBitmap(icon))
}

/** The intents a tap starts, in order (the last one shows); one without an action gets action. */
fun ShortcutInfoCompat.Builder.setLaunchIntents(intents: Array<Intent>, action: String): ShortcutInfoCompat.Builder =
    setIntents(intents.onEach { if (it.action == null) it.action = action })
