/*
 * Paints preview values onto an inflated widget layout and builds the month grid that some of
 * those layouts show. styleWidget branches on the widget id, looks up each view by id and skips
 * any the layout lacks, then sets text colours, lunar or weekday text and weekday images. Several
 * branches choose their content from w, computed from DateUtils3.getWeekIndex(). For the month
 * layouts it hands the GridView to getCalendar, where getDayOfWeek first moves one shared Calendar
 * to the 1st and the blank cells then read that day, before the cells go to CalendarAdapter.
 */
package app.ads

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextClock
import android.widget.TextView
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.CalendarBean
import com.mb.whalewidget.ext.getAppString
import java.util.Calendar

/** The calendar widgets' in-app preview, and the month arithmetic the month-grid lists share. */
object CalendarWidgetBinder {

/**
 * Only ids 4006, 4020 to 4026 and 4029 change anything; any other id leaves the view untouched.
 * bgColor is read only by 4029, and preLoad only by the month-grid branch.
 */
fun styleWidget(
    context: Context, widgetId: Int, view: View, textColor: Int, bgColor: String, preLoad: Boolean?
) {
    // 0 on Friday, negative on the weekend
    val w = 5 - DateUtils3.getWeekIndex()
    when (widgetId) {
        // Unlike the month-grid branch, this one applies textColor even when it is 0.
        4020 -> {
            val yearMonth = view.findViewById<TextClock>(R.id.tv_year_month)
            val day = view.findViewById<TextClock>(R.id.tv_day)
            val s = view.findViewById<TextView>(R.id.tv_witch_day)
            // Each missing view is skipped on its own, so a layout with only some of these ids
            // still has the rest styled.
            yearMonth?.setColor(textColor)
            day?.setColor(textColor)

            s?.let { tv ->
                val lunarDate = LunarCalendar.getLunarDate()
                // The lunar string resource is used as a format pattern, with the lunar date as
                // its only argument.
                tv.text = String.format(getAppString(R.string.lunar).toString(), lunarDate)
                tv.applyTextColor(textColor)
            }
        }

        4006, 4021, 4029 -> {
            // A bgColor of "-2" skips loading the bundled background, so the image view keeps
            // whatever the layout gives it.
            if (widgetId == 4029 && bgColor != "-2") {
                val ivBg = view.findViewById<ImageView>(R.id.iv_main_bg)
                ivBg?.let { ImageLoader.load(context, R.mipmap.icon_widget_4029_bg, it) }
            }
            val year = view.findViewById<TextClock>(R.id.tc_year)
            val day = view.findViewById<TextClock>(R.id.tc_day)
            val tvLunar = view.findViewById<TextView>(R.id.tv_lunar)

            year?.let {
                // A textColor of 0 keeps the layout's own colour.
                if (textColor != 0) {
                    it.setColor(textColor)
                }
            }
            day?.let {
                if (textColor != 0) {
                    it.setColor(textColor)
                }
            }
            tvLunar?.apply {

                if (textColor != 0) {
                    this.applyTextColor(textColor)
                }
                // 4006 joins the lunar date and today's weekday with a space; 4021 and 4029 put
                // the lunar date into the lunar format resource instead.
                setText(
                    if (widgetId == 4006) "${LunarCalendar.getLunarDate()} ${DateUtils3.getChineseWeekdayToday()}" else String.format(
                        getAppString(R.string.lunar).toString(), LunarCalendar.getLunarDate()
                    ))
            }
            val weekSun = view.findViewById<TextView>(R.id.tv_week_sun)
            // Only an explicit false shrinks the header to 8sp; null and true keep the layout's
            // size, and the same check repeats for each of the seven weekday headers.
            preLoad?.let {
                if (!it) {
                    weekSun?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                }
            }
            weekSun?.let {
                if (textColor != 0) {
                    it.applyTextColor(textColor)
                }
            }
            val weekMon = view.findViewById<TextView>(R.id.tv_week_mon)
            preLoad?.let {
                if (!it) {
                    weekMon?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                }
            }
            weekMon?.let {
                if (textColor != 0) {
                    it.applyTextColor(textColor)
                }
            }

            val weekTue = view.findViewById<TextView>(R.id.tv_week_tue)
            preLoad?.let {
                if (!it) {
                    weekTue?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                }
            }
            weekTue?.let {
                if (textColor != 0) {
                    it.applyTextColor(textColor)
                }
            }
            val weekWed = view.findViewById<TextView>(R.id.tv_week_wed)
            preLoad?.let {
                if (!it) {
                    weekWed?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                }
            }
            weekWed?.let {
                if (textColor != 0) {
                    it.applyTextColor(textColor)
                }
            }
            val weekThu = view.findViewById<TextView>(R.id.tv_week_thu)
            preLoad?.let {
                if (!it) {
                    weekThu?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                }
            }
            weekThu?.let {
                if (textColor != 0) {
                    it.applyTextColor(textColor)
                }
            }
            val weekFri = view.findViewById<TextView>(R.id.tv_week_fri)
            preLoad?.let {
                if (!it) {
                    weekFri?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                }
            }
            weekFri?.let {
                if (textColor != 0) {
                    it.applyTextColor(textColor)
                }
            }
            val weekSat = view.findViewById<TextView>(R.id.tv_week_sat)
            preLoad?.let {
                if (!it) {
                    weekSat?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                }
            }
            weekSat?.let {
                if (textColor != 0) {
                    it.applyTextColor(textColor)
                }
            }
            // The grid is filled only when the layout has one, and getCalendar sets a new adapter
            // on every call.
            view.findViewById<GridView>(R.id.gv_calendar)?.let {
                getCalendar(context, widgetId, textColor, it, preLoad)
            }
        }

        4022 -> {
            val year = view.findViewById<TextClock>(R.id.tc_year)
            val month = view.findViewById<TextClock>(R.id.tc_month)
            val day = view.findViewById<TextClock>(R.id.tc_day)
            val tvLunarDate = view.findViewById<TextView>(R.id.tv_lunar)
            val ivIcon = view.findViewById<ImageView>(R.id.iv_icon)
            year?.let {
                if (textColor != 0) {
                    it.setColor(textColor)
                }
            }
            month?.let {
                if (textColor != 0) {
                    it.setColor(textColor)
                }
            }
            day?.let {
                if (textColor != 0) {
                    it.setColor(textColor)
                }
            }
            tvLunarDate?.apply {

                if (textColor != 0) {
                    this.applyTextColor(textColor)
                }
                // This branch shows the bare lunar date, without the format resource that 4020,
                // 4021 and 4029 use.
                this.text = LunarCalendar.getLunarDate().toString()
            }
            ivIcon?.apply {
                // The image suffix equals 5 - w, which is the week index: w = 2 picks week_3, w =
                // -1 picks week_6, and any w of -2 or lower or 5 or higher picks week_7.
                when (w) {
                    -1 -> {
                        this.setImageResource(R.mipmap.icon_widget_4022_week_6)
                    }

                    0 -> {
                        this.setImageResource(R.mipmap.icon_widget_4022_week_5)
                    }

                    1 -> {
                        setImageResource(R.mipmap.icon_widget_4022_week_4)
                    }

                    2 -> {
                        setImageResource(R.mipmap.icon_widget_4022_week_3)
                    }

                    3 -> {
                        setImageResource(R.mipmap.icon_widget_4022_week_2)
                    }

                    4 -> {
                        setImageResource(R.mipmap.icon_widget_4022_week_1)
                    }

                    else -> {
                        setImageResource(R.mipmap.icon_widget_4022_week_7)
                    }
                }
            }
        }

        4023 -> {
            val date = view.findViewById<TextClock>(R.id.tc_date)
            val week = view.findViewById<TextClock>(R.id.tc_week)
            // As in 4020, textColor is applied even when it is 0.
            date?.setColor(textColor)
            week?.setColor(textColor)
        }

        4025 -> {

            val date = view.findViewById<TextClock>(R.id.tc_date)
            val week = view.findViewById<TextClock>(R.id.tc_week)
            val weekMsg = view.findViewById<TextView>(R.id.tv_week_msg)
            val ivIcon = view.findViewById<ImageView>(R.id.iv_icon)
            // Any missing view ends the call before anything is set, so a layout lacking one of
            // these ids is left unchanged.
            weekMsg ?: return
            date ?: return
            ivIcon ?: return
            week ?: return
            // Same mapping as 4022: the icon and message suffix equal 5 - w, and the else case
            // covers any w of -2 or lower or 5 or higher.
            when (w) {
                -1 -> {
                    ivIcon.setImageResource(R.mipmap.icon_widget_4025_week_6)
                    weekMsg.text = getAppString(R.string.calendar_item_6).toString()
                }

                0 -> {
                    ivIcon.setImageResource(R.mipmap.icon_widget_4025_week_5)
                    weekMsg.text = getAppString(R.string.calendar_item_5).toString()
                }

                1 -> {
                    ivIcon.setImageResource(R.mipmap.icon_widget_4025_week_4)
                    weekMsg.text = getAppString(R.string.calendar_item_4).toString()
                }

                2 -> {
                    ivIcon.setImageResource(R.mipmap.icon_widget_4025_week_3)
                    weekMsg.text = getAppString(R.string.calendar_item_3).toString()
                }

                3 -> {
                    ivIcon.setImageResource(R.mipmap.icon_widget_4025_week_2)
                    weekMsg.text = getAppString(R.string.calendar_item_2).toString()
                }

                4 -> {
                    ivIcon.setImageResource(R.mipmap.icon_widget_4025_week_1)
                    weekMsg.text = getAppString(R.string.calendar_item_1).toString()
                }

                else -> {
                    ivIcon.setImageResource(R.mipmap.icon_widget_4025_week_7)
                    weekMsg.text = getAppString(R.string.calendar_item_7).toString()
                }
            }
            // Colours are set after the switch, so they apply whichever weekday case ran.
            date.setColor(textColor)
            week.setColor(textColor)
            weekMsg.applyTextColor(textColor)
        }

        4024 -> {
            val title = view.findViewById<TextView>(R.id.tv_title)
            val weekName1 = view.findViewById<TextView>(R.id.tv_week_name1)
            val weekDate1 = view.findViewById<TextView>(R.id.tv_week_date1)
            val weekName2 = view.findViewById<TextView>(R.id.tv_week_name2)
            val weekDate2 = view.findViewById<TextView>(R.id.tv_week_date2)
            val weekName3 = view.findViewById<TextView>(R.id.tv_week_name3)
            val weekDate3 = view.findViewById<TextView>(R.id.tv_week_date3)
            val weekName4 = view.findViewById<TextView>(R.id.tv_week_name4)
            val weekDate4 = view.findViewById<TextView>(R.id.tv_week_date4)
            val weekName5 = view.findViewById<TextView>(R.id.tv_week_name5)
            val weekDate5 = view.findViewById<TextView>(R.id.tv_week_date5)
            val llNormal = view.findViewById<LinearLayout>(R.id.ll_week_normal)
            val llWeekend = view.findViewById<FrameLayout>(R.id.fl_weekend)
            // All thirteen views must exist, otherwise nothing in this layout is changed.
            if (title == null || weekName1 == null || weekDate1 == null || weekName2 == null || weekDate2 == null || weekName3 == null || weekDate3 == null || weekName4 == null || weekDate4 == null || weekName5 == null || weekDate5 == null || llNormal == null || llWeekend == null) {
                return
            }
            // Three states: Friday (w = 0) shows the week list under the Friday title, the weekend
            // (w < 0) shows only the weekend panel, and w > 0 shows the week list under a
            // countdown title.
            if (w == 0) {
                llNormal.show()
                llWeekend.hide()
                val ts = getAppString(R.string.weekend_week_friday).toString()
                title.text = ts
                weekDate1.text = DateUtils3.getMondayDate()
                weekDate2.text = DateUtils3.getTuesdayDate()
                weekDate3.text = DateUtils3.getWednesdayDate()
                weekDate4.text = DateUtils3.getThursdayDate()
                weekDate5.text = DateUtils3.getFridayDate()
            } else if (w < 0) {
                llNormal.hide()
                llWeekend.show()
            } else {
                llNormal.show()
                llWeekend.hide()

                // The count put into the pattern is 5 minus the week index, the same value as w;
                // for example w = 3 puts 3 into the title.
                val ts = String.format(getAppString(R.string.weekend_overage_week).toString(), 5 - DateUtils3.getWeekIndex())
                title.text = ts
                weekDate1.text = DateUtils3.getMondayDate()
                weekDate2.text = DateUtils3.getTuesdayDate()
                weekDate3.text = DateUtils3.getWednesdayDate()
                weekDate4.text = DateUtils3.getThursdayDate()
                weekDate5.text = DateUtils3.getFridayDate()
            }
            // Colours are applied in every state, including the weekend one where the week list is
            // hidden.
            title.applyTextColor(textColor)
            weekName1.applyTextColor(textColor)
            weekDate1.applyTextColor(textColor)
            weekName2.applyTextColor(textColor)
            weekDate2.applyTextColor(textColor)
            weekName3.applyTextColor(textColor)
            weekDate3.applyTextColor(textColor)
            weekName4.applyTextColor(textColor)
            weekDate4.applyTextColor(textColor)
            weekName5.applyTextColor(textColor)
            weekDate5.applyTextColor(textColor)
        }

        4026 -> {
            val title = view.findViewById<TextView>(R.id.tv_title)
            val weekName1 = view.findViewById<TextView>(R.id.tv_week_name1)
            val weekDate1 = view.findViewById<TextView>(R.id.tv_week_date1)
            val weekName2 = view.findViewById<TextView>(R.id.tv_week_name2)
            val weekDate2 = view.findViewById<TextView>(R.id.tv_week_date2)
            val weekName3 = view.findViewById<TextView>(R.id.tv_week_name3)
            val weekDate3 = view.findViewById<TextView>(R.id.tv_week_date3)
            val weekName4 = view.findViewById<TextView>(R.id.tv_week_name4)
            val weekDate4 = view.findViewById<TextView>(R.id.tv_week_date4)
            val weekName5 = view.findViewById<TextView>(R.id.tv_week_name5)
            val weekDate5 = view.findViewById<TextView>(R.id.tv_week_date5)
            val llNormal = view.findViewById<LinearLayout>(R.id.ll_week_normal)
            val llWeekend = view.findViewById<LinearLayout>(R.id.fl_weekend)
            val tvWeek = view.findViewById<TextView>(R.id.tv_week)
            val ivWeekend = view.findViewById<ImageView>(R.id.iv_weekend)
            // All fifteen views must exist, otherwise nothing in this layout is changed.
            if (title == null || weekName1 == null || weekDate1 == null || weekName2 == null || weekDate2 == null || weekName3 == null || weekDate3 == null || weekName4 == null || weekDate4 == null || weekName5 == null || weekDate5 == null || llNormal == null || llWeekend == null || tvWeek == null || ivWeekend == null) {
                return
            }
            // Unlike 4024, Friday (w = 0) falls to the else branch here, so only w > 0 shows the
            // week list with the countdown title.
            if (w > 0) {
                llNormal.show()
                llWeekend.hide()
                val ts = if (w == 0) {
                    getAppString(R.string.weekend_week_friday).toString()
                } else {
                    String.format(getAppString(R.string.weekend_overage_week).toString(), 5 - DateUtils3.getWeekIndex())
                }
                title.text = ts
                weekDate1.text = DateUtils3.getMondayDate()
                weekDate2.text = DateUtils3.getTuesdayDate()
                weekDate3.text = DateUtils3.getWednesdayDate()
                weekDate4.text = DateUtils3.getThursdayDate()
                weekDate5.text = DateUtils3.getFridayDate()
            } else {
                llNormal.hide()
                llWeekend.show()
                // w = -1 and w = 0 each get their own label and image; every other value reaching
                // this point, meaning any w below -1, gets the label and image of the else case.
                when (w) {
                    -1 -> {
                        tvWeek.text = "周六"
                        ivWeekend.setImageResource(R.mipmap.icon_widget_4026_saturday)
                    }

                    0 -> {
                        tvWeek.text = "周五"
                        ivWeekend.setImageResource(R.mipmap.icon_widget_4026_week_5)
                    }

                    else -> {
                        tvWeek.text = "周日"
                        ivWeekend.setImageResource(R.mipmap.icon_widget_4026_sunday)
                    }
                }
            }
            title.applyTextColor(textColor)
            weekName1.applyTextColor(textColor)
            weekDate1.applyTextColor(textColor)
            weekName2.applyTextColor(textColor)
            weekDate2.applyTextColor(textColor)
            weekName3.applyTextColor(textColor)
            weekDate3.applyTextColor(textColor)
            weekName4.applyTextColor(textColor)
            weekDate4.applyTextColor(textColor)
            weekName5.applyTextColor(textColor)
            weekDate5.applyTextColor(textColor)
        }

    }
}

/**
 * 获取每月1号是星期几对应的空栏
 * */
fun getDayOfWeek(calendar: Calendar): Int {
    var dayPosition = 0
    // Moves the caller's calendar to the 1st of its month, a side effect getCalendar relies on
    // when it reads DAY_OF_MONTH afterwards.
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    val dayStartWeek = calendar.get(Calendar.DAY_OF_WEEK)
    // The grid starts on Sunday, so the blank count is the number of days from Sunday: a month
    // starting on Wednesday gets 3 blanks, one starting on Sunday gets none.
    when (dayStartWeek) {
        Calendar.MONDAY -> dayPosition = 1
        Calendar.TUESDAY -> dayPosition = 2
        Calendar.WEDNESDAY -> dayPosition = 3
        Calendar.THURSDAY -> dayPosition = 4
        Calendar.FRIDAY -> dayPosition = 5
        Calendar.SATURDAY -> dayPosition = 6
        Calendar.SUNDAY -> dayPosition = 0
    }
    return dayPosition
}

/**
 * 获取每月总天数
 * */
fun getDaysOfMonth(calendar: Calendar): Int {
    // Counts the days of the calendar's current month and year, for example 29 for February in a
    // leap year and 28 otherwise.
    return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
}

fun getCalendar(
    context: Context, widgetId: Int, textColor: Int, gridView: GridView, preLoad: Boolean?
) {
    // One Calendar for the current date in the default time zone is shared by every step below.
    val calendar = Calendar.getInstance()
    val calendarBeans = arrayListOf<CalendarBean>()
    //获取每月1号是星期几对应的空栏
    val dayOfWeek = getDayOfWeek(calendar)
    // Each blank cell gets year 0, month 0 and day 0, because the calendar now sits on the 1st and
    // 1 - 1 is 0.
    for (i in 0 until dayOfWeek) {
        //填补每月1号之前空格
        val calendarBean = CalendarBean(
            0, 0, calendar.get(Calendar.DAY_OF_MONTH) - 1
        )
        calendarBeans.add(calendarBean)
    }
    //获取当前月天数
    val daysOfMonth = getDaysOfMonth(calendar)
    //添加当前月天数
    for (i in 1..daysOfMonth) {
        // Calendar.MONTH counts from 0, hence the + 1; a 30-day month starting on Tuesday yields 2
        // blanks plus 30 days, 32 cells in all.
        val calendarBean = CalendarBean(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, i
        )
        calendarBeans.add(calendarBean)
    }
    // A null preLoad reaches the adapter as false, whereas styleWidget treats null like true when
    // sizing the weekday headers.
    gridView.adapter = CalendarAdapter(context, widgetId, textColor, calendarBeans, preLoad ?: false)
}

    // The names the month-grid lists call.
    fun leadingBlankDays(calendar: Calendar): Int = getDayOfWeek(calendar)

    /**
     * Forwards to getDaysOfMonth; the count is the same before or after leadingBlankDays, since
     * that call changes only the day of month.
     */
    fun daysInMonth(calendar: Calendar): Int = getDaysOfMonth(calendar)
}
