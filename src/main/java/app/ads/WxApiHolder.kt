package app.ads

import com.blankj.utilcode.util.Utils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The app's one IWXAPI, created and registered on first use with the WeChat app id of the
 * manifest's "wx_app_id" meta-data.
 */
object WxApiHolder {
    @get:JvmName("currentApi")
    val api: IWXAPI? by lazy {
        val context = Utils.getApp()
        val appId = MetaDataReader.readMetaData(context, "wx_app_id") ?: ""
        WXAPIFactory.createWXAPI(context, appId, true).apply { registerApp(appId) }
    }

    fun api(): IWXAPI? = api

    fun getApi(): IWXAPI? = api

    fun isWXAppInstalled(): Boolean = api?.isWXAppInstalled == true

    fun isWxAppInstalled(): Boolean = isWXAppInstalled()
}
