package com.mb.whalewidget.ui.dialog

import com.mb.whalewidget.bean.LiveDayBean
import com.mb.whalewidget.bean.NotesBean
import com.mb.whalewidget.bean.WeatherWidgetBean

/** What SuperLargeSettingDialog hands back on each edit: the weather, dates and notes as they now stand. */
interface SettingListener {
    fun onSettingChanged(weather: WeatherWidgetBean?, liveDay: LiveDayBean?, notes: NotesBean? = null)
}
