package app.ads

import android.app.Application
import com.umeng.commonsdk.UMConfigure

/** The analytics SDK's client settings, applied once the user has agreed to the privacy policy. */
object AnalyticsConfig {
    @JvmStatic
    fun init(app: Application) {
        UMConfigure.submitPolicyGrantResult(app, true)
        UMConfigure.init(app, "YOUR_UMENG_APP_KEY", ChannelUtils.getChannelName(app), UMConfigure.DEVICE_TYPE_PHONE, "")
    }
}
