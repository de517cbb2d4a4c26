/*
 * Waits five seconds, ignoring the one-second ticks, then starts the widget foreground service
 * only if ServiceStarter.check returns true.
 */
package com.mb.whalewidget.widgets

import android.content.Context
import android.os.CountDownTimer
import app.ads.ServiceStarter

class ServiceStartTimer(private val context: Context) :
    CountDownTimer(5*1000, 1000) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        if (ServiceStarter.check(context))
            WidgetForegroundService.startService(context)
    }

}
