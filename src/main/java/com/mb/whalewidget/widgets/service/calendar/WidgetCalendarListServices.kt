package com.mb.whalewidget.widgets.service.calendar

import android.content.Intent
import android.widget.RemoteViewsService

/** The month grid (gv_calendar) of calendar widgets 4006 and 4029. */
class WidgetCalendarListServices : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory = WidgetCalendarFactory(applicationContext, intent)
}
