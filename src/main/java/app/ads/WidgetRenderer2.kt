/*
 * Fills a placed widget's RemoteViews according to its catalog type: text colors, dates, lunar and
 * weather text, photos, device status and tap targets. applyWidgetContent is the entry point. It
 * loads the saved record for myWidgetId, applies the border and background, then picks a branch by
 * widgetType, which calls applyClockWidget, applyCalendarWidget, applyPhotoWidget,
 * applyTitleWidget or an outside updater, or fills views directly. Last, it wires the click
 * PendingIntents. Throughout, a custom textColor is applied only when it is non-null and non-zero,
 * so 0 keeps the layout's colors. The helpers only add actions to the RemoteViews they are given.
 * The one exception is the remote-photo path, whose Glide callback pushes the views to
 * AppWidgetManager itself.
 */
package app.ads

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.LiveDayBean
import com.mb.whalewidget.bean.PhotoWallBean
import com.mb.whalewidget.dao.getFenStyle
import com.mb.whalewidget.dao.getFlowerStyle
import com.mb.whalewidget.dao.getMyWidgetById
import com.mb.whalewidget.dao.getNoteById
import com.mb.whalewidget.dao.getSaltedCount
import com.mb.whalewidget.dao.getSunStyle
import com.mb.whalewidget.dao.getWeatherById
import com.mb.whalewidget.dao.setToDay
import com.mb.whalewidget.ext.createSettingsPendingIntent
import com.mb.whalewidget.ext.createUpdateBroadcast
import com.mb.whalewidget.ext.createWidgetPendingIntent
import com.mb.whalewidget.ext.getAppColor
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ui.activity.edit.getStyleBackgroundRes
import com.mb.whalewidget.widgets.service.calendar.WidgetCalendarListServices
import com.mb.whalewidget.widgets.service.calendar.WidgetCalendarListServices21

