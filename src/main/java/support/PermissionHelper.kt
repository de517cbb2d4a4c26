package support

import androidx.fragment.app.FragmentActivity
import app.ads.AdListener
import com.mb.whalewidget.R
import com.mb.whalewidget.utils.PermissionManager

/** The storage permission the audit build asks for at start; the answer goes to the listener. */
object PermissionHelper {
    /** With explain, the rationale dialog says what the permission is for. */
    @JvmStatic
    fun request(activity: FragmentActivity, explain: Boolean, listener: AdListener) {
        listener.onStart()
        val reason = if (explain) activity.getString(R.string.common_permission_description_des) else null
        PermissionManager.requestStoragePermission(activity, reason) { granted ->
            listener.onResult(granted)
            if (granted) listener.onGranted() else listener.onDenied()
        }
    }
}
