package support

import android.content.Context
import app.ads.ChannelUtils
import com.umeng.commonsdk.UMConfigure

/** Start-up of the analytics SDK (Umeng) in the three steps the splash screen takes once consent is given. */
object AppInitializer {
    private const val APP_KEY = "YOUR_UMENG_APP_KEY"

    @JvmStatic
    fun prepare(context: Context) = UMConfigure.preInit(context, APP_KEY, ChannelUtils.getChannelName(context))

    @JvmStatic
    fun setEnabled(context: Context, agreed: Boolean) = UMConfigure.submitPolicyGrantResult(context, agreed)

    @JvmStatic
    fun register(context: Context) =
        UMConfigure.init(context, APP_KEY, ChannelUtils.getChannelName(context), UMConfigure.DEVICE_TYPE_PHONE, "")
}
