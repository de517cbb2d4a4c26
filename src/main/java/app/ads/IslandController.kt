package app.ads

import android.app.Activity
import android.graphics.PointF
import androidx.fragment.app.FragmentActivity

/**
 * What the smart island module asks of the host app (membership, the island switch, the shown
 * pet, the pendant's position, the reward ad); the host's implementation reaches the module through
 * com.mb.router.PetCommon.
 */
interface IslandController {
    /** Binds the controller to the screen that uses it, until onDestroy. */
    fun register(activity: Activity)

    fun setAdListener(listener: AdStateListener)

    /** The app-box icons from the backend, handed to the listener as a JSON array of URLs. */
    fun loadAppIcons(listener: IconListener)

    /** The id of the pet the island shows. */
    fun getPid(): Int

    fun setPid(pid: Int)

    /** The desktop pendant's position. */
    fun getPointF(): PointF

    fun setPointF(pointF: PointF)

    fun getPhoneAppsJson(): String

    /** Whether the user has turned the island on. */
    fun isSmartOn(): Boolean

    fun setSmartEnabled(enabled: Boolean)

    /** Loads and shows the reward ad that unlocks a pet; AdStateListener hears how it ends. */
    fun preLoadAd(activity: Activity)

    fun onActivityResume(activity: Activity)

    /** Opens the membership purchase. */
    fun showPayDialog(activity: FragmentActivity)

    fun isMemberUser(): Boolean

    fun onDestroy()

    interface AdStateListener {
        fun onAdStart()

        /** rewarded is true only when the user watched the ad to its reward. */
        fun onAdClosed(rewarded: Boolean)
    }

    interface IconListener {
        fun onSuccess(json: String)
        fun onFailed()
    }
}
