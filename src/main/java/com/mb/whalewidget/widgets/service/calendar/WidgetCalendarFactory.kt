/*
 * Renders the current month as a grid of text cells for a calendar widget. loadDays fills days
 * with zero placeholders, then one CalendarBean per day of the month. getViewAt turns each entry
 * into a cell: placeholders are blank, today's cell gets a background, and the first and last
 * columns of each seven-wide row are recoloured, except for type 4029.
 */
package com.mb.whalewidget.widgets.service.calendar

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.ads.CalendarWidgetBinder
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.CalendarBean
import com.mb.whalewidget.ext.getAppColor
import java.util.Calendar

class WidgetCalendarFactory(context: Context, intent: Intent) : RemoteViewsService.RemoteViewsFactory {
    private val mContext by lazy{
        context
    }
    private val mWidgetId by lazy{
        intent.getIntExtra("myWidgetId", 0)
    }
    private val textColor by lazy{
        intent.getIntExtra("textColor", 0)
    }
    /**
     * Placeholders (0, 0, 0) come first, followed by days 1 to n of the month current at load
     * time.
     */
    val days = mutableListOf<CalendarBean>()

    override fun onCreate() {
        loadDays()
    }

    override fun onDataSetChanged() {

    }

    override fun onDestroy() {
        days.clear()
    }

    override fun getCount(): Int {
        return days.size
    }

    override fun getViewAt(position: Int): RemoteViews {
        val data = days[position]
        return RemoteViews(mContext.packageName,R.layout.adapter_item_calendar_text).apply {
            // Type 4029 gets a larger 20sp grey date, though a nonzero textColor set next still
            // replaces that grey.
            if(mWidgetId == 4029){
                setTextViewTextSize(R.id.tv_date,TypedValue.COMPLEX_UNIT_SP,20F)
                setTextColor(R.id.tv_date,getAppColor(R.color.color_7F8498))
            }
            if(textColor != 0) {
                setTextColor(R.id.tv_date, getAppColor(textColor))
            }
            // Placeholder cells have day 0 and show empty text rather than "0".
            if(data.day != 0) {
                setTextViewText(R.id.tv_date, data.day.toString())
            }else{
                setTextViewText(R.id.tv_date,"")
            }
            if(isToday(data)){
                setInt(R.id.tv_date, "setBackgroundColor", Color.parseColor("#FADFD4"))
            }
            if(mWidgetId != 4029) {
                // The column within a seven-cell row; for example, position 13 gives 6. This step
                // runs after textColor, so those columns keep the fixed colour even when an
                // override is set.
                val row = position % 7
                if (row == 0 || row == 6) {
                    setTextColor(R.id.tv_date, getAppColor(R.color.color_A87B7A))
                }
            }
        }

    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    fun loadDays(){
        days.clear()
        val calendar = Calendar.getInstance()
        // Placeholders fill the cells before day 1, so they shift every later day's column.
        val blanks = CalendarWidgetBinder.leadingBlankDays(calendar)
        for (i in 0 until blanks) {
            days.add(CalendarBean(0,0, 0))
        }
        val daysInMonth = CalendarWidgetBinder.daysInMonth(calendar)
        // For example, a 30-day month with 3 blanks gives 33 cells, with day 1 at position 3.
        for (i in 1..daysInMonth) {
            days.add(CalendarBean(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH) + 1, i))
        }

    }

    fun isToday(data:CalendarBean):Boolean {
        // The clock is read on each call, not the month loaded in days, and MONTH + 1 matches the
        // 1-based month stored by loadDays. Placeholders have year 0, so they never match.
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH) + 1
        val day = c.get(Calendar.DAY_OF_MONTH)
        return data.year == year && data.month == month && data.day == day
    }

}