/** The content of a placed widget, by catalog id, on the RemoteViews that WidgetHelper builds. */
object WidgetRenderer2 {

/**
 * Fills the note-list layouts 7029, 7031, 7032 and 7033 from the saved note. applyWidgetContent
 * passes the catalog type in myWidgetId, so the note is looked up by that type value. Any other id
 * falls through the when and leaves the views untouched.
 */
fun applyTitleWidget(
    context: Context,
    myWidgetId: Int,
    remoteViews: RemoteViews,
    textColor: Int?
) {
    // getNoteById may return null. In that case the title rows keep the text from the layout, and
    // only the date fallback below is written.
    val noteBean = getNoteById(myWidgetId)
    // Each layout has its own number of title rows, so each gets its own branch. The row mapping
    // is repeated rather than shared.
    when (myWidgetId) {
        7029 -> {
            // Both null and 0 mean "no custom color". getAppColor is also given R.color ids
            // elsewhere in this object, so the stored value goes through the same lookup before it
            // reaches setTextColor.
            if (textColor != null && textColor != 0) {
                remoteViews.setTextColor(R.id.tv_title_1, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_title_2, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_title_3, getAppColor(textColor))
            }
            // The date comes from the note when present. Otherwise DateUtils3.getEnglishDate()
            // supplies today's text, so tv_date is never left at the layout default for 7029.
            remoteViews.setTextViewText(R.id.tv_date, noteBean?.date ?: DateUtils3.getEnglishDate())
            // Indexes 0 and 1 go to their own rows, and every later index writes tv_title_3. With
            // a list of five titles, rows one and two show titles one and two, and row three ends
            // up showing the fifth, because each write replaces the previous one.
            noteBean?.list?.forEachIndexed { index, title ->
                when (index) {
                    0 -> remoteViews.setTextViewText(R.id.tv_title_1, title)
                    1 -> remoteViews.setTextViewText(R.id.tv_title_2, title)
                    else -> remoteViews.setTextViewText(R.id.tv_title_3, title)
                }
            }
        }
        // Like 7029 but with four rows, and tv_date is recolored too. Here index 3 and above all
        // land on tv_title_4, so the last list entry wins that row.
        7031 -> {
            if (textColor != null && textColor != 0) {
                remoteViews.setTextColor(R.id.tv_date, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_title_1, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_title_2, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_title_3, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_title_4, getAppColor(textColor))
            }
            remoteViews.setTextViewText(R.id.tv_date, noteBean?.date ?: DateUtils3.getEnglishDate())
            noteBean?.list?.forEachIndexed { index, title ->
                when (index) {
                    0 -> remoteViews.setTextViewText(R.id.tv_title_1, title)
                    1 -> remoteViews.setTextViewText(R.id.tv_title_2, title)
                    2 -> remoteViews.setTextViewText(R.id.tv_title_3, title)
                    else -> remoteViews.setTextViewText(R.id.tv_title_4, title)
                }
            }
        }
        // These two layouts have no date field, so only the four rows are colored and filled. The
        // index mapping is the same as in 7031.
        7032, 7033 -> {
            if (textColor != null && textColor != 0) {
                remoteViews.setTextColor(R.id.tv_title_1, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_title_2, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_title_3, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_title_4, getAppColor(textColor))
            }
            noteBean?.list?.forEachIndexed { index, title ->
                when (index) {
                    0 -> remoteViews.setTextViewText(R.id.tv_title_1, title)
                    1 -> remoteViews.setTextViewText(R.id.tv_title_2, title)
                    2 -> remoteViews.setTextViewText(R.id.tv_title_3, title)
                    else -> remoteViews.setTextViewText(R.id.tv_title_4, title)
                }
            }
        }
    }
}

/**
 * Puts the word "ON" or "OFF" into the widget_bluet format string, based on
 * DeviceStatus.isBluetoothOn(context). The word is a fixed literal and is not localized, and
 * String.format places it at the resource's placeholder.
 */
fun bluetoothStatusText(context: Context): String {
    return String.format(
        getAppString(R.string.widget_bluet).toString(),
        if (DeviceStatus.isBluetoothOn(context)) "ON" else "OFF"
    )
}

/**
 * Fills the calendar layouts. 4006, 4029 and 4021 get a grid whose cells come from a
 * RemoteViewsService adapter. 4022 gets a lunar line and a weekday picture.
 */
fun applyCalendarWidget(
    context: Context,
    myWidgetId: Int,
    remoteViews: RemoteViews,
    textColor: Int?
) {
    // intDay is 5 minus DateUtils3.getWeekIndex(). The branches in this object treat 4 as the
    // Monday entry down to 0 as the Friday entry, -1 as the Saturday entry, and anything else as
    // the Sunday entry. For example, getWeekIndex() returning 2 gives intDay 3.
    val intDay = 5 - DateUtils3.getWeekIndex()
    when (myWidgetId) {
        4006, 4029, 4021 -> {
            // 4006 and 4029 share one adapter service class and 4021 uses the other. The Intent
            // names the service that the system binds to supply the grid cells.
            val intent = if (myWidgetId == 4006 || myWidgetId == 4029) {
                Intent(context, WidgetCalendarListServices::class.java)
            } else {
                Intent(context, WidgetCalendarListServices21::class.java)
            }
            // Recolors the day and year, the lunar line and all seven weekday headers. The same
            // color also travels to the adapter as the "textColor" extra, so the grid cells can
            // match.
            if (textColor != null && textColor != 0) {
                remoteViews.setTextColor(R.id.tc_day, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tc_year, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_lunar, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_week_sun, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_week_mon, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_week_tue, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_week_wed, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_week_thu, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_week_fri, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_week_sat, getAppColor(textColor))
                // The extra is added only when a custom color exists. Without one, the adapter's
                // Intent carries no "textColor" key at all.
                intent.putExtra("textColor", textColor)
            }
            // The catalog type goes along as "myWidgetId", so one adapter Intent carries both the
            // layout type and, when set, the color.
            intent.putExtra("myWidgetId", myWidgetId)
            // Writes the lunar date into tv_lunar by calling toString() on the
            // LunarCalendar.getLunarDate() result.
            remoteViews.setTextViewText(R.id.tv_lunar, LunarCalendar.getLunarDate().toString())
            // Binds gv_calendar to the service Intent. The grid's cells are produced by that
            // service when the host asks for them, not by this function.
            remoteViews.setRemoteAdapter(R.id.gv_calendar, intent)
        }
        // 4022 has no grid. It recolors four date fields, writes the lunar line and swaps iv_icon
        // by weekday.
        4022 -> {
            if (textColor != null && textColor != 0) {
                remoteViews.setTextColor(R.id.tc_year, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tc_month, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tc_day, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_lunar, getAppColor(textColor))
            }
            remoteViews.setTextViewText(R.id.tv_lunar, LunarCalendar.getLunarDate().toString())
            // For intDay 0 to 4 the icon number equals 5 − intDay: intDay 4 picks week_1 and
            // intDay 0 picks week_5. -1 picks week_6, and any other value, such as -2, picks
            // week_7.
            val icon = when (intDay) {
                0 -> R.mipmap.icon_widget_4022_week_5
                1 -> R.mipmap.icon_widget_4022_week_4
                2 -> R.mipmap.icon_widget_4022_week_3
                3 -> R.mipmap.icon_widget_4022_week_2
                4 -> R.mipmap.icon_widget_4022_week_1
                -1 -> R.mipmap.icon_widget_4022_week_6
                else -> R.mipmap.icon_widget_4022_week_7
            }
            remoteViews.setImageViewResource(R.id.iv_icon, icon)
        }
    }
}

/**
 * Fills the clock layouts. The weekday index and the part-of-day value are read once at the start,
 * and every branch uses those same readings.
 */
fun applyClockWidget(myWidgetId: Int, remoteViews: RemoteViews, textColor: Int?) {
    // Uses the same 5 − getWeekIndex() value as the calendar code: 4 for the Monday entry, 0 for
    // Friday, -1 for Saturday, and anything else for Sunday.
    val weekIndex = 5 - DateUtils3.getWeekIndex()
    // Only the value 2 switches layouts in this function to their night or moon variant. Every
    // other value uses the day or sun variant.
    val type = DateUtils3.getPeriodOfDayShort()
    when (myWidgetId) {
        1003, 1008 -> {
            if (textColor != null && textColor != 0) {
                remoteViews.setTextColor(R.id.tc_aa, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tc_time, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tc_year_month, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_week, getAppColor(textColor))
            }
            // The weekday label is an English string resource picked by weekIndex. For example,
            // weekIndex 2 shows wednesday_en, and any value outside -1..4 shows sunday_en.
            remoteViews.setTextViewText(
                R.id.tv_week, when (weekIndex) {
                    -1 -> getAppString(R.string.saturday_en).toString()
                    0 -> getAppString(R.string.friday_en).toString()
                    1 -> getAppString(R.string.thursday_en).toString()
                    2 -> getAppString(R.string.wednesday_en).toString()
                    3 -> getAppString(R.string.tuesday_en).toString()
                    4 -> getAppString(R.string.monday_en).toString()
                    else -> getAppString(R.string.sunday_en).toString()
                }
            )
        }
        // Exactly one of the two analog faces is shown. type 2 shows analog_moon and hides
        // analog_sun; any other type does the reverse.
        1005, 1010 -> {
            if (type == 2) {
                remoteViews.setViewVisibility(R.id.analog_sun, View.GONE)
                remoteViews.setViewVisibility(R.id.analog_moon, View.VISIBLE)
            } else {
                remoteViews.setViewVisibility(R.id.analog_sun, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.analog_moon, View.GONE)
            }
        }
        // These two layouts take only the custom color, on the AM/PM and time fields. Their time
        // text is left as the layout defines it.
        1002, 1023 -> {
            if (textColor != null && textColor != 0) {
                remoteViews.setTextColor(R.id.tc_aa, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tc_time, getAppColor(textColor))
            }
        }
        1007 -> {
            if (textColor != null && textColor != 0) {
                remoteViews.setTextColor(R.id.tc_aa, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tc_time, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tc_date, getAppColor(textColor))
            }
        }
        // 1028 first applies the custom color, then sets the day or night background and its fixed
        // clock colors, then highlights the current weekday with a marker.
        1028 -> {
            if (textColor != null && textColor != 0) {
                remoteViews.setTextColor(R.id.tc_clock, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tc_year_month, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_week_1, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_week_2, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_week_3, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_week_4, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_week_5, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_week_6, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_week_7, getAppColor(textColor))
            }
            // RemoteViews replays its actions in the order they were added, so these colors
            // replace any custom color on tc_clock and tc_year_month. A custom color therefore
            // only lasts on the seven week labels.
            if (type == 2) {
                remoteViews.setImageViewResource(
                    R.id.iv_main_bg,
                    R.mipmap.icon_widget_1028_night
                )
                remoteViews.setTextColor(R.id.tc_clock, getAppColor(com.mb.router.R.color.white))
                remoteViews.setTextColor(R.id.tc_year_month, getAppColor(com.mb.router.R.color.white))
            } else {
                remoteViews.setImageViewResource(R.id.iv_main_bg, R.mipmap.icon_widget_1028_sun)
                remoteViews.setTextColor(R.id.tc_clock, getAppColor(R.color.font_brown))
                remoteViews.setTextColor(R.id.tc_year_month, getAppColor(R.color.font_brown))
            }
            // Every branch colors one label with color_FFF282 and makes only its matching iv_start
            // marker visible. For weekIndex 0 to 4 the label number is 5 − weekIndex, so 4 picks
            // tv_week_1 and 0 picks tv_week_5. -1 picks tv_week_6 and anything else picks
            // tv_week_7. All seven markers are set every time, so exactly one is visible.
            when (weekIndex) {
                -1 -> {
                    remoteViews.setTextColor(R.id.tv_week_6, getAppColor(R.color.color_FFF282))
                    remoteViews.setViewVisibility(R.id.iv_start_1, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_2, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_3, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_4, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_5, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_6, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_7, View.INVISIBLE)
                }
                0 -> {
                    remoteViews.setTextColor(R.id.tv_week_5, getAppColor(R.color.color_FFF282))
                    remoteViews.setViewVisibility(R.id.iv_start_1, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_2, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_3, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_4, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_5, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_6, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_7, View.INVISIBLE)
                }
                1 -> {
                    remoteViews.setTextColor(R.id.tv_week_4, getAppColor(R.color.color_FFF282))
                    remoteViews.setViewVisibility(R.id.iv_start_1, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_2, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_3, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_4, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_5, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_6, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_7, View.INVISIBLE)
                }
                2 -> {
                    remoteViews.setTextColor(R.id.tv_week_3, getAppColor(R.color.color_FFF282))
                    remoteViews.setViewVisibility(R.id.iv_start_1, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_2, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_3, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_4, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_5, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_6, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_7, View.INVISIBLE)
                }
                3 -> {
                    remoteViews.setTextColor(R.id.tv_week_2, getAppColor(R.color.color_FFF282))
                    remoteViews.setViewVisibility(R.id.iv_start_1, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_2, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_3, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_4, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_5, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_6, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_7, View.INVISIBLE)
                }
                4 -> {
                    remoteViews.setTextColor(R.id.tv_week_1, getAppColor(R.color.color_FFF282))
                    remoteViews.setViewVisibility(R.id.iv_start_1, View.VISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_2, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_3, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_4, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_5, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_6, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_7, View.INVISIBLE)
                }
                else -> {
                    remoteViews.setTextColor(R.id.tv_week_7, getAppColor(R.color.color_FFF282))
                    remoteViews.setViewVisibility(R.id.iv_start_1, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_2, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_3, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_4, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_5, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_6, View.INVISIBLE)
                    remoteViews.setViewVisibility(R.id.iv_start_7, View.VISIBLE)
                }
            }
        }
        // Same day/night pattern as 1028. The background and fixed colors are set after the custom
        // color, so tc_clock and tc_date end up white at night and font_brown otherwise, whatever
        // textColor is.
        1029 -> {
            if (textColor != null && textColor != 0) {
                remoteViews.setTextColor(R.id.tc_clock, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tc_date, getAppColor(textColor))
            }
            if (type == 2) {
                remoteViews.setImageViewResource(
                    R.id.iv_main_bg,
                    R.mipmap.icon_widget_1029_night
                )
                remoteViews.setTextColor(R.id.tc_clock, getAppColor(com.mb.router.R.color.white))
                remoteViews.setTextColor(R.id.tc_date, getAppColor(com.mb.router.R.color.white))
            } else {
                remoteViews.setImageViewResource(R.id.iv_main_bg, R.mipmap.icon_widget_1029_sun)
                remoteViews.setTextColor(R.id.tc_clock, getAppColor(R.color.font_brown))
                remoteViews.setTextColor(R.id.tc_date, getAppColor(R.color.font_brown))
            }
        }
        // Only the year-month field takes the custom color. The rest of the layout keeps its
        // defaults.
        1031 -> {
            if (textColor != null && textColor != 0) {
                remoteViews.setTextColor(R.id.tc_year_month, getAppColor(textColor))
            }

        }
        // 1033 combines a clock with weather. It recolors six fields, then fills city, sky text
        // and temperatures from the weather record, if there is one.
        1033 -> {
            if (textColor != null && textColor != 0) {
                remoteViews.setTextColor(R.id.tc_year, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_city, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_degree, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_weather_start, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_weather_temp_highest, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tv_weather_temp_lowest, getAppColor(textColor))
            }
            // The caller passes the catalog type, so this reads weather saved under that type, the
            // same key applyWidgetContent uses for its newer weather. When it is null, all weather
            // fields keep their layout text.
            val weatherWidgetBean = getWeatherById(myWidgetId)
            if (weatherWidgetBean != null) {
                // city is a Boolean that is true when district is null or empty. So the district
                // is shown when present, and otherwise the city; a district of "" shows the city.
                val city = weatherWidgetBean.weather.location.district.isNullOrEmpty()
                remoteViews.setTextViewText(
                    R.id.tv_city,
                    city.let {
                        if (it) {
                            weatherWidgetBean.weather.location.city
                        } else {
                            weatherWidgetBean.weather.location.district
                        }
                    }
                )
                // SkyconIcon.getSkyconText turns the realtime skycon code into the text shown on
                // the widget.
                remoteViews.setTextViewText(
                    R.id.tv_weather_start,
                    SkyconIcon.getSkyconText(weatherWidgetBean.weather.realtime.skycon)
                )
                // toInt() truncates toward zero, so 23.7 shows "23°" and -0.6 shows "0°". The high
                // and low values below use the same truncation.
                remoteViews.setTextViewText(
                    R.id.tv_degree,
                    "${weatherWidgetBean.weather.realtime.temperature.toInt()}°"
                )
                // The resource label, a colon and the truncated maximum make text of the form
                // "label: 30°". The lowest temperature below is built the same way.
                remoteViews.setTextViewText(
                    R.id.tv_weather_temp_highest,
                    "${getAppString(R.string.weather_temp_highest)}: ${weatherWidgetBean.weather.realtime.temperature_max.toInt()}°"
                )
                remoteViews.setTextViewText(
                    R.id.tv_weather_temp_lowest,
                    "${getAppString(R.string.weather_temp_lowest)}: ${weatherWidgetBean.weather.realtime.temperature_min.toInt()}°"
                )
            }
        }
        // 1034 and 1035 share one hour table. Each branch picks the 1034 image set or the 1035 one
        // by the id, and only tc_aa takes the custom color.
        1034, 1035 -> {
            if (textColor != null && textColor != 0) {
                remoteViews.setTextColor(R.id.tc_aa, getAppColor(textColor))
            }
            val period = DateUtils3.getCurrentHour()
            // The when takes the first matching range. Hours 17–18 use 17_19, hours 19–20 use
            // 19_20, and 21–22 use 20_22. Hours 23 and 0–4 fall to the 22_5
            // image.
            when {
                // Continuing the table: hours 5–6 use 5_7, hour 7 alone uses 7_8, hours 8–10 use
                // 8_11, 11–13 use 11_14 and 14–16 use 14_17. For example, hour 13 shows the 11_14
                // background.
                5 <= period && period < 7 -> remoteViews.setImageViewResource(
                    R.id.iv_main_bg,
                    if (myWidgetId == 1034) R.mipmap.icon_widget_1034_bg_5_7 else R.mipmap.icon_widget_1035_bg_5_7
                )
                (period == 7) -> remoteViews.setImageViewResource(
                    R.id.iv_main_bg,
                    if (myWidgetId == 1034) R.mipmap.icon_widget_1034_bg_7_8 else R.mipmap.icon_widget_1035_bg_7_8
                )
                8 <= period && period < 11 -> remoteViews.setImageViewResource(
                    R.id.iv_main_bg,
                    if (myWidgetId == 1034) R.mipmap.icon_widget_1034_bg_8_11 else R.mipmap.icon_widget_1035_bg_8_11
                )
                11 <= period && period < 14 -> remoteViews.setImageViewResource(
                    R.id.iv_main_bg,
                    if (myWidgetId == 1034) R.mipmap.icon_widget_1034_bg_11_14 else R.mipmap.icon_widget_1035_bg_11_14
                )
                14 <= period && period < 17 -> remoteViews.setImageViewResource(
                    R.id.iv_main_bg,
                    if (myWidgetId == 1034) R.mipmap.icon_widget_1034_bg_14_17 else R.mipmap.icon_widget_1035_bg_14_17
                )
                17 <= period && period < 19 -> remoteViews.setImageViewResource(
                    R.id.iv_main_bg,
                    if (myWidgetId == 1034) R.mipmap.icon_widget_1034_bg_17_19 else R.mipmap.icon_widget_1035_bg_17_19
                )
                19 <= period && period < 21 -> remoteViews.setImageViewResource(
                    R.id.iv_main_bg,
                    if (myWidgetId == 1034) R.mipmap.icon_widget_1034_bg_19_20 else R.mipmap.icon_widget_1035_bg_19_20
                )
                21 <= period && period < 23 -> remoteViews.setImageViewResource(
                    R.id.iv_main_bg,
                    if (myWidgetId == 1034) R.mipmap.icon_widget_1034_bg_20_22 else R.mipmap.icon_widget_1035_bg_20_22
                )
                else -> remoteViews.setImageViewResource(
                    R.id.iv_main_bg,
                    if (myWidgetId == 1034) R.mipmap.icon_widget_1034_bg_22_5 else R.mipmap.icon_widget_1035_bg_22_5
                )
            }

        }
        // These two layouts take only the custom color, on time, year, day and week. Their text is
        // left as the layout defines it.
        1036, 1037 -> {
            if (textColor != null && textColor != 0) {
                remoteViews.setTextColor(R.id.tc_time, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tc_year, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tc_day, getAppColor(textColor))
                remoteViews.setTextColor(R.id.tc_week, getAppColor(textColor))
            }
        }
    }

}

/**
 * Puts the word "ON" or "OFF" into widget_honeycomb, based on DeviceStatus.isMobileDataOn(). No
 * Context is needed, unlike the Bluetooth variant.
 */
fun honeycombStatusText(): String {
    return String.format(
        getAppString(R.string.widget_honeycomb).toString(),
        if (DeviceStatus.isMobileDataOn()) "ON" else "OFF"
    )
}

/**
 * Fills the photo layouts from the photo wall's file paths, with built-in images when there are
 * none. appWidgetId is used only by the Glide callback to push the finished bitmap, and
 * memoriaBean only by the 5046 text.
 */
fun applyPhotoWidget(
    context: Context,
    myWidgetId: Int,
    remoteViews: RemoteViews,
    photoWall: PhotoWallBean?,
    textColor: Int?,
    memoriaBean: LiveDayBean?,
    appWidgetId: Int
) {
    when (myWidgetId) {
        // Single-photo layouts. A null wall, a null list or an empty list skips the let, so
        // iv_photo keeps what the layout shows.
        5001, 5002, 5003, 5026, 5028, 5029, 5031, 5033, 5035, 5037, 5039, 5041, 5042, 5043, 5044 -> {
            // Only the last path is applied to iv_photo, so with several paths the last one is
            // what shows.
            photoWall?.filePaths?.lastOrNull()?.let { file ->
                val imageSize = when (myWidgetId) {
                    // Of the ids that reach this branch, 5029, 5042 and 5044 decode local files
                    // 300 wide. The rest decode 150 wide, and the height is 150 in both cases.
                    5008, 5029, 5042, 5044 -> 300
                    else -> 150
                }
                if (file.contains("http://") || file.contains("https://")) {
                    // The Glide request completes asynchronously, after this function may already
                    // have returned, so the views are pushed to the widget again with the bitmap.
                    Glide.with(context)
                        .asBitmap()
                        .load(file)
                        .apply(
                            ImageTransforms.toRequestOptions(
                                CornerRadiusTransform(
                                    DensityUtil.dpToPxF(
                                        8f
                                    )
                                )
                            )
                        )
                        .into(object : BitmapTarget<Bitmap>() {
                            // Crops the downloaded bitmap to a centered square and rounds its
                            // corners by 8dp. It then puts the result on iv_photo and sends the
                            // whole RemoteViews to this appWidgetId.
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val roundedBitmap = BitmapUtils.roundCorners(
                                    BitmapUtils.centerCropSquare(resource),
                                    DensityUtil.dpToPxF(8f)
                                )
                                remoteViews.setImageViewBitmap(R.id.iv_photo, roundedBitmap)
                                // updateAppWidget with the full RemoteViews replaces the widget's
                                // views. Everything set on this object before the callback, such
                                // as background and tap targets, is sent again with the photo.
                                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)
                            }

                            // Left empty. When Glide clears the target, the widget keeps the
                            // bitmap that was already set on the RemoteViews.
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                } else {
                    // The local file is decoded at imageSize by 150. When decoding returns null,
                    // for example for a missing file, iv_photo is left as it was.
                    val bitmap = BitmapUtils.loadFileBitmap(file, imageSize, 150)
                    if (bitmap != null) {
                        val roundedBitmap = BitmapUtils.roundCorners(bitmap, DensityUtil.dpToPxF(8f))
                        remoteViews.setImageViewBitmap(R.id.iv_photo, roundedBitmap)
                    }
                }
            }
        }
        // Collage of up to three photos. With no wall or at most one path, placeholder iv_photo4
        // is shown and the function returns. With two or more, the placeholder is hidden and each
        // path is placed by its index.
        5027, 5032, 5036 -> {
            if (photoWall?.filePaths == null || photoWall.filePaths.size <= 1) {
                remoteViews.setViewVisibility(R.id.iv_photo4, View.VISIBLE)
                // This return leaves applyPhotoWidget entirely. Nothing follows the when, so no
                // other step is skipped.
                return
            }
            remoteViews.setViewVisibility(R.id.iv_photo4, View.GONE)
            // Index 0 goes to iv_photo1, index 1 to iv_photo2, and every later index to iv_photo3,
            // so the last path wins that slot. With exactly two paths, iv_photo3 stays as the
            // layout shows it.
            photoWall.filePaths.forEachIndexed { index, file ->
                val bitmap = BitmapUtils.loadFileBitmap(file, 150, 150)
                if (bitmap != null) {
                    when (index) {
                        0 -> remoteViews.setImageViewBitmap(
                            R.id.iv_photo1,
                            bitmap
                        )
                        1 -> remoteViews.setImageViewBitmap(
                            R.id.iv_photo2,
                            bitmap
                        )
                        else -> remoteViews.setImageViewBitmap(
                            R.id.iv_photo3,
                            bitmap
                        )
                    }
                }
            }
        }
        // Two-photo layouts. With more than one path the user photos fill iv_photo1 and iv_photo2.
        // Otherwise iv_photo3 is shown with a sample picture for 5045 and 5046.
        5034, 5038, 5040, 5045, 5046 -> {
            if (photoWall?.filePaths != null && photoWall.filePaths.size > 1) {
                // iv_photo3 is hidden while user photos are shown, so the sample slot does not
                // cover them.
                remoteViews.setViewVisibility(R.id.iv_photo3, View.GONE)
                when (myWidgetId) {
                    // Only 5045 and 5046 load a frame image into iv_load_photo through
                    // ImageLoader. The other ids in this group keep the layout's iv_load_photo.
                    5045 -> {
                        ImageLoader.loadResourceInto(
                            context,
                            R.mipmap.icon_widget_5045_bg,
                            remoteViews,
                            R.id.iv_load_photo
                        )
                    }
                    5046 -> {
                        ImageLoader.loadResourceInto(
                            context,
                            R.mipmap.icon_widget_5046_bg,
                            remoteViews,
                            R.id.iv_load_photo
                        )
                    }
                }
                // Index 0 fills iv_photo1 and every later path fills iv_photo2, so with three
                // paths the third replaces the second.
                photoWall.filePaths.forEachIndexed { index, file ->
                    val bitmap = BitmapUtils.loadFileBitmap(file, 150, 150)
                    if (bitmap != null) {
                        when (index) {
                            0 -> remoteViews.setImageViewBitmap(R.id.iv_photo1, bitmap)
                            else -> remoteViews.setImageViewBitmap(R.id.iv_photo2, bitmap)
                        }
                    }
                }
            } else {
                // A wall with exactly one path also lands here, and that path is not drawn. For
                // 5045 and 5046 the frame view is hidden and the sample image goes into iv_photo3.
                remoteViews.setViewVisibility(R.id.iv_photo3, View.VISIBLE)
                when (myWidgetId) {
                    5045 -> {
                        remoteViews.setViewVisibility(R.id.iv_load_photo, View.GONE)
                        ImageLoader.loadResourceInto(
                            context,
                            R.mipmap.icon_widget_5045_img,
                            remoteViews,
                            R.id.iv_photo3
                        )
                    }
                    5046 -> {
                        remoteViews.setViewVisibility(R.id.iv_load_photo, View.GONE)
                        ImageLoader.loadResourceInto(
                            context,
                            R.mipmap.icon_widget_5046_img,
                            remoteViews,
                            R.id.iv_photo3
                        )
                    }
                }
            }
            // 5046 also shows an anniversary: title, date and a day count from memoriaBean. Both
            // the shown date and the count fall back to the same "2021.01.01" literal.
            if (myWidgetId == 5046) {
                if (textColor != null && textColor != 0) {
                    remoteViews.setTextColor(R.id.tv_title, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_date, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_memorial_day, getAppColor(textColor))
                }
                remoteViews.setTextViewText(
                    R.id.tv_title,
                    memoriaBean?.sub1 ?: getAppString(R.string.widget_memorial_item5).toString()
                )
                remoteViews.setTextViewText(R.id.tv_date, memoriaBean?.date ?: "2021.01.01")
                // getDaysSinceDotDate takes the dot-separated date string, and its result is
                // written as plain digits.
                remoteViews.setTextViewText(
                    R.id.tv_memorial_day, DateUtils3.getDaysSinceDotDate(
                        memoriaBean?.date ?: "2021.01.01"
                    ).toString()
                )
            }
        }
        // Scrolling strip layouts. The container is emptied first, so rendering the same
        // RemoteViews again does not stack a second copy of every item.
        5047, 5048, 5049 -> {
            remoteViews.removeAllViews(R.id.photo_container)
            val layout: Int
            val width: Int
            val height: Int
            // The item layout and decode size depend on the id: 5047 uses 150×150, 5048 uses
            // 100×127, and 5049 uses 210×142.
            when (myWidgetId) {
                5047 -> {
                    layout = R.layout.layout_scroll_photo_style1_item
                    width = 150
                    height = 150
                }
                5048 -> {
                    layout = R.layout.layout_scroll_photo_style2_1_item
                    width = 100
                    height = 127
                }
                else -> {
                    layout = R.layout.layout_scroll_photo_style2_2_item
                    width = 210
                    height = 142
                }
            }
            // Each user path becomes its own item RemoteViews holding a bitmap with 8dp corners.
            // The items are appended in list order, so three paths give three items.
            if (photoWall?.filePaths?.isNotEmpty() == true) {
                photoWall.filePaths.forEach { file ->
                    val views = RemoteViews(context.packageName, layout)
                    val bitmap = BitmapUtils.loadFileBitmap(file, width, height)
                    views.setImageViewBitmap(
                        R.id.iv_content, BitmapUtils.roundCorners(bitmap, DensityUtil.dpToPxF(8f))
                    )
                    // setViewPadding takes pixels, so this is 5px on the left and right, not 5dp.
                    views.setViewPadding(R.id.iv_content, 5, 0, 5, 0)
                    remoteViews.addView(R.id.photo_container, views)
                }
            } else {
                // Without user photos, the strip is filled from a built-in resource list from
                // WidgetCatalog, chosen by the id, with the same item layout and size.
                val xxxx = when (myWidgetId) {
                    5047 -> WidgetCatalog.getSmartPhotos()
                    5048 -> WidgetCatalog.getMediumStylePhotos()
                    else -> WidgetCatalog.getMedium2StylePhotos()
                }
                xxxx.forEach {
                    val views = RemoteViews(context.packageName, layout)
                    val bitmap = BitmapUtils.loadResourceBitmap(
                        context,
                        it,
                        width,
                        height
                    )
                    views.setImageViewBitmap(
                        R.id.iv_content, BitmapUtils.roundCorners(bitmap, DensityUtil.dpToPxF(8f))
                    )
                    views.setViewPadding(R.id.iv_content, 5, 0, 5, 0)
                    remoteViews.addView(R.id.photo_container, views)
                }
            }
        }
        // 5050 shows the same photos in two rows: the top row in list order and the bottom row
        // reversed. For [a, b, c] the top shows a, b, c and the bottom c, b, a. The first photo,
        // center-cropped, also goes on iv_photo.
        5050 -> {
            remoteViews.removeAllViews(R.id.photo_top_container)
            remoteViews.removeAllViews(R.id.photo_bottom_container)
            // Both containers are cleared above, before this check, so switching between user and
            // built-in photos never leaves items from the other source.
            if (photoWall?.filePaths?.isNotEmpty() == true) {
                val bitmap2 = BitmapUtils.loadFileBitmap(photoWall.filePaths[0], 150, 150)
                if (bitmap2 != null) {
                    remoteViews.setImageViewBitmap(R.id.iv_photo, BitmapUtils.centerCrop(bitmap2))
                }

                photoWall.filePaths.forEach { file ->
                    val viewTop = RemoteViews(
                        context.packageName,
                        R.layout.layout_scroll_photo_style2_3_item
                    )
                    viewTop.setImageViewBitmap(
                        R.id.iv_content,
                        BitmapUtils.roundCorners(
                            BitmapUtils.loadFileBitmap(file, 150, 150),
                            DensityUtil.dpToPxF(8f)
                        )
                    )
                    viewTop.setViewPadding(R.id.iv_content, 5, 0, 5, 0)
                    remoteViews.addView(R.id.photo_top_container, viewTop)
                }

                photoWall.filePaths.reversed().forEach { file ->
                    val viewBottom =
                        RemoteViews(
                            context.packageName,
                            R.layout.layout_scroll_photo_style2_3_item
                        )
                    viewBottom.setImageViewBitmap(
                        R.id.iv_content,
                        BitmapUtils.roundCorners(
                            BitmapUtils.loadFileBitmap(file, 150, 150),
                            DensityUtil.dpToPxF(8f)
                        )
                    )
                    viewBottom.setViewPadding(R.id.iv_content, 5, 0, 5, 0)
                    remoteViews.addView(R.id.photo_bottom_container, viewBottom)
                }
            } else {
                // list[0] is read without a size check, so an empty list from
                // getMedium3StylePhotos() throws IndexOutOfBoundsException here.
                val list = WidgetCatalog.getMedium3StylePhotos()
                val bitmap2 = BitmapUtils.loadResourceBitmap(context, list[0], 150, 150)
                if (bitmap2 != null) {
                    remoteViews.setImageViewBitmap(R.id.iv_photo, BitmapUtils.centerCrop(bitmap2))
                }

                list.forEach {
                    val viewTop = RemoteViews(
                        context.packageName,
                        R.layout.layout_scroll_photo_style2_3_item
                    )
                    viewTop.setImageViewBitmap(
                        R.id.iv_content,
                        BitmapUtils.roundCorners(
                            BitmapUtils.loadResourceBitmap(context, it, 150, 150),
                            DensityUtil.dpToPxF(8f)
                        )
                    )
                    viewTop.setViewPadding(R.id.iv_content, 5, 0, 5, 0)
                    remoteViews.addView(R.id.photo_top_container, viewTop)
                }

                list.reversed().forEach {
                    val viewBottom = RemoteViews(
                        context.packageName,
                        R.layout.layout_scroll_photo_style2_3_item
                    )
                    viewBottom.setImageViewBitmap(
                        R.id.iv_content,
                        BitmapUtils.roundCorners(
                            BitmapUtils.loadResourceBitmap(context, it, 150, 150),
                            DensityUtil.dpToPxF(8f)
                        )
                    )
                    viewBottom.setViewPadding(R.id.iv_content, 5, 0, 5, 0)
                    remoteViews.addView(R.id.photo_bottom_container, viewBottom)
                }
            }
        }
        // 5051 has three rows. With user photos, the top row is 150×150 in order, the bottom row
        // is 150×150 reversed, and the medium row uses the 210×142 item. None of these bitmaps get
        // rounded corners.
        5051 -> {
            remoteViews.removeAllViews(R.id.photo_top_container)
            remoteViews.removeAllViews(R.id.photo_bottom_container)
            remoteViews.removeAllViews(R.id.photo_medium_container)
            if (photoWall?.filePaths?.isNotEmpty() == true) {
                val bitmap2 = BitmapUtils.loadFileBitmap(photoWall.filePaths[0], 150, 150)
                if (bitmap2 != null) {
                    remoteViews.setImageViewBitmap(R.id.iv_photo, BitmapUtils.centerCrop(bitmap2))
                }

                photoWall.filePaths.forEach { file ->
                    val viewTop = RemoteViews(
                        context.packageName,
                        R.layout.layout_scroll_photo_style2_3_item
                    )
                    viewTop.setImageViewBitmap(
                        R.id.iv_content, BitmapUtils.loadFileBitmap(file, 150, 150)
                    )
                    viewTop.setViewPadding(R.id.iv_content, 5, 0, 5, 0)
                    remoteViews.addView(R.id.photo_top_container, viewTop)
                }

                photoWall.filePaths.reversed().forEach { file ->
                    val viewBottom =
                        RemoteViews(
                            context.packageName,
                            R.layout.layout_scroll_photo_style2_3_item
                        )
                    viewBottom.setImageViewBitmap(
                        R.id.iv_content, BitmapUtils.loadFileBitmap(file, 150, 150)
                    )
                    viewBottom.setViewPadding(R.id.iv_content, 5, 0, 5, 0)
                    remoteViews.addView(R.id.photo_bottom_container, viewBottom)
                }

                photoWall.filePaths.forEach { file ->
                    val viewMedium =
                        RemoteViews(
                            context.packageName,
                            R.layout.layout_scroll_photo_style2_2_item
                        )
                    viewMedium.setImageViewBitmap(
                        R.id.iv_content, BitmapUtils.loadFileBitmap(file, 210, 142)
                    )
                    viewMedium.setViewPadding(R.id.iv_content, 5, 0, 5, 0)
                    remoteViews.addView(R.id.photo_medium_container, viewMedium)
                }
            } else {
                // Same precondition as 5050: getLargeStylePhotos() must not be empty, because
                // list[0] is read.
                val list = WidgetCatalog.getLargeStylePhotos()
                val bitmap2 = BitmapUtils.loadResourceBitmap(context, list[0], 150, 150)
                if (bitmap2 != null) {
                    remoteViews.setImageViewBitmap(R.id.iv_photo, BitmapUtils.centerCrop(bitmap2))
                }

                // In the built-in case the item layouts swap: the top and bottom rows use the
                // 210×142 item and the medium row uses the 150×150 item, the reverse of the
                // user-photo case.
                list.forEach {
                    val viewTop = RemoteViews(
                        context.packageName,
                        R.layout.layout_scroll_photo_style2_2_item
                    )
                    viewTop.setImageViewBitmap(
                        R.id.iv_content, BitmapUtils.loadResourceBitmap(context, it, 210, 142)
                    )
                    viewTop.setViewPadding(R.id.iv_content, 5, 0, 5, 0)
                    remoteViews.addView(R.id.photo_top_container, viewTop)
                }

                list.reversed().forEach {
                    val viewBottom = RemoteViews(
                        context.packageName,
                        R.layout.layout_scroll_photo_style2_2_item
                    )
                    viewBottom.setImageViewBitmap(
                        R.id.iv_content, BitmapUtils.loadResourceBitmap(context, it, 210, 142)
                    )
                    viewBottom.setViewPadding(R.id.iv_content, 5, 0, 5, 0)
                    remoteViews.addView(R.id.photo_bottom_container, viewBottom)
                }

                list.forEach {
                    val viewMedium = RemoteViews(
                        context.packageName,
                        R.layout.layout_scroll_photo_style2_3_item
                    )
                    viewMedium.setImageViewBitmap(
                        R.id.iv_content, BitmapUtils.loadResourceBitmap(context, it, 150, 150)
                    )
                    viewMedium.setViewPadding(R.id.iv_content, 5, 0, 5, 0)
                    remoteViews.addView(R.id.photo_medium_container, viewMedium)
                }
            }
        }
    }


}

/**
 * Needs API 24. The saved record, found by myWidgetId, supplies colors, background and content.
 * widgetType, the catalog type, picks the branch. appWidgetId is the host's id, which goes into
 * every PendingIntent and the Glide push.
 */
@RequiresApi(Build.VERSION_CODES.N)
fun RemoteViews.applyWidgetContent(
    context: Context,
    myWidgetId: Int,
    appWidgetId: Int,
    widgetType: Int,
) {
    // When no record is stored, widgetBean is null. Every value read from it then falls back: no
    // textColor, an empty bgColor and item type 1.
    val widgetBean = getMyWidgetById(myWidgetId)
    // The weather that WidgetForegroundService fetches for this type (saveWeather) is newer than
    // the copy saved with the widget.
    val weather = getWeatherById(widgetType) ?: widgetBean?.weather
    val textColor = widgetBean?.textColor
    // An empty bgColor means "no saved background". The check below then uses the per-type
    // defaults instead.
    val bgColor = widgetBean?.bgColor ?: ""
    val bgBorder = widgetBean?.bgBorder
    // The border is drawn only for a non-zero bgBorder, and before the background is set.
    if (bgBorder != null && bgBorder != 0) {
        ImageLoader.applyBorder(context, bgBorder, this)
    }
    // A saved bgColor always wins. Without one, only 4029, 3035 and 3036 get a fixed default
    // background, with item types 3, 1 and 2. Every other type keeps the layout's own background.
    if (bgColor.isNotEmpty()) {
        WidgetBackgroundHelper.applyBackground(context, this, bgColor, widgetBean?.itemType ?: 1)
    } else {
        when (widgetType) {
            4029 -> WidgetBackgroundHelper.applyBackground(
                context,
                this,
                "2131690776",
                3
            )
            3035 -> WidgetBackgroundHelper.applyBackground(
                context,
                this,
                "2131690875",
                1
            )
            3036 -> WidgetBackgroundHelper.applyBackground(
                context,
                this,
                "2131690877",
                2
            )
        }
    }
    // The record's date object, which holds sub1, sub2 and date, feeds the anniversary and note
    // texts below. It is also passed on as memoriaBean.
    val widgetNoteBean = widgetBean?.date
    // The phone brand icon is read once per render. Only 10008 and 10010 use it.
    val phoneTypeIcon = WidgetCatalog.getPhoneBrandIcon()
    // Helpers are given widgetType in their myWidgetId parameter, so inside them the name means
    // the catalog type. Only WidgetViews.updateWidget and WeatherWidgetUpdater also receive the
    // record id.
    when (widgetType) {
        1002, 1003, 1007, 1008, 1028, 1029, 1031, 1033, 1034, 1035, 1005, 1010, 1036, 1037, 1023 -> {
            applyClockWidget(widgetType, this, textColor)
        }
        // 3004 and 3009 fill the same three fields. The title falls back to widget_live_title, and
        // both the day count and the shown date fall back to "2020.01.01".
        3004 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tv_title, getAppColor(textColor))
                setTextColor(R.id.tv_live_date, getAppColor(textColor))
                setTextColor(R.id.tv_live_day, getAppColor(textColor))
            }
            setTextViewText(
                R.id.tv_title,
                widgetNoteBean?.sub1 ?: getAppString(R.string.widget_live_title).toString()
            )
            // getDaysBetweenDot parses the dot-separated date. Its result is written as plain
            // digits.
            setTextViewText(
                R.id.tv_live_day,
                DateUtils3.getDaysBetweenDot(widgetNoteBean?.date ?: "2020.01.01").toString()
            )
            setTextViewText(R.id.tv_live_date, widgetNoteBean?.date ?: "2020.01.01")
        }
        3009 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tv_title, getAppColor(textColor))
                setTextColor(R.id.tv_live_date, getAppColor(textColor))
                setTextColor(R.id.tv_live_day, getAppColor(textColor))
            }
            setTextViewText(
                R.id.tv_title,
                widgetNoteBean?.sub1 ?: getAppString(R.string.widget_live_title).toString()
            )
            setTextViewText(
                R.id.tv_live_day,
                DateUtils3.getDaysBetweenDot(widgetNoteBean?.date ?: "2020.01.01").toString()
            )
            setTextViewText(R.id.tv_live_date, widgetNoteBean?.date ?: "2020.01.01")
        }
        // Unlike 3004, 3029 puts the day count into tv_live_date and the date text into
        // tv_live_day. The count falls back to "2021.01.01", while the shown date falls back to a
        // separately written literal.
        3029 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tv_title, getAppColor(textColor))
                setTextColor(R.id.tv_live_day, getAppColor(textColor))
                setTextColor(R.id.tv_live_date, getAppColor(textColor))
            }
            setTextViewText(
                R.id.tv_title,
                widgetNoteBean?.sub1 ?: getAppString(R.string.widget_live_title1).toString()
            )
            setTextViewText(
                R.id.tv_live_date, DateUtils3.getDaysBetweenDot(
                    widgetNoteBean?.date ?: "2021.01.01"
                ).toString()
            )
            setTextViewText(R.id.tv_live_day, widgetNoteBean?.date ?: "2021年01月01日")
        }
        // 3030 writes the count to tv_day and the date text to tv_live_day. tv_time_day is
        // recolored but gets no text here.
        3030 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tv_title, getAppColor(textColor))
                setTextColor(R.id.tv_live_day, getAppColor(textColor))
                setTextColor(R.id.tv_day, getAppColor(textColor))
                setTextColor(R.id.tv_time_day, getAppColor(textColor))
            }
            setTextViewText(
                R.id.tv_title,
                widgetNoteBean?.sub1 ?: getAppString(R.string.widget_live_title1).toString()
            )
            setTextViewText(R.id.tv_live_day, widgetNoteBean?.date ?: "2021年01月01日")
            setTextViewText(
                R.id.tv_day,
                DateUtils3.getDaysBetweenDot(widgetNoteBean?.date ?: "2021.01.01").toString()
            )
        }
        // 3031 and 3033 show a title that falls back to app_widget_name, and the day count in
        // tv_live_day. tv_day is recolored but not filled.
        3031, 3033 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tv_title, getAppColor(textColor))
                setTextColor(R.id.tv_live_day, getAppColor(textColor))
                setTextColor(R.id.tv_day, getAppColor(textColor))
            }
            setTextViewText(
                R.id.tv_title,
                widgetNoteBean?.sub1 ?: getAppString(R.string.app_widget_name).toString()
            )
            setTextViewText(
                R.id.tv_live_day,
                DateUtils3.getDaysBetweenDot(widgetNoteBean?.date ?: "2020.01.01").toString()
            )
        }
        // 3032 does exactly the same as 3031 and 3033 and only sits in its own branch.
        3032 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tv_title, getAppColor(textColor))
                setTextColor(R.id.tv_live_day, getAppColor(textColor))
                setTextColor(R.id.tv_day, getAppColor(textColor))
            }
            setTextViewText(
                R.id.tv_title,
                widgetNoteBean?.sub1 ?: getAppString(R.string.app_widget_name).toString()
            )
            setTextViewText(
                R.id.tv_live_day,
                DateUtils3.getDaysBetweenDot(widgetNoteBean?.date ?: "2020.01.01").toString()
            )
        }
        // Two names come from sub1 and sub2, each with its own fixed literal fallback. live_day
        // takes two arguments in order: the day count since the saved date and
        // DateUtils3.getCurrentDateText().
        3035, 3036 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tv_girl, getAppColor(textColor))
                setTextColor(R.id.tv_boy, getAppColor(textColor))
                setTextColor(R.id.tv_live_day, getAppColor(textColor))
            }
            setTextViewText(R.id.tv_girl, widgetNoteBean?.sub1 ?: "兔兔")
            setTextViewText(R.id.tv_boy, widgetNoteBean?.sub2 ?: "熊熊")
            setTextViewText(
                R.id.tv_live_day,
                String.format(
                    getAppString(R.string.live_day).toString(),
                    DateUtils3.getDaysBetweenDot(widgetNoteBean?.date ?: "2021.01.01").toString(),
                    DateUtils3.getCurrentDateText()
                )
            )
        }
        // moon_day_small takes two arguments in order: the name, which falls back to
        // moon_day_small_item0, and the day count from the saved date.
        3040 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tv_moon_festival, getAppColor(textColor))
            }
            setTextViewText(
                R.id.tv_moon_festival,
                String.format(
                    getAppString(R.string.moon_day_small).toString(),
                    widgetNoteBean?.sub1 ?: getAppString(R.string.moon_day_small_item0).toString(),
                    DateUtils3.getDaysBetweenDot(widgetNoteBean?.date ?: "2020.01.01").toString()
                )
            )
        }
        // The festival name and its formatted day count go into two separate fields.
        3041 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tv_moon_festival, getAppColor(textColor))
                setTextColor(R.id.tv_moon_festival_day, getAppColor(textColor))
            }
            val festivalName =
                widgetNoteBean?.sub1 ?: getAppString(R.string.moon_day_medium_item1).toString()
            val festivalDay = String.format(
                getAppString(R.string.moon_day_medium_item2).toString(),
                DateUtils3.getDaysBetweenDot(widgetNoteBean?.date ?: "2020.01.01").toString()
            )
            setTextViewText(R.id.tv_moon_festival, festivalName)
            setTextViewText(R.id.tv_moon_festival_day, festivalDay)
        }
        // The weather layouts are handed to WeatherWidgetUpdater along with both ids and the
        // merged weather, which prefers the type-keyed copy over the record's own.
        6025, 6026, 6030, 6031, 6040, 6041, 6043 -> {
            WeatherWidgetUpdater.updateWidgetViews(
                context = context,
                myWidgetId = widgetType,
                appWidgetId = appWidgetId,
                insertId = myWidgetId,
                remoteViews = this,
                textColor = widgetBean?.textColor,
                weatherBean = weather
            )
        }
        // WidgetViewUpdater fills these layouts from the quick and date parts of the record and
        // the merged weather. 25041 also gets its tab taps in the second switch below.
        2041, 2042, 2043, 2045, 25041 -> {
            WidgetViewUpdater.updateWidget(
                context,
                widgetType,
                this,
                textColor,
                widgetBean?.quick,
                widgetBean?.date,
                weather
            )
        }
        // Both calendar pairs end in the same call. The split exists only in this when, and
        // applyCalendarWidget picks the adapter service itself.
        4006, 4029 -> {
            applyCalendarWidget(context, widgetType, this, widgetBean?.textColor)
        }
        4021, 4022 -> {
            applyCalendarWidget(context, widgetType, this, widgetBean?.textColor)
        }
        // The lunar date is formatted with the "lunar" resource. Text and color are separate
        // RemoteViews actions, so the order of these two steps does not matter.
        4020 -> {
            setTextViewText(
                R.id.tv_witch_day,
                String.format(getAppString(R.string.lunar).toString(), LunarCalendar.getLunarDate())
            )
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tv_day, getAppColor(textColor))
                setTextColor(R.id.tv_year_month, getAppColor(textColor))
                setTextColor(R.id.tv_witch_day, getAppColor(textColor))
            }
        }
        4023 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tc_date, getAppColor(textColor))
                setTextColor(R.id.tc_week, getAppColor(textColor))
            }
        }
        // 4025 pairs a picture with a message, and both are chosen by the same weekday value.
        4025 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tc_date, getAppColor(textColor))
                setTextColor(R.id.tc_week, getAppColor(textColor))
                setTextColor(R.id.tv_week_msg, getAppColor(textColor))
            }
            // For 0 to 4 the icon and message numbers are 5 − value, so value 4 picks week_1 with
            // calendar_item_1. -1 picks the sixth pair, and anything else picks the seventh.
            when (5 - DateUtils3.getWeekIndex()) {
                0 -> {
                    setImageViewResource(
                        R.id.iv_icon,
                        R.mipmap.icon_widget_4025_week_5
                    )
                    setTextViewText(R.id.tv_week_msg, getAppString(R.string.calendar_item_5).toString())
                }
                1 -> {
                    setImageViewResource(
                        R.id.iv_icon,
                        R.mipmap.icon_widget_4025_week_4
                    )
                    setTextViewText(R.id.tv_week_msg, getAppString(R.string.calendar_item_4).toString())
                }
                2 -> {
                    setImageViewResource(
                        R.id.iv_icon,
                        R.mipmap.icon_widget_4025_week_3
                    )
                    setTextViewText(R.id.tv_week_msg, getAppString(R.string.calendar_item_3).toString())
                }
                3 -> {
                    setImageViewResource(
                        R.id.iv_icon,
                        R.mipmap.icon_widget_4025_week_2
                    )
                    setTextViewText(R.id.tv_week_msg, getAppString(R.string.calendar_item_2).toString())
                }
                4 -> {
                    setImageViewResource(
                        R.id.iv_icon,
                        R.mipmap.icon_widget_4025_week_1
                    )
                    setTextViewText(R.id.tv_week_msg, getAppString(R.string.calendar_item_1).toString())
                }
                -1 -> {
                    setImageViewResource(
                        R.id.iv_icon,
                        R.mipmap.icon_widget_4025_week_6
                    )
                    setTextViewText(R.id.tv_week_msg, getAppString(R.string.calendar_item_6).toString())
                }
                else -> {
                    setImageViewResource(
                        R.id.iv_icon,
                        R.mipmap.icon_widget_4025_week_7
                    )
                    setTextViewText(R.id.tv_week_msg, getAppString(R.string.calendar_item_7).toString())
                }
            }
        }
        // 4026 shows a weekday list with a countdown title on days where intDay is above 0.
        // Otherwise it shows a weekend panel with a day label and a picture.
        4026 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tv_title, getAppColor(textColor))
                setTextColor(R.id.tv_week_name1, getAppColor(textColor))
                setTextColor(R.id.tv_week_date1, getAppColor(textColor))
                setTextColor(R.id.tv_week_name2, getAppColor(textColor))
                setTextColor(R.id.tv_week_date2, getAppColor(textColor))
                setTextColor(R.id.tv_week_name3, getAppColor(textColor))
                setTextColor(R.id.tv_week_date3, getAppColor(textColor))
                setTextColor(R.id.tv_week_name4, getAppColor(textColor))
                setTextColor(R.id.tv_week_date4, getAppColor(textColor))
                setTextColor(R.id.tv_week_name5, getAppColor(textColor))
                setTextColor(R.id.tv_week_date5, getAppColor(textColor))
                setTextColor(R.id.tv_week, getAppColor(textColor))
            }
            val intDay = 5 - DateUtils3.getWeekIndex()
            // Friday, where intDay is 0, goes to the weekend panel here. 4024 below keeps the list
            // through Friday because it tests for >= 0.
            if (intDay > 0) {
                setViewVisibility(R.id.ll_week_normal, View.VISIBLE)
                setViewVisibility(R.id.fl_weekend, View.GONE)
                // The countdown number is computed again from getWeekIndex() instead of reusing
                // intDay. For intDay 3 the weekend_overage_week format gets 3.
                setTextViewText(
                    R.id.tv_title,
                    if (intDay == 0) getAppString(R.string.weekend_week_friday).toString() else String.format(
                        getAppString(
                            R.string.weekend_overage_week
                        ).toString(), 5 - DateUtils3.getWeekIndex()
                    )
                )
                // The five date fields hold the dates of this week's weekdays, as DateUtils3
                // computes them.
                setTextViewText(R.id.tv_week_date1, DateUtils3.getMondayDate())
                setTextViewText(R.id.tv_week_date2, DateUtils3.getTuesdayDate())
                setTextViewText(R.id.tv_week_date3, DateUtils3.getWednesdayDate())
                setTextViewText(R.id.tv_week_date4, DateUtils3.getThursdayDate())
                setTextViewText(R.id.tv_week_date5, DateUtils3.getFridayDate())
            } else {
                setViewVisibility(R.id.ll_week_normal, View.GONE)
                setViewVisibility(R.id.fl_weekend, View.VISIBLE)
                // 0 shows "周五" with the week_5 picture and -1 shows "周六" with the Saturday
                // picture. Anything lower, such as -2, shows "周日" with the Sunday picture.
                when (intDay) {
                    0 -> {
                        setTextViewText(R.id.tv_week, "周五")
                        setImageViewResource(
                            R.id.iv_weekend,
                            R.mipmap.icon_widget_4026_week_5
                        )
                    }
                    -1 -> {
                        setTextViewText(R.id.tv_week, "周六")
                        setImageViewResource(
                            R.id.iv_weekend,
                            R.mipmap.icon_widget_4026_saturday
                        )
                    }
                    else -> {
                        setTextViewText(R.id.tv_week, "周日")
                        setImageViewResource(
                            R.id.iv_weekend,
                            R.mipmap.icon_widget_4026_sunday
                        )
                    }
                }
            }

        }

        // Like 4026, but the list stays up while intDay is 0 or more, and Friday gets the
        // weekend_week_friday title. On weekend days the panel is only made visible, and its
        // content comes from the layout.
        4024 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tv_title, getAppColor(textColor))
                setTextColor(R.id.tv_week_name1, getAppColor(textColor))
                setTextColor(R.id.tv_week_date1, getAppColor(textColor))
                setTextColor(R.id.tv_week_name2, getAppColor(textColor))
                setTextColor(R.id.tv_week_date2, getAppColor(textColor))
                setTextColor(R.id.tv_week_name3, getAppColor(textColor))
                setTextColor(R.id.tv_week_date3, getAppColor(textColor))
                setTextColor(R.id.tv_week_name4, getAppColor(textColor))
                setTextColor(R.id.tv_week_date4, getAppColor(textColor))
                setTextColor(R.id.tv_week_name5, getAppColor(textColor))
                setTextColor(R.id.tv_week_date5, getAppColor(textColor))
            }
            val intDay = 5 - DateUtils3.getWeekIndex()
            if (intDay >= 0) {
                setViewVisibility(R.id.ll_week_normal, View.VISIBLE)
                setViewVisibility(R.id.fl_weekend, View.GONE)
                setTextViewText(
                    R.id.tv_title,
                    if (intDay == 0) getAppString(R.string.weekend_week_friday).toString() else String.format(
                        getAppString(
                            R.string.weekend_overage_week
                        ).toString(), 5 - DateUtils3.getWeekIndex()
                    )
                )
                setTextViewText(R.id.tv_week_date1, DateUtils3.getMondayDate())
                setTextViewText(R.id.tv_week_date2, DateUtils3.getTuesdayDate())
                setTextViewText(R.id.tv_week_date3, DateUtils3.getWednesdayDate())
                setTextViewText(R.id.tv_week_date4, DateUtils3.getThursdayDate())
                setTextViewText(R.id.tv_week_date5, DateUtils3.getFridayDate())
            } else {
                setViewVisibility(R.id.ll_week_normal, View.GONE)
                setViewVisibility(R.id.fl_weekend, View.VISIBLE)
            }

        }
        // All photo layouts go to applyPhotoWidget, with the record's wall and date. appWidgetId
        // is passed so the remote-image callback can push its result.
        5001, 5002, 5003, 5026, 5027, 5028, 5029, 5031, 5032, 5033, 5034, 5035, 5036, 5037, 5038, 5039, 5040, 5041, 5042, 5043, 5044, 5045, 5047, 5048, 5049, 5050, 5051, 5046 -> {
            applyPhotoWidget(
                context,
                widgetType,
                this,
                widgetBean?.wall,
                textColor,
                widgetBean?.date,
                appWidgetId
            )
        }
        // The title layouts go to applyTitleWidget, which reads the note by the catalog type.
        7029, 7031, 7033, 7032 -> {
            applyTitleWidget(context, widgetType, this, widgetBean?.textColor)
        }
        // The rabbit layouts take only the custom color. Their text comes from the layout.
        9004 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tv_new_date, getAppColor(textColor))
                setTextColor(R.id.tv_rabbit_time, getAppColor(textColor))
            }
        }
        9005 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tv_rabbit_time, getAppColor(textColor))
            }
        }
        // 10008 is a device dashboard: model, vendor, build and Android version text from
        // DeviceInfoUtils, battery text and a bar, total memory, and a storage bitmap.
        10008 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tv_year, getAppColor(textColor))
                setTextColor(R.id.tv_day, getAppColor(textColor))
                setTextColor(R.id.tv_clock, getAppColor(textColor))
                setTextColor(R.id.tv_week, getAppColor(textColor))
                setTextColor(R.id.tv_storage, getAppColor(textColor))
                setTextColor(R.id.tv_capacity, getAppColor(textColor))
                setTextColor(R.id.tv_battery, getAppColor(textColor))
                setTextColor(R.id.tv_phone_name, getAppColor(textColor))
                setTextColor(R.id.tv_phone_processor, getAppColor(textColor))
                setTextColor(R.id.tv_iphone_model, getAppColor(textColor))
                setTextColor(R.id.tv_phone_firm, getAppColor(textColor))
            }

            // When the brand lookup returns icon_unknow, the processor icon and the phone-type row
            // are hidden. Otherwise the brand icon replaces the image.
            if (phoneTypeIcon == R.mipmap.icon_unknow) {
                setViewVisibility(R.id.iv_phone_processo, View.GONE)
                setViewVisibility(R.id.ll_phone_type, View.GONE)
            } else {
                setImageViewResource(R.id.iv_phone_processo, phoneTypeIcon)
            }
            setTextViewText(
                R.id.tv_phone_name,
                DeviceInfoUtils.getDeviceName(context)
            )
            setTextViewText(
                R.id.tv_phone_processor,
                DeviceInfoUtils.getDeviceVendorName()
            )
            setTextViewText(
                R.id.tv_iphone_model,
                DeviceInfoUtils.getBuildModel()
            )
            setTextViewText(
                R.id.tv_phone_firm,
                DeviceInfoUtils.getAndroidVersion()
            )
            setTextViewText(
                R.id.tv_battery,
                String.format(
                    getAppString(R.string.battery_over_default).toString(),
                    "${DeviceInfoUtils.getBatteryLevel(context)}%"
                )
            )
            setTextViewText(
                R.id.tv_capacity,
                String.format(
                    getAppString(R.string.widget_10004_capacity).toString(),
                    DeviceInfoUtils.getTotalMemory(context)
                )
            )
            // setProgressBar(id, max, progress, indeterminate): the bar runs from 0 to 100, and
            // the battery level is the filled part. A level of 65 fills 65%.
            setProgressBar(
                R.id.progress,
                100,
                DeviceInfoUtils.getBatteryLevel(context),
                false
            )
            // ViewUtils.getIconBitmap builds the storage image for this catalog type, and it is
            // set as a bitmap, not a resource.
            setImageViewBitmap(
                R.id.iv_storage,
                ViewUtils.getIconBitmap(widgetType)
            )
        }
        // Same as 10008 without the phone details: battery text and bar, total memory and the
        // storage bitmap.
        10004 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tv_year_month, getAppColor(textColor))
                setTextColor(R.id.tv_day, getAppColor(textColor))
                setTextColor(R.id.tv_week, getAppColor(textColor))
                setTextColor(R.id.tv_clock, getAppColor(textColor))
                setTextColor(R.id.tv_storage, getAppColor(textColor))
                setTextColor(R.id.tv_capacity, getAppColor(textColor))
                setTextColor(R.id.tv_battery, getAppColor(textColor))
            }
            setTextViewText(
                R.id.tv_battery,
                String.format(
                    getAppString(R.string.battery_over_default).toString(),
                    "${DeviceInfoUtils.getBatteryLevel(context)}%"
                )
            )
            setTextViewText(
                R.id.tv_capacity,
                String.format(
                    getAppString(R.string.widget_10004_capacity).toString(),
                    DeviceInfoUtils.getTotalMemory(context)
                )
            )
            setProgressBar(
                R.id.progress,
                100,
                DeviceInfoUtils.getBatteryLevel(context),
                false
            )
            setImageViewBitmap(
                R.id.iv_storage,
                ViewUtils.getIconBitmap(widgetType)
            )
        }
        // In 10005, tv_storage shows CPU usage through widget_capacity1, and tv_capacity shows
        // available storage. There are also Wi-Fi and mobile-data status lines that open settings
        // when tapped.
        10005 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tv_year_month, getAppColor(textColor))
                setTextColor(R.id.tv_day, getAppColor(textColor))
                setTextColor(R.id.tv_storage, getAppColor(textColor))
                setTextColor(R.id.tv_capacity, getAppColor(textColor))
                setTextColor(R.id.tv_battery, getAppColor(textColor))
                setTextColor(R.id.tv_wifi, getAppColor(textColor))
                setTextColor(R.id.tv_honeycomb, getAppColor(textColor))
            }
            setTextViewText(
                R.id.tv_battery,
                String.format(
                    getAppString(R.string.battery_over_default).toString(),
                    "${DeviceInfoUtils.getBatteryLevel(context)}%"
                )
            )
            setTextViewText(
                R.id.tv_storage,
                String.format(getAppString(R.string.widget_capacity1).toString(), "${DeviceInfoUtils.getCpuUsage()}%")
            )
            setTextViewText(
                R.id.tv_capacity,
                String.format(
                    getAppString(R.string.widget_surp).toString(),
                    DeviceInfoUtils.getAvailableStorage(context)
                )
            )
            setTextViewText(R.id.tv_wifi, wifiStatusText())
            setTextViewText(R.id.tv_honeycomb, honeycombStatusText())
            setProgressBar(
                R.id.progress,
                100,
                DeviceInfoUtils.getBatteryLevel(context),
                false
            )
            setImageViewBitmap(
                R.id.iv_storage,
                ViewUtils.getIconBitmap(widgetType)
            )
            // Across layouts, each settings code goes with the same view: 1 with the wifi view, 2
            // with honeycomb, 3 with bluet and 4 with airplane.
            setOnClickPendingIntent(R.id.ll_wifi, createSettingsPendingIntent(1))
            setOnClickPendingIntent(R.id.ll_honeycomb, createSettingsPendingIntent(2))
        }
        // This long list of device-style types is handed to WidgetViewUpdater2, with the record's
        // date, wall and the merged weather.
        10006, 10007, 10020, 10021, 10024, 10029, 10009, 10019, 10018, 10025, 10026, 10027, 10028, 10030, 10031, 10032, 10033, 10034, 10039, 10040, 10042, 10041, 10003, 10001 -> {
            WidgetViewUpdater2.updateViews(
                context = context,
                myWidgetId = widgetType,
                remoteViews = this,
                textColor = textColor,
                memoriaBean = widgetBean?.date,
                photoWall = widgetBean?.wall,
                weatherBean = weather
            )
        }
        // 10010 combines the phone details of 10008 with status lines for Wi-Fi, brightness,
        // Bluetooth and mobile data, plus available storage and battery. Three of the status rows
        // open settings.
        10010 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tv_day, getAppColor(textColor))
                setTextColor(R.id.tv_year_month, getAppColor(textColor))
                setTextColor(R.id.tv_clock, getAppColor(textColor))
                setTextColor(R.id.tv_storage, getAppColor(textColor))
                setTextColor(R.id.tv_surp, getAppColor(textColor))
                setTextColor(R.id.tv_wifi, getAppColor(textColor))
                setTextColor(R.id.tv_light, getAppColor(textColor))
                setTextColor(R.id.tv_bluet, getAppColor(textColor))
                setTextColor(R.id.tv_honeycomb, getAppColor(textColor))
                setTextColor(R.id.tv_phone_name, getAppColor(textColor))
                setTextColor(R.id.tv_phone_processor, getAppColor(textColor))
                setTextColor(R.id.tv_iphone_model, getAppColor(textColor))
                setTextColor(R.id.tv_phone_firm, getAppColor(textColor))
                setTextColor(R.id.tv_battery, getAppColor(textColor))
            }
            if (phoneTypeIcon == R.mipmap.icon_unknow) {
                setViewVisibility(R.id.iv_phone_processo, View.GONE)
                setViewVisibility(R.id.ll_phone_type, View.GONE)
            } else {
                setImageViewResource(R.id.iv_phone_processo, phoneTypeIcon)
            }
            setTextViewText(R.id.tv_wifi, wifiStatusText())
            setTextViewText(R.id.tv_light, brightnessStatusText())
            setTextViewText(R.id.tv_bluet, bluetoothStatusText(context))
            setTextViewText(R.id.tv_honeycomb, honeycombStatusText())
            setTextViewText(
                R.id.tv_surp,
                String.format(
                    getAppString(R.string.widget_surp).toString(),
                    DeviceInfoUtils.getAvailableStorage(context)
                )
            )
            setTextViewText(
                R.id.tv_battery,
                String.format(
                    getAppString(R.string.battery_over_default).toString(),
                    "${DeviceInfoUtils.getBatteryLevel(context)}%"
                )
            )
            setTextViewText(R.id.tv_phone_name, DeviceInfoUtils.getDeviceName(context))
            setTextViewText(
                R.id.tv_phone_processor,
                DeviceInfoUtils.getDeviceVendorName()
            )
            setTextViewText(
                R.id.tv_iphone_model,
                DeviceInfoUtils.getBuildModel()
            )
            setTextViewText(
                R.id.tv_phone_firm,
                DeviceInfoUtils.getAndroidVersion()
            )
            setProgressBar(
                R.id.progress,
                100,
                DeviceInfoUtils.getBatteryLevel(context),
                false
            )
            setImageViewBitmap(
                R.id.iv_storage,
                ViewUtils.getIconBitmap(widgetType)
            )
            setOnClickPendingIntent(R.id.ll_wifi, createSettingsPendingIntent(1))
            setOnClickPendingIntent(R.id.ll_honeycomb, createSettingsPendingIntent(2))
            setOnClickPendingIntent(R.id.ll_bluet, createSettingsPendingIntent(3))
        }

        // 10012 gets no content here. It only receives the background and the launch intent.
        10012 -> {

        }
        // The battery level is read once and shown as plain "NN%" text, with no format resource.
        10013 -> {
            val battery = DeviceInfoUtils.getBatteryLevel(context)
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tv_battery, getAppColor(textColor))
            }
            setTextViewText(R.id.tv_battery, "${battery}%")
        }
        // tv_capacity shows the headroom: a CPU usage of 37 is written as "63%". tv_wifi and
        // tv_honeycomb get status text but not the custom color.
        10022 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tv_clock, getAppColor(textColor))
                setTextColor(R.id.tc_calendar, getAppColor(textColor))
                setTextColor(R.id.tv_week, getAppColor(textColor))
                setTextColor(R.id.tv_light, getAppColor(textColor))
                setTextColor(R.id.tv_capacity, getAppColor(textColor))
            }
            setTextViewText(R.id.tv_light, brightnessStatusText())
            setTextViewText(R.id.tv_capacity, "${100 - DeviceInfoUtils.getCpuUsage()}%")
            setTextViewText(R.id.tv_wifi, wifiStatusText())
            setTextViewText(R.id.tv_honeycomb, honeycombStatusText())
            setImageViewBitmap(
                R.id.iv_storage,
                ViewUtils.getIconBitmap(widgetType)
            )
            setOnClickPendingIntent(R.id.iv_wifi, createSettingsPendingIntent(1))
            setOnClickPendingIntent(R.id.iv_honeycomb, createSettingsPendingIntent(2))
            setOnClickPendingIntent(R.id.iv_bluet, createSettingsPendingIntent(3))
            setOnClickPendingIntent(R.id.iv_airplane, createSettingsPendingIntent(4))
        }
        // The battery is read once, and the same value feeds both the formatted text and the
        // progress bar.
        10023 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tv_time, getAppColor(textColor))
                setTextColor(R.id.tv_day, getAppColor(textColor))
                setTextColor(R.id.tv_week, getAppColor(textColor))
                setTextColor(R.id.tv_light, getAppColor(textColor))
                setTextColor(R.id.tv_phone_model, getAppColor(textColor))
                setTextColor(R.id.tv_phone_firm, getAppColor(textColor))
                setTextColor(R.id.tv_capacity, getAppColor(textColor))
                setTextColor(R.id.tv_battery, getAppColor(textColor))
            }
            setTextViewText(R.id.tv_capacity, "${DeviceInfoUtils.getCpuUsage()}%")
            setTextViewText(R.id.tv_light, brightnessStatusText())
            setTextViewText(R.id.tv_phone_model, DeviceInfoUtils.getDeviceName(context))
            setTextViewText(R.id.tv_phone_firm, DeviceInfoUtils.getAndroidVersion())
            val battery = DeviceInfoUtils.getBatteryLevel(context)
            setTextViewText(
                R.id.tv_battery,
                String.format(getAppString(R.string.battery_over_default).toString(), "${battery}%")
            )
            setProgressBar(
                R.id.progress,
                100,
                battery,
                false
            )
            setImageViewBitmap(
                R.id.iv_storage,
                ViewUtils.getIconBitmap(widgetType)
            )
            setOnClickPendingIntent(R.id.iv_wifi, createSettingsPendingIntent(1))
            setOnClickPendingIntent(R.id.iv_honeycomb, createSettingsPendingIntent(2))
            setOnClickPendingIntent(R.id.iv_bluet, createSettingsPendingIntent(3))
            setOnClickPendingIntent(R.id.iv_airplane, createSettingsPendingIntent(4))
        }
        // 10016 shows battery text and total memory, then five battery segments by level. Each
        // band hides segments counting down from iv_battery5.
        10016 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tc_hour, getAppColor(textColor))
                setTextColor(R.id.tv_space, getAppColor(textColor))
                setTextColor(R.id.tc_min, getAppColor(textColor))
                setTextColor(R.id.tv_battery, getAppColor(textColor))
                setTextColor(R.id.tv_capacity, getAppColor(textColor))
            }
            setTextViewText(
                R.id.tv_capacity,
                String.format(
                    getAppString(R.string.widget_10004_capacity).toString(),
                    DeviceInfoUtils.getTotalMemory(context)
                )
            )
            setTextViewText(
                R.id.tv_battery,
                String.format(
                    getAppString(R.string.widget_electricity).toString(),
                    "${DeviceInfoUtils.getBatteryLevel(context)}%"
                )
            )
            setImageViewBitmap(
                R.id.iv_storage,
                ViewUtils.getIconBitmap(widgetType)
            )
            // This is a second reading of the battery, separate from the one written into
            // tv_battery above.
            val battery = DeviceInfoUtils.getBatteryLevel(context)
            // At 80 or more, all five segments are set visible. Lower bands only hide segments, so
            // the rest keep their layout visibility. For 45, segments 4 and 5 go invisible, and
            // below 20 only iv_battery is left untouched.
            when {
                battery >= 80 -> {
                    setViewVisibility(R.id.iv_battery, View.VISIBLE)
                    setViewVisibility(R.id.iv_battery2, View.VISIBLE)
                    setViewVisibility(R.id.iv_battery3, View.VISIBLE)
                    setViewVisibility(R.id.iv_battery4, View.VISIBLE)
                    setViewVisibility(R.id.iv_battery5, View.VISIBLE)
                }
                (60 <= battery && battery < 80) -> {
                    setViewVisibility(R.id.iv_battery5, View.INVISIBLE)
                }
                (40 <= battery && battery < 60) -> {
                    setViewVisibility(R.id.iv_battery4, View.INVISIBLE)
                    setViewVisibility(R.id.iv_battery5, View.INVISIBLE)
                }
                (20 <= battery && battery < 40) -> {
                    setViewVisibility(R.id.iv_battery3, View.INVISIBLE)
                    setViewVisibility(R.id.iv_battery4, View.INVISIBLE)
                    setViewVisibility(R.id.iv_battery5, View.INVISIBLE)
                }
                else -> {
                    setViewVisibility(R.id.iv_battery2, View.INVISIBLE)
                    setViewVisibility(R.id.iv_battery3, View.INVISIBLE)
                    setViewVisibility(R.id.iv_battery4, View.INVISIBLE)
                    setViewVisibility(R.id.iv_battery5, View.INVISIBLE)
                }
            }
        }
        // 10017 adds device name and Android version to the 10016 layout. It uses the same battery
        // bands and reads the level separately for text and segments.
        10017 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tv_date_count, getAppColor(textColor))
                setTextColor(R.id.tv_year_month, getAppColor(textColor))
                setTextColor(R.id.tv_day, getAppColor(textColor))
                setTextColor(R.id.tv_week, getAppColor(textColor))
                setTextColor(R.id.tc_hour, getAppColor(textColor))
                setTextColor(R.id.tv_space, getAppColor(textColor))
                setTextColor(R.id.tc_min, getAppColor(textColor))
                setTextColor(R.id.tv_battery, getAppColor(textColor))
                setTextColor(R.id.tv_capacity, getAppColor(textColor))
                setTextColor(R.id.tv_phone_model, getAppColor(textColor))
                setTextColor(R.id.tv_phone_firm, getAppColor(textColor))
            }
            setTextViewText(
                R.id.tv_capacity,
                String.format(
                    getAppString(R.string.widget_10004_capacity).toString(),
                    DeviceInfoUtils.getTotalMemory(context)
                )
            )
            setTextViewText(
                R.id.tv_battery,
                String.format(
                    getAppString(R.string.widget_electricity).toString(),
                    "${DeviceInfoUtils.getBatteryLevel(context)}%"
                )
            )
            setImageViewBitmap(
                R.id.iv_storage,
                ViewUtils.getIconBitmap(widgetType)
            )
            setTextViewText(R.id.tv_phone_model, DeviceInfoUtils.getDeviceName(context))
            setTextViewText(R.id.tv_phone_firm, DeviceInfoUtils.getAndroidVersion())
            val battery = DeviceInfoUtils.getBatteryLevel(context)
            when {
                battery >= 80 -> {
                    setViewVisibility(R.id.iv_battery, View.VISIBLE)
                    setViewVisibility(R.id.iv_battery2, View.VISIBLE)
                    setViewVisibility(R.id.iv_battery3, View.VISIBLE)
                    setViewVisibility(R.id.iv_battery4, View.VISIBLE)
                    setViewVisibility(R.id.iv_battery5, View.VISIBLE)
                }
                (60 <= battery && battery < 80) -> {
                    setViewVisibility(R.id.iv_battery5, View.INVISIBLE)
                }
                (40 <= battery && battery < 60) -> {
                    setViewVisibility(R.id.iv_battery4, View.INVISIBLE)
                    setViewVisibility(R.id.iv_battery5, View.INVISIBLE)
                }
                (20 <= battery && battery < 40) -> {
                    setViewVisibility(R.id.iv_battery3, View.INVISIBLE)
                    setViewVisibility(R.id.iv_battery4, View.INVISIBLE)
                    setViewVisibility(R.id.iv_battery5, View.INVISIBLE)
                }
                else -> {
                    setViewVisibility(R.id.iv_battery2, View.INVISIBLE)
                    setViewVisibility(R.id.iv_battery3, View.INVISIBLE)
                    setViewVisibility(R.id.iv_battery4, View.INVISIBLE)
                    setViewVisibility(R.id.iv_battery5, View.INVISIBLE)
                }
            }
        }
        // getFenStyle() 1 shows the second panel and 2 shows the third. Any other value, 0
        // included, shows the first panel. Each branch sets all three, so exactly one is visible.
        25040 -> {
            when (getFenStyle()) {
                1 -> {
                    setViewVisibility(R.id.fl_fen_style_1, View.GONE)
                    setViewVisibility(R.id.fl_fen_style_2, View.VISIBLE)
                    setViewVisibility(R.id.fl_fen_style_3, View.GONE)
                }
                2 -> {
                    setViewVisibility(R.id.fl_fen_style_1, View.GONE)
                    setViewVisibility(R.id.fl_fen_style_2, View.GONE)
                    setViewVisibility(R.id.fl_fen_style_3, View.VISIBLE)
                }
                else -> {
                    setViewVisibility(R.id.fl_fen_style_1, View.VISIBLE)
                    setViewVisibility(R.id.fl_fen_style_2, View.GONE)
                    setViewVisibility(R.id.fl_fen_style_3, View.GONE)
                }
            }
        }
        // These types get no content here. They still receive the background and the launch intent
        // below.
        25001, 25002, 25003, 25004, 25005 -> {

        }
        // Tapping tv_time, tv_place or tv_what sends an update broadcast with code 1, 2 or 3 for
        // this appWidgetId and type. The name falls back to taste_love_item1.
        25007 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tv_name, getAppColor(textColor))
                setTextColor(R.id.tv_time, getAppColor(textColor))
                setTextColor(R.id.tv_place, getAppColor(textColor))
                setTextColor(R.id.tv_what, getAppColor(textColor))
            }
            setTextViewText(
                R.id.tv_name,
                widgetNoteBean?.sub1 ?: getAppString(R.string.taste_love_item1).toString()
            )

            setOnClickPendingIntent(
                R.id.tv_time,
                createUpdateBroadcast(appWidgetId, 1, widgetType)
            )
            setOnClickPendingIntent(
                R.id.tv_place,
                createUpdateBroadcast(appWidgetId, 2, widgetType)
            )
            setOnClickPendingIntent(
                R.id.tv_what,
                createUpdateBroadcast(appWidgetId, 3, widgetType)
            )

        }
        // All seven flowerpots are hidden first, then only the one for today is shown. The week
        // names "周一" to "周日" map in order to flowerpots 1 to 7. An unmatched name leaves all seven
        // hidden.
        25008 -> {
            setViewVisibility(R.id.iv_flowerpot_1, View.GONE)
            setViewVisibility(R.id.iv_flowerpot_2, View.GONE)
            setViewVisibility(R.id.iv_flowerpot_3, View.GONE)
            setViewVisibility(R.id.iv_flowerpot_4, View.GONE)
            setViewVisibility(R.id.iv_flowerpot_5, View.GONE)
            setViewVisibility(R.id.iv_flowerpot_6, View.GONE)
            setViewVisibility(R.id.iv_flowerpot_7, View.GONE)
            when (DateUtils3.getWeekName()) {
                "周一" -> setViewVisibility(R.id.iv_flowerpot_1, View.VISIBLE)
                "周二" -> setViewVisibility(R.id.iv_flowerpot_2, View.VISIBLE)
                "周三" -> setViewVisibility(R.id.iv_flowerpot_3, View.VISIBLE)
                "周四" -> setViewVisibility(R.id.iv_flowerpot_4, View.VISIBLE)
                "周五" -> setViewVisibility(R.id.iv_flowerpot_5, View.VISIBLE)
                "周六" -> setViewVisibility(R.id.iv_flowerpot_6, View.VISIBLE)
                "周日" -> setViewVisibility(R.id.iv_flowerpot_7, View.VISIBLE)
                else -> setViewVisibility(R.id.iv_flowerpot_1, View.GONE)
            }
        }
        // The five feel icons send update codes 1 to 5, matching their numbers. The name falls
        // back to widget_250012_name.
        25012 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tv_name, getAppColor(textColor))
            }
            setTextViewText(
                R.id.tv_name,
                widgetNoteBean?.sub1 ?: getAppString(R.string.widget_250012_name).toString()
            )
            setOnClickPendingIntent(
                R.id.iv_feel_1,
                createUpdateBroadcast(appWidgetId, 1, widgetType)
            )

            setOnClickPendingIntent(
                R.id.iv_feel_2,
                createUpdateBroadcast(appWidgetId, 2, widgetType)
            )

            setOnClickPendingIntent(
                R.id.iv_feel_3,
                createUpdateBroadcast(appWidgetId, 3, widgetType)
            )

            setOnClickPendingIntent(
                R.id.iv_feel_4,
                createUpdateBroadcast(appWidgetId, 4, widgetType)
            )

            setOnClickPendingIntent(
                R.id.iv_feel_5,
                createUpdateBroadcast(appWidgetId, 5, widgetType)
            )

        }
        // No content for these types in this switch. 25011 and 25021 are also excluded from the
        // launch intent below, and 25021 is filled in the second switch.
        25011, 25021, 25022, 25023, 25024, 25025, 25014, 25015, 25016, 25017 -> {

        }
        // WidgetViews.updateWidget receives the record id, the host id and the catalog type, and
        // fills this RemoteViews.
        33001, 33003, 33005, 33007, 33009, 33011, 33013, 33015 -> {
            WidgetViews.updateWidget(
                context, myWidgetId, appWidgetId, widgetType, this
            )
        }
        else -> {

        }
    }

    // Widgets with their own tap targets skip the launch intent and refresh on a container tap instead
    if (widgetType != 2045 && widgetType != 6043 && widgetType != 25006 && widgetType != 25011 && widgetType != 25021 && widgetType != 25035 && widgetType != 25037 && widgetType != 25039 && widgetType != 25041) {
        // 25031, 25032 and 25033 are not in the exclusion list above. They still skip the launch
        // intent and continue to the second switch and the container tap.
        when (widgetType) {
            25031, 25032, 25033 -> {

            }
            else -> {
                setOnClickPendingIntent(
                    R.id.widget_intent,
                    createWidgetPendingIntent(widgetType, appWidgetId, myWidgetId)
                )
                // This return skips the second switch and the widget_container broadcast. Only the
                // excluded types and 25031–25033 ever reach them.
                return
            }
        }
    }
    // Reached only by 2045, 6043, 25006, 25011, 25021, 25031, 25032, 25033, 25035, 25037, 25039
    // and 25041. 25011, 25035 and 25037 have no branch and only get the container tap.
    when (widgetType) {
        // The three tabs send codes 0, 1 and 2, each one less than its tab number.
        2045 -> {
            setOnClickPendingIntent(
                R.id.tv_tab1,
                createUpdateBroadcast(appWidgetId, 0, widgetType)
            )
            setOnClickPendingIntent(
                R.id.tv_tab2,
                createUpdateBroadcast(appWidgetId, 1, widgetType)
            )
            setOnClickPendingIntent(
                R.id.tv_tab3,
                createUpdateBroadcast(appWidgetId, 2, widgetType)
            )
        }
        // The seven tabs send codes 0 to 6, each one less than its ll_tab number.
        6043 -> {
            setOnClickPendingIntent(
                R.id.ll_tab1,
                createUpdateBroadcast(appWidgetId, 0, widgetType)
            )
            setOnClickPendingIntent(
                R.id.ll_tab2,
                createUpdateBroadcast(appWidgetId, 1, widgetType)
            )
            setOnClickPendingIntent(
                R.id.ll_tab3,
                createUpdateBroadcast(appWidgetId, 2, widgetType)
            )
            setOnClickPendingIntent(
                R.id.ll_tab4,
                createUpdateBroadcast(appWidgetId, 3, widgetType)
            )
            setOnClickPendingIntent(
                R.id.ll_tab5,
                createUpdateBroadcast(appWidgetId, 4, widgetType)
            )
            setOnClickPendingIntent(
                R.id.ll_tab6,
                createUpdateBroadcast(appWidgetId, 5, widgetType)
            )
            setOnClickPendingIntent(
                R.id.ll_tab7,
                createUpdateBroadcast(appWidgetId, 6, widgetType)
            )
        }
        // The flower picture follows DateUtils3.getPeriodOfDayShort(): 0 shows the morning image,
        // 1 the noon image, and any other value the night image.
        25006 -> {
            setImageViewResource(
                R.id.img_flower_shell, when (DateUtils3.getPeriodOfDayShort()) {
                    0 -> R.mipmap.icon_widget_25006_morning
                    1 -> R.mipmap.icon_widget_25006_noon
                    else -> R.mipmap.icon_widget_25006_night
                }
            )
        }
        // 25021 applies the background here, even when bgColor is empty, and then a sun-style
        // background image over it. The order matters, because the image is applied on top of the
        // background set just before.
        25021 -> {
            WidgetBackgroundHelper.applyBackground(context, this, bgColor, widgetBean?.itemType ?: 1)
            // getSunStyle() 0, 1 and 2 pick styles 1 to 3. Any other value picks style 4. Each
            // style sets both the background image and the closed-sun picture.
            when (getSunStyle()) {
                0 -> {
                    WidgetBackgroundHelper.applyBackgroundImage(
                        context,
                        this,
                        bgColor,
                        widgetBean?.itemType ?: 1,
                        R.mipmap.icon_widget_little_sun_bg_style1
                    )
                    setImageViewResource(
                        R.id.img_flower_sun,
                        R.mipmap.icon_widget_little_sun_close_style1
                    )
                }
                1 -> {
                    WidgetBackgroundHelper.applyBackgroundImage(
                        context,
                        this,
                        bgColor,
                        widgetBean?.itemType ?: 1,
                        R.mipmap.icon_widget_little_sun_bg_style2
                    )
                    setImageViewResource(
                        R.id.img_flower_sun,
                        R.mipmap.icon_widget_little_sun_close_style2
                    )
                }
                2 -> {
                    WidgetBackgroundHelper.applyBackgroundImage(
                        context,
                        this,
                        bgColor,
                        widgetBean?.itemType ?: 1,
                        R.mipmap.icon_widget_little_sun_bg_style3
                    )
                    setImageViewResource(
                        R.id.img_flower_sun,
                        R.mipmap.icon_widget_little_sun_close_style3
                    )
                }
                else -> {
                    WidgetBackgroundHelper.applyBackgroundImage(
                        context,
                        this,
                        bgColor,
                        widgetBean?.itemType ?: 1,
                        R.mipmap.icon_widget_little_sun_bg_style4
                    )
                    setImageViewResource(
                        R.id.img_flower_sun,
                        R.mipmap.icon_widget_little_sun_close_style4
                    )
                }
            }
        }
        // 25039 recolors four fields, calls setToDay() before filling tv_total from
        // getSaltedCount(), and makes iv_woodnfish send update code 1.
        25039 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tv1, getAppColor(textColor))
                setTextColor(R.id.tv2, getAppColor(textColor))
                setTextColor(R.id.tv3, getAppColor(textColor))
                setTextColor(R.id.tv_total, getAppColor(textColor))
            }
            setToDay()
            setTextViewText(R.id.tv_total, getSaltedCount().toString())
            setOnClickPendingIntent(
                R.id.iv_woodnfish,
                createUpdateBroadcast(appWidgetId, 1, widgetType)
            )
        }
        // getFlowerStyle() is read once and picks both the background through
        // getStyleBackgroundRes and the flower picture. 0 picks type1_11, 1 type2_11, 2 type3_13,
        // 3 type4_12, and anything else type5_9.
        25031 -> {
            WidgetBackgroundHelper.applyBackground(context, this, bgColor, widgetBean?.itemType ?: 1)
            val previewRes = getFlowerStyle()
            WidgetBackgroundHelper.applyBackgroundImage(
                context,
                this,
                bgColor,
                widgetBean?.itemType ?: 1,
                getStyleBackgroundRes(previewRes)
            )
            setImageViewResource(
                R.id.iv_flower_replace,
                when (previewRes) {
                    0 -> R.mipmap.icon_widget_25031_type1_11
                    1 -> R.mipmap.icon_widget_25031_type2_11
                    2 -> R.mipmap.icon_widget_25031_type3_13
                    3 -> R.mipmap.icon_widget_25031_type4_12
                    else -> R.mipmap.icon_widget_25031_type5_9
                }
            )
        }
        // 25032 and 25033 only take the custom color on tv_love_msg. Their text comes from the
        // layout.
        25032, 25033 -> {
            if (textColor != null && textColor != 0) {
                setTextColor(R.id.tv_love_msg, getAppColor(textColor))
            }
        }
        // These are the same three tab codes as 2045. WidgetViewUpdater has already filled the
        // views in the first switch.
        25041 -> {
            setOnClickPendingIntent(
                R.id.tv_tab1,
                createUpdateBroadcast(appWidgetId, 0, widgetType)
            )
            setOnClickPendingIntent(
                R.id.tv_tab2,
                createUpdateBroadcast(appWidgetId, 1, widgetType)
            )
            setOnClickPendingIntent(
                R.id.tv_tab3,
                createUpdateBroadcast(appWidgetId, 2, widgetType)
            )
        }
    }
    // Every type that reaches this point gets one tap on widget_container that sends update code 1
    // for this appWidgetId and type.
    setOnClickPendingIntent(
        R.id.widget_container,
        createUpdateBroadcast(appWidgetId, 1, widgetType)
    )

}

