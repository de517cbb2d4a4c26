package support

import android.app.Application
import android.content.Context
import app.ads.AppInitFacade
import app.ads.InitConfig

/** Start-up of the app's data SDK (AppInitFacade), in the three steps the splash screen takes once consent is given. */
object AppInitializer {
    private const val APP_ID = 0L
    private const val APP_KEY = "YOUR_APP_KEY"

    @JvmStatic
    fun prepare(context: Context) = AppInitFacade.getInstance().init(context.applicationContext as Application)

    @JvmStatic
    fun setEnabled(context: Context, agreed: Boolean) = AppInitFacade.getInstance().setAgreed(context, agreed)

    @JvmStatic
    fun register(context: Context) = AppInitFacade.getInstance()
        .start(context.applicationContext as Application, InitConfig(APP_ID, APP_KEY, ""))
}
