package app.ads

import android.content.Context
import com.mb.whalewidget.widgets.WidgetForegroundService

/** Whether the widgets' foreground service should be started: only when it is not running yet. */
object ServiceStarter {
    fun check(context: Context): Boolean = !isServiceRunning(context, WidgetForegroundService::class.java)
}
