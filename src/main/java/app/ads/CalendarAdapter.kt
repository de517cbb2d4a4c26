package app.ads

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.CalendarBean
import com.mb.whalewidget.ext.getAppColor
import java.util.Calendar

/**
 * The month grid of the calendar widgets' in-app preview, cell for cell as the placed widget's
 * list (WidgetCalendarFactory): blanks (day 0) empty, today highlighted, weekends tinted except in
 * 4029, which uses larger grey text. textColor is a colour resource (0 = the layout's own);
 * preLoad false shrinks the numbers for the small preview.
 */
class CalendarAdapter(
    private val context: Context,
    private val widgetId: Int,
    private val textColor: Int,
    private val days: List<CalendarBean>,
    private val preLoad: Boolean,
) : BaseAdapter() {

    override fun getCount(): Int = days.size

    override fun getItem(position: Int): CalendarBean = days[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.adapter_item_calendar_text, parent, false)
        val tv = view.findViewById<View>(R.id.tv_date) as TextView
        if (convertView == null) tv.setTag(R.id.tv_date, tv.textColors)
        val day = days[position]
        if (widgetId == 4029) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            tv.setTextColor(getAppColor(R.color.color_7F8498))
        }
        if (!preLoad) tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
        if (textColor != 0) tv.setTextColor(getAppColor(textColor))
        else if (widgetId != 4029) tv.setTextColor(tv.getTag(R.id.tv_date) as ColorStateList)
        tv.text = if (day.day != 0) day.day.toString() else ""
        val now = Calendar.getInstance()
        tv.setBackgroundColor(
            if (day.year == now.get(Calendar.YEAR) && day.month == now.get(Calendar.MONTH) + 1 &&
                day.day == now.get(Calendar.DAY_OF_MONTH)
            ) Color.parseColor("#FADFD4") else Color.TRANSPARENT
        )
        if (widgetId != 4029 && (position % 7 == 0 || position % 7 == 6)) tv.setTextColor(getAppColor(R.color.color_A87B7A))
        return view
    }
}
