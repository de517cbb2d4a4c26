package app.ads

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUtils {
    /** False for an activity (or a context wrapping one) that is finishing or destroyed. */
    @JvmStatic
    fun isValid(context: Context?): Boolean = when (context) {
        null -> false
        is Activity -> !context.isFinishing && !context.isDestroyed
        is ContextWrapper -> context.baseContext == null || context.baseContext === context || isValid(context.baseContext)
        else -> true
    }
}
