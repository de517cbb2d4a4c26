/*
 * Supplies the cells of a month-grid widget collection: onCreate fills a list with zero-valued
 * placeholder cells followed by one CalendarBean per day of the current month, and getViewAt
 * renders each entry as a text cell, blank for placeholders and highlighted for today. The list is
 * built only in onCreate and cleared in onDestroy, so the month shown stays fixed for the life of
 * the factory.
 */
package com.mb.whalewidget.widgets.service.calendar

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.ads.CalendarWidgetBinder
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.CalendarBean
import com.mb.whalewidget.ext.getAppColor
import java.util.Calendar

class WidgetCalendarFactory21(context: Context, intent: Intent) : RemoteViewsService.RemoteViewsFactory {

    private val mContext by lazy { context }
    private val mWidgetId by lazy { intent.getIntExtra("myWidgetId", 0) }
    private val textColor by lazy { intent.getIntExtra("textColor", 0) }

    private val calendarDays = mutableListOf<CalendarBean>()

    private fun loadCalendarDays() {
        calendarDays.clear()
        val c = Calendar.getInstance()
        // Empty cells before the first day so the month starts in the right weekday column
        val pad = CalendarWidgetBinder.leadingBlankDays(c)
        // Placeholders hold day 0, which getViewAt renders as empty text, and year 0, which never
        // matches isToday.
        repeat(pad) { calendarDays.add(CalendarBean(0, 0, 0)) }
        val month = CalendarWidgetBinder.daysInMonth(c)
        for (day in 1..month) {
            // Calendar.MONTH is zero-based, so March (2) is stored as 3; isToday applies the same
            // +1.
            calendarDays.add(CalendarBean(c[Calendar.YEAR], c[Calendar.MONTH] + 1, day))
        }
    }

    private fun isToday(data: CalendarBean): Boolean {
        val now = Calendar.getInstance()
        return data.year == now[Calendar.YEAR] && data.month == now[Calendar.MONTH] + 1 && data.day == now[Calendar.DAY_OF_MONTH]
    }

    override fun onCreate() { loadCalendarDays() }
    /**
     * Nothing is reloaded here, so a data-change notification keeps the list built in onCreate.
     */
    override fun onDataSetChanged() {}
    override fun onDestroy() { calendarDays.clear() }
    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewAt(position: Int): RemoteViews {
        // Positions wrap by list size: with 35 cells, position 36 maps to cell 1.
        val data = calendarDays[position % calendarDays.size]
        return RemoteViews(mContext.packageName, R.layout.adapter_item_calendar_text).apply {
            if (textColor != 0) setTextColor(R.id.tv_date, getAppColor(textColor))
            if (data.day != 0) setTextViewText(R.id.tv_date, data.day.toString()) else setTextViewText(R.id.tv_date, "")
            // Highlight the current day
            if (isToday(data)) {
                setInt(R.id.tv_date, "setBackgroundColor", Color.parseColor("#FA9CB6"))
                setTextColor(R.id.tv_date,  Color.WHITE)
            }
        }
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, which stay stable because the list is not rebuilt after onCreate.
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getCount(): Int {
        return calendarDays.size
    }
}