/**
 * Puts "ON" or "OFF" into widget_wifi based on DeviceStatus.isWifiOn(). The word is a fixed
 * literal, like the other status helpers.
 */
fun wifiStatusText(): String {
    return String.format(
        getAppString(R.string.widget_wifi).toString(),
        if (DeviceStatus.isWifiOn()) "ON" else "OFF"
    )
}

/**
 * The brightness goes into widget_light with a percent sign: a reading of 40 becomes "40%". The
 * number is shown exactly as DeviceStatus.getBrightness() returns it.
 */
fun brightnessStatusText(): String {
    return String.format(
        getAppString(R.string.widget_light).toString(),
        "${DeviceStatus.getBrightness()}%"
    )
}

/**
 * Maps a battery level to one of five icons. Above 80 gives icon 5, 61–80 gives 4, 41–60 gives 3,
 * 21–40 gives 2, and 20 or less, negatives included, gives 1. So 80 gives icon 4 and 81 gives icon
 * 5, unlike the segment bands above, where 80 already shows all five.
 */
fun batteryLevelIcon(battery: Int): Int {
    return when {
        battery > 80 -> R.mipmap.icon_widget_10026_5
        battery in 61..80 -> R.mipmap.icon_widget_10026_4
        battery in 41..60 -> R.mipmap.icon_widget_10026_3
        battery in 21..40 -> R.mipmap.icon_widget_10026_2
        else -> R.mipmap.icon_widget_10026_1
    }
}
}
