package com.mb.whalewidget.widgets.service.calendar

import android.content.Intent
import android.widget.RemoteViewsService

/** The month grid (gv_calendar) of calendar widget 4021. */
class WidgetCalendarListServices21 : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory = WidgetCalendarFactory21(applicationContext, intent)
}
