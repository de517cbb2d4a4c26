/*
 * Restyles an already inflated widget view in place, choosing one branch by numeric widget id and
 * touching only views it finds by id inside that branch. Each call reads the current weekday
 * index, a short day-period code and, for some ids, the current hour, so the result depends on
 * when it runs and only a later call can change it. Clock and text views get the caller's text
 * color through ViewUtils. Some branches then override that color with fixed day or night colors,
 * swap background images, rotate clock hands or fill in weather text. Nothing is kept between
 * calls, and each branch reads the clock and the view afresh.
 */
package app.ads

import android.view.View
import android.widget.AnalogClock
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextClock
import android.widget.TextView
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.WeatherBean
import com.mb.whalewidget.dao.getWeatherById
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ext.getHourAngle
import com.mb.whalewidget.ext.getMinuteAngle

/**
 * Holds no fields, so calls for different widgets share nothing except the date helpers they read.
 */
object WidgetStyler {
/**
 * Widget ids not listed in the when below leave the view untouched. textColor goes straight to
 * ViewUtils, and bgColor is only compared with "-2": a match keeps the current background image in
 * the 1028 and 1029 branches. weatherBean and preLoad matter only for 1033, where preLoad must be
 * exactly true to fill in weather text, so null behaves like false.
 */
fun updateWidgetView(
    widgetId: Int,
    view: View,
    bgColor: String,
    textColor: Int,
    weatherBean: WeatherBean? = null,
    preLoad: Boolean?
) {
    // Read once per call and turned into pos below, and that same pos drives both the English
    // weekday label and the 1028 week strip.
    val weekIndex: Int = DateUtils3.getWeekIndex()
    // 2 为夜间
    val period = DateUtils3.getPeriodOfDayShort()
    // Maps the weekday index to a slot: weekIndex 6 gives -1 (saturday_en), 5 gives 0 (friday_en)
    // and so on down to 1, which gives 4 (monday_en). Any other index, such as 0 or 7, falls to
    // the else branches and is shown as Sunday. Example: weekIndex 3 gives pos 2, which reads
    // wednesday_en.
    val pos = 5 - weekIndex
    when (widgetId) {
        //24小时 - 日期 - 周
        1003, 1008 -> {
            val tcAa = view.findViewById<TextClock>(R.id.tc_aa)
            val tcTime = view.findViewById<TextClock>(R.id.tc_time)
            val tcYearMonth = view.findViewById<TextClock>(R.id.tc_year_month)
            val tvWeek = view.findViewById<TextView>(R.id.tv_week)

            // If any of the four lookups fails, the whole branch is skipped, including the weekday
            // text, so a layout missing one view gets no styling at all.
            if (ViewUtils.allNotNull(tcAa, tcTime, tcYearMonth, tvWeek)) {
                when (pos) {
                    -1 -> {
                        tvWeek.text = getAppString(R.string.saturday_en).toString()
                    }

                    0 -> {
                        tvWeek.text = getAppString(R.string.friday_en).toString()
                    }

                    1 -> {
                        tvWeek.text = getAppString(R.string.thursday_en).toString()
                    }

                    2 -> {
                        tvWeek.text = getAppString(R.string.wednesday_en).toString()
                    }

                    3 -> {
                        tvWeek.text = getAppString(R.string.tuesday_en).toString()
                    }

                    4 -> {
                        tvWeek.text = getAppString(R.string.monday_en).toString()
                    }

                    else -> {
                        tvWeek.text = getAppString(R.string.sunday_en).toString()
                    }
                }
                ViewUtils.setClockColor(tcAa, textColor)
                ViewUtils.setClockColor(tcTime, textColor)
                ViewUtils.setClockColor(tcYearMonth, textColor)
                ViewUtils.setTextViewColor(tvWeek, textColor)
            }
        }

        1005, 1010 -> {
            val analogSun = view.findViewById<AnalogClock>(R.id.analog_sun)
            val analogMoon = view.findViewById<AnalogClock>(R.id.analog_moon)


            // Exactly one of the two analog clocks is shown: the moon clock only when period
            // equals 2, and the sun clock for every other period value.
            if (ViewUtils.allNotNull(analogSun, analogMoon)) {
                if(period == 2){
                    ViewUtils.hide(analogSun)
                    ViewUtils.show(analogMoon)
                }else{
                    ViewUtils.show(analogSun)
                    ViewUtils.hide(analogMoon)
                }
            }
        }

        1002, 1007, 1023 -> {
            val tcAa = view.findViewById<TextClock>(R.id.tc_aa)
            val tcTime = view.findViewById<TextClock>(R.id.tc_time)

            if (ViewUtils.allNotNull(tcAa, tcTime)) {
                // Only 1007 looks up tc_date, while 1002 and 1023 color just the tc_aa and tc_time
                // clocks.
                if (widgetId == 1007) {
                    val tcDate = view.findViewById<TextClock>(R.id.tc_date)
                    ViewUtils.setClockColor(tcDate, textColor)
                }
                ViewUtils.setClockColor(tcAa, textColor)
                ViewUtils.setClockColor(tcTime, textColor)
            }
        }

        //指针时钟
        1025 -> {
            // Each hand is rotated on its own, so a layout with only one of the two images still
            // gets that hand set. The angles are taken from getHourAngle and getMinuteAngle at
            // call time, so the hands stay put until the next update.
            view.findViewById<ImageView>(R.id.iv_hour)?.let {
                it.rotation = getHourAngle()
            }
            view.findViewById<ImageView>(R.id.iv_min)?.let {
                it.rotation = getMinuteAngle()
            }
        }

        1028 -> {
            val ivMainBg = view.findViewById<ImageView>(R.id.iv_main_bg)
            val tvClock = view.findViewById<TextClock>(R.id.tc_clock)
            val tcYearMonth =  view.findViewById<TextClock>(R.id.tc_year_month)
            val tvWeek1 = view.findViewById<TextView>(R.id.tv_week_1)
            val tvWeek2 = view.findViewById<TextView>(R.id.tv_week_2)
            val tvWeek3 =view.findViewById<TextView>(R.id.tv_week_3)
            val tvWeek4 = view.findViewById<TextView>(R.id.tv_week_4)
            val tvWeek5 = view.findViewById<TextView>(R.id.tv_week_5)
            val tvWeek6 = view.findViewById<TextView>(R.id.tv_week_6)
            val tvWeek7 = view.findViewById<TextView>(R.id.tv_week_7)
            val ivStart1 = view.findViewById<ImageView>(R.id.iv_start_1)
            val ivStart2 =view.findViewById<ImageView>(R.id.iv_start_2)
            val ivStart3 = view.findViewById<ImageView>(R.id.iv_start_3)
            val ivStart4 = view.findViewById<ImageView>(R.id.iv_start_4)
            val ivStart5 = view.findViewById<ImageView>(R.id.iv_start_5)
            val ivStart6 = view.findViewById<ImageView>(R.id.iv_start_6)
            val ivStart7 = view.findViewById<ImageView>(R.id.iv_start_7)

            // All seventeen views must be present, otherwise nothing in this layout is colored,
            // switched or highlighted.
            if (ViewUtils.allNotNull(ivMainBg, tvClock, tcYearMonth,tvWeek1,tvWeek2,tvWeek3,tvWeek4,tvWeek5,tvWeek6,tvWeek7,ivStart1,ivStart2,ivStart3,ivStart4,ivStart5,ivStart6,ivStart7)) {
                // textColor is applied to every label first. The day/night block below then sets
                // the main clock and the year-month clock again, so for those two views the fixed
                // white or font_brown call comes last.
                ViewUtils.setClockColor(tvClock, textColor)
                ViewUtils.setClockColor(tcYearMonth, textColor)
                ViewUtils.setTextViewColor(tvWeek1, textColor)
                ViewUtils.setTextViewColor(tvWeek2, textColor)
                ViewUtils.setTextViewColor(tvWeek3, textColor)
                ViewUtils.setTextViewColor(tvWeek4, textColor)
                ViewUtils.setTextViewColor(tvWeek5, textColor)
                ViewUtils.setTextViewColor(tvWeek6, textColor)
                ViewUtils.setTextViewColor(tvWeek7, textColor)

                // Only period 2 takes the night artwork and white text, and every other value
                // takes the sun artwork and brown text. A bgColor of "-2" keeps whatever image
                // ivMainBg already has, while the text colors still switch.
                if(period == 2){
                    if (bgColor!="-2") ivMainBg.setImageResource(R.mipmap.icon_widget_1028_night)
                    ViewUtils.setClockColor(tvClock, com.mb.router.R.color.white)
                    ViewUtils.setClockColor(tcYearMonth, com.mb.router.R.color.white)
                }else{
                    if (bgColor!="-2") ivMainBg.setImageResource(R.mipmap.icon_widget_1028_sun)
                    ViewUtils.setClockColor(tvClock, R.color.font_brown)
                    ViewUtils.setClockColor(tcYearMonth, R.color.font_brown)
                }

                // Highlights the current day in a seven-slot strip. pos 4 puts the highlight color
                // and the only shown star on slot 1, pos 3 on slot 2, and so on down to pos -1 on
                // slot 6, while every other pos uses slot 7. Example: Friday gives pos 0, so
                // tvWeek5 is recolored and only ivStart5 is shown.
                when (pos) {
                    -1 -> {
                        ViewUtils.setTextViewColor(tvWeek6, R.color.color_FFF282)
                        ViewUtils.invisible(ivStart1)
                        ViewUtils.invisible(ivStart2)
                        ViewUtils.invisible(ivStart3)
                        ViewUtils.invisible(ivStart4)
                        ViewUtils.invisible(ivStart5)
                        ViewUtils.show(ivStart6)
                        ViewUtils.invisible(ivStart7)
                    }
                    0 -> {
                        ViewUtils.setTextViewColor(tvWeek5, R.color.color_FFF282)
                        ViewUtils.invisible(ivStart1)
                        ViewUtils.invisible(ivStart2)
                        ViewUtils.invisible(ivStart3)
                        ViewUtils.invisible(ivStart4)
                        ViewUtils.show(ivStart5)
                        ViewUtils.invisible(ivStart6)
                        ViewUtils.invisible(ivStart7)
                    }
                    1 -> {
                        ViewUtils.setTextViewColor(tvWeek4, R.color.color_FFF282)
                        ViewUtils.invisible(ivStart1)
                        ViewUtils.invisible(ivStart2)
                        ViewUtils.invisible(ivStart3)
                        ViewUtils.show(ivStart4)
                        ViewUtils.invisible(ivStart5)
                        ViewUtils.invisible(ivStart6)
                        ViewUtils.invisible(ivStart7)
                    }
                    2 -> {
                        ViewUtils.setTextViewColor(tvWeek3, R.color.color_FFF282)
                        ViewUtils.invisible(ivStart1)
                        ViewUtils.invisible(ivStart2)
                        ViewUtils.show(ivStart3)
                        ViewUtils.invisible(ivStart4)
                        ViewUtils.invisible(ivStart5)
                        ViewUtils.invisible(ivStart6)
                        ViewUtils.invisible(ivStart7)
                    }
                    3 -> {
                        ViewUtils.setTextViewColor(tvWeek2, R.color.color_FFF282)
                        ViewUtils.invisible(ivStart1)
                        ViewUtils.show(ivStart2)
                        ViewUtils.invisible(ivStart3)
                        ViewUtils.invisible(ivStart4)
                        ViewUtils.invisible(ivStart5)
                        ViewUtils.invisible(ivStart6)
                        ViewUtils.invisible(ivStart7)
                    }
                    4 -> {
                        ViewUtils.setTextViewColor(tvWeek1, R.color.color_FFF282)
                        ViewUtils.show(ivStart1)
                        ViewUtils.invisible(ivStart2)
                        ViewUtils.invisible(ivStart3)
                        ViewUtils.invisible(ivStart4)
                        ViewUtils.invisible(ivStart5)
                        ViewUtils.invisible(ivStart6)
                        ViewUtils.invisible(ivStart7)
                    }
                    else -> {
                        ViewUtils.setTextViewColor(tvWeek7, R.color.color_FFF282)
                        ViewUtils.invisible(ivStart1)
                        ViewUtils.invisible(ivStart2)
                        ViewUtils.invisible(ivStart3)
                        ViewUtils.invisible(ivStart4)
                        ViewUtils.invisible(ivStart5)
                        ViewUtils.invisible(ivStart6)
                        ViewUtils.show(ivStart7)
                    }
                }

            }

        }

        1029 -> {
            val widgetIntent = view.findViewById<LinearLayout>(R.id.widget_intent)
            val ivMainBg = view.findViewById<ImageView>(R.id.iv_main_bg)
            val tvClock = view.findViewById<TextClock>(R.id.tc_clock)
            val tcDate = view.findViewById<TextClock>(R.id.tc_date)

            // widgetIntent is only checked for presence here. The branch repeats the 1028
            // day/night handling without the week strip, so textColor on the two clocks is again
            // followed by a fixed white or font_brown call.
            if (ViewUtils.allNotNull(widgetIntent, ivMainBg, tvClock ,tcDate)) {
                ViewUtils.setClockColor(tvClock, textColor)
                ViewUtils.setClockColor(tcDate, textColor)

                if(period == 2){
                    if (bgColor!="-2") ivMainBg.setImageResource(R.mipmap.icon_widget_1029_night)
                    ViewUtils.setClockColor(tvClock, com.mb.router.R.color.white)
                    ViewUtils.setClockColor(tcDate, com.mb.router.R.color.white)
                }else{
                    if (bgColor!="-2") ivMainBg.setImageResource(R.mipmap.icon_widget_1029_sun)
                    ViewUtils.setClockColor(tvClock, R.color.font_brown)
                    ViewUtils.setClockColor(tcDate, R.color.font_brown)
                }
            }
        }

        //日历
        1031 -> {
            val tcYearMonth = view.findViewById<TextClock>(R.id.tc_year_month)
            // Only the year-month clock is styled, and a layout without it is left as it is.
            tcYearMonth?.let {
                ViewUtils.setClockColor(it, textColor)
            }
        }

        1033 -> {
            val tcYear = view.findViewById<TextClock>(R.id.tc_year)
            val tvCity = view.findViewById<TextView>(R.id.tv_city)
            val tvDegree = view.findViewById<TextView>(R.id.tv_degree)
            val tvWeatherStart = view.findViewById<TextView>(R.id.tv_weather_start)
            val tvTempH = view.findViewById<TextView>(R.id.tv_weather_temp_highest)
            val tvTempL = view.findViewById<TextView>(R.id.tv_weather_temp_lowest)

            // Every view in the weather block must exist before either the data path or the layout
            // path runs.
            if (ViewUtils.allNotNull(tcYear, tvCity, tvDegree,  tvWeatherStart, tvTempH, tvTempL)) {
                if (preLoad == true){
                    // getWeatherById is called even when weatherBean was passed, but the passed
                    // bean wins and the stored record is only a fallback. If both are null, the
                    // text views keep their current contents.
                    val weatherWidget = getWeatherById(widgetId)
                    val weather: WeatherBean? = weatherBean ?: weatherWidget?.weather

                    if (weather != null) {
                        // The district is preferred, and a null or empty district falls back to
                        // the city name.
                        val cityName = if (weather.location.district.isNullOrEmpty()){
                            weather.location.city
                        }else{
                            weather.location.district
                        }

                        tvCity.text = cityName.toString()
                        tvWeatherStart.text = SkyconIcon.getSkyconText(weather.realtime.skycon).toString()
                        // toInt truncates toward zero, so 23.7 shows as 23° and -0.6 shows as 0°.
                        tvDegree.text = "${weather.realtime.temperature.toInt()}°"
                        tvTempH.text = "${getAppString(R.string.weather_temp_highest)}: ${weather.realtime.temperature_max.toInt()}°"
                        tvTempL.text = "${getAppString(R.string.weather_temp_lowest)}: ${weather.realtime.temperature_min.toInt()}°"
                    }
                }else{

                    // Without preloaded data no weather text is written. Instead, the city padding
                    // is cleared and the weather row gets fresh wrap-content params with no top
                    // margin.
                    tvCity.setPadding(0,0,0,0)

                    //适配天气数据
                    val weatherLinearLayout = view.findViewById<LinearLayout>(R.id.ll_wl)
                    weatherLinearLayout?.apply {
                        // A new LinearLayout.LayoutParams replaces the row's existing params as a
                        // whole, so any weight or other margins set earlier are dropped, not just
                        // the top margin.
                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            topMargin = 0
                        }
                        layoutParams = params
                    }
                }


                // Coloring runs after either branch, so the city, condition and temperature views
                // get textColor whether or not weather text was filled in.
                ViewUtils.setClockColor(tcYear, textColor)
                ViewUtils.setTextViewColor(tvCity, textColor)
                ViewUtils.setTextViewColor(tvWeatherStart, textColor)
                ViewUtils.setTextViewColor(tvDegree, textColor)
                ViewUtils.setTextViewColor(tvTempH, textColor)
                ViewUtils.setTextViewColor(tvTempL, textColor)
            }
        }

        1036 -> {
            val tcTime = view.findViewById<TextClock>(R.id.tc_time)
            val tcYear = view.findViewById<TextClock>(R.id.tc_year)
            val tcDay = view.findViewById<TextClock>(R.id.tc_day)
            val tcWeek = view.findViewById<TextClock>(R.id.tc_week)

            // Each of the four clocks is styled on its own, so a missing view is simply skipped
            // and does not block the rest.
            tcTime?.let { ViewUtils.setClockColor(it, textColor) }
            tcYear?.let { ViewUtils.setClockColor(it, textColor) }
            tcDay?.let { ViewUtils.setClockColor(it, textColor) }
            tcWeek?.let { ViewUtils.setClockColor(it, textColor) }
        }

        1037 -> {
            val tcTime = view.findViewById<TextClock>(R.id.tc_time)
            val tcYear = view.findViewById<TextClock>(R.id.tc_year)
            val tcDay = view.findViewById<TextClock>(R.id.tc_day)
            // The same tc_week id is looked up as a TextView here but as a TextClock in 1036, so
            // it is colored with setTextViewColor, and each view is still optional.
            val tvWeek = view.findViewById<TextView>(R.id.tc_week)

            tcTime?.let { ViewUtils.setClockColor(it, textColor) }
            tcYear?.let { ViewUtils.setClockColor(it, textColor) }
            tcDay?.let { ViewUtils.setClockColor(it, textColor) }
            tvWeek?.let { ViewUtils.setTextViewColor(it, textColor) }
        }

        1034, 1035 -> {
            val tcAa = view.findViewById<TextClock>(R.id.tc_aa)
            // tc_aa is colored if present, and the background swap below runs whether or not it
            // was found.
            tcAa?.let { ViewUtils.setClockColor(it, textColor) }

            //换图
            view.findViewById<ImageView>(R.id.iv_main_bg)?.let {
                val hourOfDay = DateUtils3.getCurrentHour()
                // Sorts the hour of day into nine buckets: 5–6 gives 1, 7 gives 2, 8–10 gives 3,
                // 11–13 gives 4, 14–16 gives 5, 17–18 gives 6, 19–20 gives 7, 21–22 gives 8, and
                // 23 plus 0–4 fall to 9. The ..< ranges leave out their upper bound. Example: at
                // hour 16 the range 14..<17 matches, so numBack is 5.
                val numBack = when (hourOfDay) {
                    in 5..<7 -> 1
                    7 -> 2
                    in 8..<11 -> 3
                    in 11..<14 -> 4
                    in 14..<17 -> 5
                    in 17..<19 -> 6
                    in 19..<21 -> 7
                    in 21..<23 -> 8
                    else -> 9
                }
                // Both ids use the same nine buckets and differ only in which image set is loaded.
                // Every numBack from 1 to 9 has an image, so whenever iv_main_bg exists its
                // background is replaced.
                when (widgetId) {
                    1034 -> {
                        when (numBack) {
                            1 -> it.setImageResource(R.mipmap.icon_widget_1034_bg_5_7)
                            2 -> it.setImageResource(R.mipmap.icon_widget_1034_bg_7_8)
                            3 -> it.setImageResource(R.mipmap.icon_widget_1034_bg_8_11)
                            4 -> it.setImageResource(R.mipmap.icon_widget_1034_bg_11_14)
                            5 -> it.setImageResource(R.mipmap.icon_widget_1034_bg_14_17)
                            6 -> it.setImageResource(R.mipmap.icon_widget_1034_bg_17_19)
                            7 -> it.setImageResource(R.mipmap.icon_widget_1034_bg_19_20)
                            8 -> it.setImageResource(R.mipmap.icon_widget_1034_bg_20_22)
                            9 -> it.setImageResource(R.mipmap.icon_widget_1034_bg_22_5)
                        }
                    }

                    1035 -> {
                        when (numBack) {
                            1 -> it.setImageResource(R.mipmap.icon_widget_1035_bg_5_7)
                            2 -> it.setImageResource(R.mipmap.icon_widget_1035_bg_7_8)
                            3 -> it.setImageResource(R.mipmap.icon_widget_1035_bg_8_11)
                            4 -> it.setImageResource(R.mipmap.icon_widget_1035_bg_11_14)
                            5 -> it.setImageResource(R.mipmap.icon_widget_1035_bg_14_17)
                            6 -> it.setImageResource(R.mipmap.icon_widget_1035_bg_17_19)
                            7 -> it.setImageResource(R.mipmap.icon_widget_1035_bg_19_20)
                            8 -> it.setImageResource(R.mipmap.icon_widget_1035_bg_20_22)
                            9 -> it.setImageResource(R.mipmap.icon_widget_1035_bg_22_5)
                        }
                    }
                }

            }
        }
    }

}
}
