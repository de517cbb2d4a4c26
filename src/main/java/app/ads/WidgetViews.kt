/*
 * Fills the RemoteViews of a placed super-large widget with current data. updateWidget reads the
 * widget's saved record, the latest weather, the battery level and the week position once. A when
 * on widgetType then decides which views to set for that layout, and a type without a branch
 * leaves the views untouched. updateBatteryIcons and updateWeekViews are helpers that several
 * layouts share for the battery bars and the week row. Nothing here hands the views to
 * AppWidgetManager, so the caller must push them after updateWidget returns, and every value
 * reflects the moment of the call.
 */
package app.ads

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.RemoteViews
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.LiveDayBean
import com.mb.whalewidget.bean.WeatherWidgetBean
import com.mb.whalewidget.dao.getMyWidgetById
import com.mb.whalewidget.dao.getNoteById
import com.mb.whalewidget.dao.getWeatherById
import com.mb.whalewidget.dao.isFlashOpen
import com.mb.whalewidget.ext.createShortcutPendingIntent
import com.mb.whalewidget.ext.createUpdateBroadcast
import com.mb.whalewidget.ext.getAppColor
import com.mb.whalewidget.ext.getAppString

/** The super-large widgets (33001-33015) on a placed widget's RemoteViews. */
object WidgetViews {

/**
 * Shows the battery as up to five bar images. The top band sets all five VISIBLE, but each lower
 * band only sets bars INVISIBLE and never VISIBLE, so any bar a band leaves alone keeps whatever
 * visibility the views already carry. For example, 65 hides only iv_battery5, while 10 hides bars
 * 2 to 5. No band ever touches iv_battery.
 */
fun updateBatteryIcons(battery: Int, views: RemoteViews) {
    when {
        battery >= 80 -> {
            views.setViewVisibility(R.id.iv_battery, View.VISIBLE)
            views.setViewVisibility(R.id.iv_battery2, View.VISIBLE)
            views.setViewVisibility(R.id.iv_battery3, View.VISIBLE)
            views.setViewVisibility(R.id.iv_battery4, View.VISIBLE)
            views.setViewVisibility(R.id.iv_battery5, View.VISIBLE)
        }

        // The ranges are closed and follow one another without gaps, so 79 lands here and 80 lands
        // in the branch above.
        battery in 60..79 -> views.setViewVisibility(R.id.iv_battery5, View.INVISIBLE)
        battery in 40..59 -> {
            views.setViewVisibility(R.id.iv_battery4, View.INVISIBLE)
            views.setViewVisibility(R.id.iv_battery5, View.INVISIBLE)
        }

        battery in 20..39 -> {
            views.setViewVisibility(R.id.iv_battery3, View.INVISIBLE)
            views.setViewVisibility(R.id.iv_battery4, View.INVISIBLE)
            views.setViewVisibility(R.id.iv_battery5, View.INVISIBLE)
        }

        else -> {
            // Values under 20, including any negative reading, land here and hide every bar except
            // iv_battery.
            views.setViewVisibility(R.id.iv_battery2, View.INVISIBLE)
            views.setViewVisibility(R.id.iv_battery3, View.INVISIBLE)
            views.setViewVisibility(R.id.iv_battery4, View.INVISIBLE)
            views.setViewVisibility(R.id.iv_battery5, View.INVISIBLE)
        }
    }
}

//小组件需要更新的内容
fun updateWidget(
    context: Context,
    myWidgetId: Int,
    appWidgetId: Int,
    widgetType: Int,
    remoteViews: RemoteViews
) {
    // Fresh weather for the type (saveWeather) comes before the copy saved with the widget. A
    // missing record leaves weatherBean and stringData null. The weather text is then
    // skipped and every date field falls back to its default.
    val two = getMyWidgetById(myWidgetId)
    val weatherBean: WeatherWidgetBean? = getWeatherById(widgetType) ?: two?.weather
    val stringData: LiveDayBean? = two?.date
    // The level is read once, and every branch uses it for both its text and its icon choice.
    val battery = DeviceInfoUtils.getBatteryLevel(context)
    val weekIndex = DateUtils3.getWeekIndex()
    // Only the 33013 branch uses weekIndexOutOf5. The 33003 branch and updateWeekViews each
    // compute the same 5 - getWeekIndex() again.
    val weekIndexOutOf5 = 5 - weekIndex
    // Each branch sets only the views of its own layout. Every branch also writes its text and
    // icons again on each call, so the result depends only on the current data and clock.
    when (widgetType) {
        33001 -> {
            // Weather views are set only when a weather record exists. Without one, these views
            // keep their current text.
            weatherBean?.let {
                // The district is shown when it has text. Otherwise the city is shown.
                remoteViews.setTextViewText(
                    R.id.tv_city,
                    "${if (it.weather?.location?.district.isNullOrEmpty()) it.weather?.location?.city else it.weather?.location?.district}"
                )
                // toInt() drops any fraction toward zero, so 23.8 shows as 23.
                remoteViews.setTextViewText(
                    R.id.tv_weather_temp_highest,
                    getAppString(R.string.weather_temp_highest) + ": " + weatherBean.weather?.realtime?.temperature_max?.toInt() + "°"
                )
                remoteViews.setTextViewText(
                    R.id.tv_weather_temp_lowest,
                    getAppString(R.string.weather_temp_lowest) + ": " + weatherBean.weather?.realtime?.temperature_min?.toInt() + "°"
                )
                remoteViews.setTextViewText(
                    R.id.tv_degree,
                    "${weatherBean.weather?.realtime?.temperature?.toInt()}°"
                )
                // Daily items are read by fixed position. Index 2 is labelled as tomorrow, and
                // indexes 3 to 5 are labelled with the weekday of their own date, so these lines
                // need a list of at least six entries.
                remoteViews.setTextViewText(
                    R.id.tv_time_1,
                    getAppString(R.string.tomorrow) + "：" + weatherBean.weather?.daily?.item?.get(2)?.temperature_min?.toInt() + "° ~ " + weatherBean.weather?.daily?.item?.get(
                        2
                    )?.temperature_max?.toInt() + "°"
                )
                // The weekday label is taken from the item's own date, so it follows the data
                // rather than counting forward from today.
                remoteViews.setTextViewText(
                    R.id.tv_time_2,
                    DateUtils3.getChineseWeekdayOf(weatherBean.weather?.daily?.item?.get(3)?.date) + "：" + weatherBean.weather?.daily?.item?.get(
                        3
                    )?.temperature_min?.toInt() + "° ~ " + weatherBean.weather?.daily?.item?.get(
                        3
                    )?.temperature_max?.toInt() + "°"
                )
                remoteViews.setTextViewText(
                    R.id.tv_time_3,
                    DateUtils3.getChineseWeekdayOf(weatherBean.weather?.daily?.item?.get(4)?.date) + "：" + weatherBean.weather?.daily?.item?.get(
                        4
                    )?.temperature_min?.toInt() + "° ~ " + weatherBean.weather?.daily?.item?.get(
                        4
                    )?.temperature_max?.toInt() + "°"
                )
                remoteViews.setTextViewText(
                    R.id.tv_time_4,
                    DateUtils3.getChineseWeekdayOf(weatherBean.weather?.daily?.item?.get(5)?.date) + "：" + weatherBean.weather?.daily?.item?.get(
                        5
                    )?.temperature_min?.toInt() + "° ~ " + weatherBean.weather?.daily?.item?.get(
                        5
                    )?.temperature_max?.toInt() + "°"
                )
            }
            // battery_over_default serves as a format pattern whose one argument is the level plus
            // a percent sign. A level of 57 becomes "57%" inside the pattern.
            remoteViews.setTextViewText(
                R.id.tv_battery, String.format(
                    getAppString(R.string.battery_over_default).toString(), "$battery%"
                )
            )
            // The bar images follow the same level as the text above.
            updateBatteryIcons(battery, remoteViews)
            // ViewUtils builds the storage image per widgetType, and the image is sent as a bitmap
            // rather than as a resource id.
            remoteViews.setImageViewBitmap(R.id.iv_storage, ViewUtils.getStorageBitmap(widgetType))
            // The view shows 100 minus getCpuUsage(), so a reading of 35 displays 65%.
            remoteViews.setTextViewText(R.id.tv_capacity, "${100 - DeviceInfoUtils.getCpuUsage()}%")
            // Each tap action is a PendingIntent built from a shortcut code and the widgetType.
            // The same codes recur across layouts: 2 and 3 appear in most branches.
            remoteViews.setOnClickPendingIntent(R.id.iv_camera, createShortcutPendingIntent(1, widgetType))
            // In this branch the flash tap is an update broadcast rather than a shortcut, and it
            // is the only place in the file where appWidgetId is used.
            remoteViews.setOnClickPendingIntent(
                R.id.iv_flash,
                createUpdateBroadcast(appWidgetId, 1, widgetType)
            )
            // The icon follows the flash state read through isFlashOpen at draw time, so it
            // changes only when the widget is drawn again.
            if (isFlashOpen()) {
                remoteViews.setImageViewResource(R.id.iv_flash, R.mipmap.icon_widget_flash_open)
            } else {
                remoteViews.setImageViewResource(R.id.iv_flash, R.mipmap.icon_widget_flash_close)
            }
            // The ?: covers a missing record, and the let covers a saved sub1 that is empty. Both
            // cases fall back to widget_memorial_day.
            remoteViews.setTextViewText(
                R.id.tv_memorial_title,
                (stringData?.sub1 ?: getAppString(R.string.widget_memorial_day).toString()).let {
                    if (it.isEmpty()) getAppString(R.string.widget_memorial_day).toString() else it
                }
            ) //纪念日
            // Without a saved date, the count starts from the fixed dotted default.
            // getDaysBetweenDot is always given the year.month.day form with dots.
            remoteViews.setTextViewText(
                R.id.tv_memorial_day,
                "${DateUtils3.getDaysBetweenDot(stringData?.date ?: "2021.01.01")}"
            )//纪念日天数
            remoteViews.setTextViewText(R.id.tv_month, DateUtils3.getCurrentMonthChinese())
            // Fills the seven-day row and colors today's cell.
            updateWeekViews(remoteViews)
            remoteViews.setOnClickPendingIntent(
                R.id.iv_wechat,
                createShortcutPendingIntent(2, widgetType)
            )
            remoteViews.setOnClickPendingIntent(
                R.id.iv_alipay,
                createShortcutPendingIntent(3, widgetType)
            )
        }

        // Same weather block as 33001, except that low and high share one view. This layout has no
        // battery, and it draws the week row inline.
        33003 -> {
            weatherBean?.let {
                remoteViews.setTextViewText(
                    R.id.tv_city,
                    "${if (it.weather?.location?.district.isNullOrEmpty()) it.weather?.location?.city else it.weather?.location?.district}"
                )
                // Low and high are joined as low°/high°, for example 18°/27°.
                remoteViews.setTextViewText(
                    R.id.tv_weather_temp,
                    weatherBean.weather?.realtime?.temperature_min?.toInt().toString() + "°" + "/" + weatherBean.weather?.realtime?.temperature_max?.toInt() + "°"
                )
                remoteViews.setTextViewText(
                    R.id.tv_degree,
                    "${weatherBean.weather?.realtime?.temperature?.toInt()}°"
                )
                remoteViews.setTextViewText(
                    R.id.tv_time_1,
                    getAppString(R.string.tomorrow) + "：" + weatherBean.weather?.daily?.item?.get(2)?.temperature_min?.toInt() + "° ~ " + weatherBean.weather?.daily?.item?.get(
                        2
                    )?.temperature_max?.toInt() + "°"
                )
                remoteViews.setTextViewText(
                    R.id.tv_time_2,
                    DateUtils3.getChineseWeekdayOf(weatherBean.weather?.daily?.item?.get(3)?.date) + "：" + weatherBean.weather?.daily?.item?.get(
                        3
                    )?.temperature_min?.toInt() + "° ~ " + weatherBean.weather?.daily?.item?.get(
                        3
                    )?.temperature_max?.toInt() + "°"
                )
                remoteViews.setTextViewText(
                    R.id.tv_time_3,
                    DateUtils3.getChineseWeekdayOf(weatherBean.weather?.daily?.item?.get(4)?.date) + "：" + weatherBean.weather?.daily?.item?.get(
                        4
                    )?.temperature_min?.toInt() + "° ~ " + weatherBean.weather?.daily?.item?.get(
                        4
                    )?.temperature_max?.toInt() + "°"
                )
                remoteViews.setTextViewText(
                    R.id.tv_time_4,
                    DateUtils3.getChineseWeekdayOf(weatherBean.weather?.daily?.item?.get(5)?.date) + "：" + weatherBean.weather?.daily?.item?.get(
                        5
                    )?.temperature_min?.toInt() + "° ~ " + weatherBean.weather?.daily?.item?.get(
                        5
                    )?.temperature_max?.toInt() + "°"
                )
            }
            remoteViews.setImageViewBitmap(R.id.iv_storage, ViewUtils.getStorageBitmap(widgetType))
            remoteViews.setTextViewText(R.id.tv_capacity, "${100 - DeviceInfoUtils.getCpuUsage()}%")
            // The getDayPeriod result picks one of four icons. Values 0, 1 and 2 each have their
            // own image, and any other value gets icon_20.
            when (DateUtils3.getDayPeriod()) {
                0 -> {
                    remoteViews.setImageViewResource(R.id.iv_icon_variety, R.mipmap.icon_widget_33003_icon_7)
                }

                1 -> {
                    remoteViews.setImageViewResource(R.id.iv_icon_variety, R.mipmap.icon_widget_33003_icon_12)
                }

                2 -> {
                    remoteViews.setImageViewResource(R.id.iv_icon_variety, R.mipmap.icon_widget_33003_icon_16)
                }

                else -> {
                    remoteViews.setImageViewResource(R.id.iv_icon_variety, R.mipmap.icon_widget_33003_icon_20)
                }
            }
            // The label text is written in code here rather than taken from string resources.
            remoteViews.setTextViewText(R.id.tv_remain_day, "今年剩余 ${DateUtils3.getDaysUntilYearEnd()} 天")
            // Progress is the share of the year already gone. With 365 days and 100 left, (365 -
            // 100) * 1f / 365 * 100 ≈ 72.6, which truncates to 72 out of a max of 100. The 1f
            // keeps the division in floating point, since integer division would give 0 until the
            // last day.
            val daysInYear = DateUtils3.getDaysInYear()
            remoteViews.setProgressBar(
                R.id.progress,
                100,
                (((daysInYear - DateUtils3.getDaysUntilYearEnd()) * 1f / daysInYear) * 100f).toInt(),
                false
            )
            remoteViews.setTextViewText(R.id.tv_month, DateUtils3.getCurrentMonthChinese())
            // tv_week_1 to tv_week_6 take weekdays 2 to 7, and tv_week_7 takes weekday 1. This is
            // the same mapping updateWeekViews uses.
            remoteViews.setTextViewText(R.id.tv_week_7, DateUtils3.getDayOfMonthForWeekday(1))
            remoteViews.setTextViewText(R.id.tv_week_1, DateUtils3.getDayOfMonthForWeekday(2))
            remoteViews.setTextViewText(R.id.tv_week_2, DateUtils3.getDayOfMonthForWeekday(3))
            remoteViews.setTextViewText(R.id.tv_week_3, DateUtils3.getDayOfMonthForWeekday(4))
            remoteViews.setTextViewText(R.id.tv_week_4, DateUtils3.getDayOfMonthForWeekday(5))
            remoteViews.setTextViewText(R.id.tv_week_5, DateUtils3.getDayOfMonthForWeekday(6))
            remoteViews.setTextViewText(R.id.tv_week_6, DateUtils3.getDayOfMonthForWeekday(7))
            // A value of -1 colors tv_week_6, 0 to 4 color tv_week_5 down to tv_week_1, and any
            // other value colors tv_week_7. Only one view gets the color, and the others are not
            // reset here.
            when (5 - DateUtils3.getWeekIndex()) {
                -1 -> {
                    remoteViews.setTextColor(R.id.tv_week_6, getAppColor(R.color.color_f07271))
                }

                0 -> {
                    remoteViews.setTextColor(R.id.tv_week_5, getAppColor(R.color.color_f07271))
                }

                1 -> {
                    remoteViews.setTextColor(R.id.tv_week_4, getAppColor(R.color.color_f07271))
                }

                2 -> {
                    remoteViews.setTextColor(R.id.tv_week_3, getAppColor(R.color.color_f07271))
                }

                3 -> {
                    remoteViews.setTextColor(R.id.tv_week_2, getAppColor(R.color.color_f07271))
                }

                4 -> {
                    remoteViews.setTextColor(R.id.tv_week_1, getAppColor(R.color.color_f07271))
                }

                else -> {
                    remoteViews.setTextColor(R.id.tv_week_7, getAppColor(R.color.color_f07271))
                }
            }
            remoteViews.setOnClickPendingIntent(
                R.id.iv_wechat,
                createShortcutPendingIntent(2, widgetType)
            )
            remoteViews.setOnClickPendingIntent(
                R.id.iv_alipay,
                createShortcutPendingIntent(3, widgetType)
            )
        }

        // A compact layout: one weather line, the days left in the year, a numeric battery level
        // and two shortcuts.
        33005 -> {
            weatherBean?.let {
                // Puts the sky text and the realtime temperature with a °C suffix into a single
                // view.
                remoteViews.setTextViewText(
                    R.id.tv_weather_start,
                    "${SkyconIcon.getSkyconText(it.weather?.realtime?.skycon)} ${it.weather?.realtime?.temperature?.toInt()}°C"
                )
            }
            remoteViews.setTextViewText(R.id.tv_remain_day, "今年剩余 ${DateUtils3.getDaysUntilYearEnd()} 天")
            // The number is shown bare, unlike 33001 and 33007, which wrap it in the
            // battery_over_default pattern.
            remoteViews.setTextViewText(R.id.tv_battery, battery.toString())
            // A single image per 20-point band replaces the five bars of updateBatteryIcons. This
            // branch uses the icon_widget_33007 images.
            when {
                battery >= 80 -> remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.icon_widget_33007_battery_5)
                battery in 60..79 -> remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.icon_widget_33007_battery_4)
                battery in 40..59 -> remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.icon_widget_33007_battery_3)
                battery in 20..39 -> remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.icon_widget_33007_battery_2)
                else -> remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.icon_widget_33007_battery_1)
            }
            // Shortcut codes 4 and 5 appear only in this layout. Here iv_flash opens a shortcut,
            // whereas in 33001 it sends an update broadcast.
            remoteViews.setOnClickPendingIntent(R.id.iv_wechat_scan, createShortcutPendingIntent(4, widgetType))
            remoteViews.setOnClickPendingIntent(R.id.iv_flash, createShortcutPendingIntent(5, widgetType))
        }

        33007 -> {
            weatherBean?.let {
                remoteViews.setTextViewText(
                    R.id.tv_city,
                    "${if (it.weather?.location?.district.isNullOrEmpty()) it.weather?.location?.city else it.weather?.location?.district}"
                )
                remoteViews.setTextViewText(
                    R.id.tv_degree,
                    "${it.weather?.realtime?.temperature?.toInt()}°"
                )
                remoteViews.setTextViewText(
                    R.id.tv_weather_temp,
                    it.weather?.realtime?.temperature_min?.toInt().toString() + "°" + "/" + it.weather?.realtime?.temperature_max?.toInt() + "°"
                )
            }

            // getSeasonIndex picks the picture and the poem image together. Values 0 to 2 have
            // their own branches, and any other value falls to the winter pair.
            when (DateUtils3.getSeasonIndex()) {
                0 -> {// 春天
                    remoteViews.setImageViewResource(R.id.iv_season, R.mipmap.icon_widget_33005_spring)
                    remoteViews.setImageViewResource(
                        R.id.iv_season_poetry,
                        R.mipmap.icon_widget_33005_txt_spring
                    )
                }

                1 -> {// 夏天
                    remoteViews.setImageViewResource(R.id.iv_season, R.mipmap.icon_widget_33005_summer)
                    remoteViews.setImageViewResource(
                        R.id.iv_season_poetry,
                        R.mipmap.icon_widget_33005_txt_summer
                    )
                }

                2 -> {// 秋天
                    remoteViews.setImageViewResource(R.id.iv_season, R.mipmap.icon_widget_33005_autumn)
                    remoteViews.setImageViewResource(
                        R.id.iv_season_poetry,
                        R.mipmap.icon_widget_33005_txt_autumn
                    )
                }

                else -> {// 冬天
                    remoteViews.setImageViewResource(R.id.iv_season, R.mipmap.icon_widget_33005_winter)
                    remoteViews.setImageViewResource(
                        R.id.iv_season_poetry,
                        R.mipmap.icon_widget_33005_txt_winter
                    )
                }
            }
            // Only the bare number goes in here, whereas 33003 and 33005 write the whole sentence.
            remoteViews.setTextViewText(R.id.tv_remain_day, DateUtils3.getDaysUntilYearEnd().toString())
            // The lamp shows as open only when getDayPeriod() returns 3. Every other value shows
            // it closed.
            if (DateUtils3.getDayPeriod() == 3) {
                remoteViews.setImageViewResource(R.id.iv_lamp, R.mipmap.icon_widget_33005_lamp_open)
            } else {
                remoteViews.setImageViewResource(R.id.iv_lamp, R.mipmap.icon_widget_33005_lamp_close)
            }
            remoteViews.setTextViewText(
                R.id.tv_battery, String.format(
                    getAppString(R.string.battery_over_default).toString(), "$battery%"
                )
            )
            // Same 20-point bands as 33005, but with the icon_widget_33005 images.
            when {
                battery >= 80 -> remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.icon_widget_33005_battery_5)
                battery in 60..79 -> remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.icon_widget_33005_battery_4)
                battery in 40..59 -> remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.icon_widget_33005_battery_3)
                battery in 20..39 -> remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.icon_widget_33005_battery_2)
                else -> remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.icon_widget_33005_battery_1)
            }

            remoteViews.setOnClickPendingIntent(
                R.id.iv_wechat,
                createShortcutPendingIntent(2, widgetType)
            )
            remoteViews.setOnClickPendingIntent(
                R.id.iv_alipay,
                createShortcutPendingIntent(3, widgetType)
            )
        }

        33009 -> {
            // Bars and the week row come from the shared helpers. This layout sets no battery
            // text.
            updateBatteryIcons(battery, remoteViews)
            updateWeekViews(remoteViews)
            // Same empty-or-missing fallback as 33001, but using widget_memorial_item1.
            remoteViews.setTextViewText(
                R.id.tv_memorial_title,
                (stringData?.sub1 ?: getAppString(R.string.widget_memorial_item1).toString()).let {
                    if (it.isEmpty()) getAppString(R.string.widget_memorial_item1).toString() else it
                }
            ) //纪念日
            remoteViews.setTextViewText(
                R.id.tv_memorial_day,
                "${DateUtils3.getDaysBetweenDot(stringData?.date ?: "2021.01.01")}"
            )//纪念日天数

            // A Chronometer base is measured on the elapsedRealtime clock, not on wall time.
            // Adding the millis left until 23:59:59 puts the zero point at that moment, so at
            // 22:00:00 about 7,199,000 ms are added.
            val baseTime = SystemClock.elapsedRealtime()
            val differMillis = DateUtils3.getMillisUntilTime("23:59:59")
            val futureTime = baseTime + differMillis
            // started=true keeps the chronometer ticking on the home screen without further
            // updates. The count-down flag set next makes it show the time remaining until the
            // base.
            remoteViews.setChronometer(com.mc.api.R.id.chronometer, futureTime, "%tHH:%tmm:%tss", true)
            remoteViews.setChronometerCountDown(com.mc.api.R.id.chronometer, true)
            remoteViews.setOnClickPendingIntent(
                R.id.iv_wechat,
                createShortcutPendingIntent(2, widgetType)
            )
            remoteViews.setOnClickPendingIntent(
                R.id.iv_alipay,
                createShortcutPendingIntent(3, widgetType)
            )
        }

        33011 -> {
            // Notes are looked up by widgetType, not by myWidgetId, so every placed widget of this
            // type shows the same list.
            val listBean = getNoteById(widgetType)
            if (listBean != null) {
                // The first item goes to tv_title, the second to tv_title2, and every later item
                // to tv_title3, so tv_title3 ends up showing the last item. With fewer than three
                // items, the views left unfilled keep their current text.
                listBean.list.forEachIndexed { index, s ->
                    when (index) {
                        0 -> {
                            remoteViews.setTextViewText(R.id.tv_title, "$s")
                        }

                        1 -> {
                            remoteViews.setTextViewText(R.id.tv_title2, "$s")
                        }

                        else -> {
                            remoteViews.setTextViewText(R.id.tv_title3, "$s")
                        }
                    }
                }
            } else {
                // Without a note record, three fixed lines are shown.
                remoteViews.setTextViewText(R.id.tv_title, "Live a good life meet slowly")
                remoteViews.setTextViewText(R.id.tv_title2, "You are as romantic as starlight")
                remoteViews.setTextViewText(R.id.tv_title3, "Love is unforgettable")
            }
            // sub1 names the first dated entry and sub2 the second. Each falls back to its own
            // string when it is missing or empty.
            remoteViews.setTextViewText(
                R.id.tv_valentine_name,
                (stringData?.sub1 ?: getAppString(R.string.date_valentine).toString()).let {
                    if (it.isEmpty()) getAppString(R.string.date_valentine).toString() else it
                }
            ) //情人节
            remoteViews.setTextViewText(
                R.id.tv_christmas_name,
                (stringData?.sub2 ?: getAppString(R.string.date_christmas).toString()).let {
                    if (it.isEmpty()) getAppString(R.string.date_christmas).toString() else it
                }
            )//圣诞节
            // The saved date holds three dotted dates joined by ';'. The first feeds tv_day, and
            // the second and third feed the two named entries. The default has a fixed first date
            // plus this year's month-day for the other two.
            val date = stringData?.date ?: "2023.01.01;${DateUtils3.getCurrentYear()}.02.14;${DateUtils3.getCurrentYear()}.12.25"
            // A stored value without ';' skips all three counts, and those views keep their
            // current text.
            if (date.contains(";")) {
                val dates = date.split(";")
                // With three or more parts, the first three are used. Exactly two parts fall to
                // the else branch, which writes 520 to tv_day and takes the other two counts from
                // this year's default month-days.
                if (dates.size > 2) {
                    remoteViews.setTextViewText(
                        R.id.tv_day,
                        "${DateUtils3.getDaysBetweenDot(dates[0])}"
                    )
                    remoteViews.setTextViewText(
                        R.id.tv_memorial_day,
                        "${DateUtils3.getDaysBetweenDot(dates[1])}"
                    )//情人节
                    remoteViews.setTextViewText(
                        R.id.tv_christmas_day,
                        "${DateUtils3.getDaysBetweenDot(dates[2])}"
                    )//圣诞节
                } else {
                    remoteViews.setTextViewText(R.id.tv_day, "520")
                    remoteViews.setTextViewText(
                        R.id.tv_memorial_day,
                        "${DateUtils3.getDaysBetweenDot("${DateUtils3.getCurrentYear()}.02.14")}"
                    )//情人节
                    remoteViews.setTextViewText(
                        R.id.tv_christmas_day,
                        "${DateUtils3.getDaysBetweenDot("${DateUtils3.getCurrentYear()}.12.25")}"
                    )//圣诞节
                }
            }
            // This layout binds shortcut code 6 on iv_qq where most layouts bind code 3.
            remoteViews.setOnClickPendingIntent(
                R.id.iv_wechat,
                createShortcutPendingIntent(2, widgetType)
            )
            remoteViews.setOnClickPendingIntent(
                R.id.iv_qq,
                createShortcutPendingIntent(6, widgetType)
            )
        }

        33013 -> {
            updateBatteryIcons(battery, remoteViews)
            // A value of -1 shows the saturday image, 0 to 4 show friday down to monday, and any
            // other value shows the sunday image.
            when (weekIndexOutOf5) {
                -1 -> remoteViews.setImageViewResource(R.id.iv_icon, R.mipmap.icon_widget_33013_saturday)
                0 -> remoteViews.setImageViewResource(R.id.iv_icon, R.mipmap.icon_widget_33013_friday)
                1 -> remoteViews.setImageViewResource(R.id.iv_icon, R.mipmap.icon_widget_33013_thursday)
                2 -> remoteViews.setImageViewResource(R.id.iv_icon, R.mipmap.icon_widget_33013_wednesday)
                3 -> remoteViews.setImageViewResource(R.id.iv_icon, R.mipmap.icon_widget_33013_tuesday)
                4 -> remoteViews.setImageViewResource(R.id.iv_icon, R.mipmap.icon_widget_33013_monday)
                else -> remoteViews.setImageViewResource(R.id.iv_icon, R.mipmap.icon_widget_33013_sunday)
            }
            // The title comes from the record's title field, not from sub1 as in the other
            // layouts.
            remoteViews.setTextViewText(
                R.id.tv_memorial_title,
                (stringData?.title ?: getAppString(R.string.widget_memorial_item2).toString()).let {
                    if (it.isEmpty()) getAppString(R.string.widget_memorial_item2).toString() else it
                }
            ) //纪念日
            // The saved value has the form "day;time". The default "10;18:00:00" gives a day of 10
            // and a countdown to 18:00:00.
            val date = stringData?.date ?: "10;18:00:00"
            // time stays 18:00:00 unless the saved value supplies a second part.
            var time = "18:00:00"
            if (date.contains(";")) {
                val dates = date.split(";")
                if (dates.size > 1) {
                    // An empty first part, or one containing 日, is replaced by "10" before being
                    // passed to getDaysUntilNextOccurrence.
                    remoteViews.setTextViewText(
                        R.id.tv_memorial_day,
                        "${DateUtils3.getDaysUntilNextOccurrence(dates[0].let {
                            if (it.isEmpty()) "10" else {
                                if (it.contains("日")) {
                                    "10"
                                } else {
                                    it
                                }
                            }
                        })}"
                    )
                    // The second part is taken as it is and becomes the countdown target below.
                    time = dates[1]
                } else {
                    remoteViews.setTextViewText(
                        R.id.tv_memorial_day,
                        "${DateUtils3.getDaysBetweenDot(stringData?.date ?: "${DateUtils3.getDaysUntilNextOccurrence("10")}")}"
                    )
                }
            }

            // Same elapsedRealtime base as 33009, but aimed at time instead of the end of the day.
            val baseTime = SystemClock.elapsedRealtime()
            val differMillis = DateUtils3.getMillisUntilTime(time)
            val futureTime = baseTime + differMillis
            // If isJustNow holds for today's date at time, or if it is a weekend, the chronometer
            // is hidden and tv_msg shows the rest text. Otherwise the chronometer counts down to
            // time.
            if (DateUtils3.isJustNow("${DateUtils3.getCurrentDate()} $time") || DateUtils3.isWeekend()) {
                // The chronometer still gets its base, but started=false stops it before it is
                // hidden.
                remoteViews.setChronometer(com.mc.api.R.id.chronometer, futureTime, "休息中", false)
                remoteViews.setTextViewText(R.id.tv_msg, "休息中")
                remoteViews.setViewVisibility(com.mc.api.R.id.chronometer, View.GONE)
                remoteViews.setViewVisibility(R.id.tv_msg, View.VISIBLE)
            } else {
                // Both views are set VISIBLE so that a chronometer left GONE by the rest branch
                // shows again.
                remoteViews.setViewVisibility(R.id.tv_msg, View.VISIBLE)
                remoteViews.setViewVisibility(com.mc.api.R.id.chronometer, View.VISIBLE)
                remoteViews.setChronometer(com.mc.api.R.id.chronometer, futureTime, "%tHH:%tmm:%tss", true)
                remoteViews.setChronometerCountDown(com.mc.api.R.id.chronometer, true)
            }
            remoteViews.setOnClickPendingIntent(
                R.id.iv_wechat,
                createShortcutPendingIntent(2, widgetType)
            )
            remoteViews.setOnClickPendingIntent(
                R.id.iv_alipay,
                createShortcutPendingIntent(3, widgetType)
            )

        }

        33015 -> {
            // The day of the year so far, getDaysInYear() - getDaysUntilYearEnd(), is split into
            // characters for three digit views. For example, 265 gives 2, 6 and 5 for tv_b, tv_g
            // and tv_s.
            val array = IdGenerator.toCharArray("${DateUtils3.getDaysInYear() - DateUtils3.getDaysUntilYearEnd()}")
            remoteViews.setTextViewText(R.id.tv_b, array[0].toString())
            remoteViews.setTextViewText(R.id.tv_g, array[1].toString())
            remoteViews.setTextViewText(R.id.tv_s, array[2].toString())

            // Same empty-or-missing fallback as 33001, but using widget_super_33015_item2.
            remoteViews.setTextViewText(
                R.id.tv_memorial_title,
                (stringData?.sub1 ?: getAppString(R.string.widget_super_33015_item2).toString()).let {
                    if (it.isEmpty()) getAppString(R.string.widget_super_33015_item2).toString() else it
                }
            ) //备注1
            // Same three-character split for the day count from the saved date. Without a record,
            // the count comes from this year's fixed month-day.
            val arrayDay = IdGenerator.toCharArray(
                "${
                    DateUtils3.getDaysBetweenDot(
                        stringData?.date ?: "${DateUtils3.getCurrentYear()}.05.20"
                    )
                }"
            )
            remoteViews.setTextViewText(R.id.tv_m_b, arrayDay[0].toString())
            remoteViews.setTextViewText(R.id.tv_m_g, arrayDay[1].toString())
            remoteViews.setTextViewText(R.id.tv_m_s, arrayDay[2].toString())
            // Here the percent sign is appended directly, without a format string.
            remoteViews.setTextViewText(R.id.tv_battery, "$battery%")
            when {
                battery >= 80 -> remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.icon_widget_33015_battery_5)
                battery in 60..79 -> remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.icon_widget_33015_battery_4)
                battery in 40..59 -> remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.icon_widget_33015_battery_3)
                battery in 20..39 -> remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.icon_widget_33015_battery_2)
                else -> remoteViews.setImageViewResource(R.id.iv_battery, R.mipmap.icon_widget_33015_battery_1)
            }
            // Taps are bound on text views in this layout. Shortcut code 7 appears only here.
            remoteViews.setOnClickPendingIntent(
                R.id.tv_camera,
                createShortcutPendingIntent(1, widgetType)
            ) //摄像
            remoteViews.setOnClickPendingIntent(
                R.id.tv_taobao,
                createShortcutPendingIntent(7, widgetType)
            ) //淘宝
            remoteViews.setOnClickPendingIntent(
                R.id.tv_qq,
                createShortcutPendingIntent(6, widgetType)
            ) //qq
            remoteViews.setOnClickPendingIntent(
                R.id.tv_wechat,
                createShortcutPendingIntent(2, widgetType)
            ) //微信
        }
    }
}

/**
 * Fills the seven-day row with days of the month from getDayOfMonthForWeekday and colors today's
 * cell with color_f07271. tv_week_1 to tv_week_6 take weekdays 2 to 7, and tv_week_7 takes weekday
 * 1. Only one cell is colored and the others are not reset here, so a cell keeps any color already
 * on it.
 */
fun updateWeekViews(views: RemoteViews) {
    val weekIndex = DateUtils3.getWeekIndex()
    val weekIndexOutOf5 = 5 - weekIndex
    views.setTextViewText(R.id.tv_week_1, DateUtils3.getDayOfMonthForWeekday(2))
    views.setTextViewText(R.id.tv_week_2, DateUtils3.getDayOfMonthForWeekday(3))
    views.setTextViewText(R.id.tv_week_3, DateUtils3.getDayOfMonthForWeekday(4))
    views.setTextViewText(R.id.tv_week_4, DateUtils3.getDayOfMonthForWeekday(5))
    views.setTextViewText(R.id.tv_week_5, DateUtils3.getDayOfMonthForWeekday(6))
    views.setTextViewText(R.id.tv_week_6, DateUtils3.getDayOfMonthForWeekday(7))
    views.setTextViewText(R.id.tv_week_7, DateUtils3.getDayOfMonthForWeekday(1))

    // A value of -1 colors tv_week_6, 0 to 4 color tv_week_5 down to tv_week_1, and anything else
    // colors tv_week_7. For example, a weekIndex of 2 gives 3, which colors tv_week_2.
    when (weekIndexOutOf5) {
        -1 -> {
            views.setTextColor(R.id.tv_week_6, getAppColor(R.color.color_f07271))
        }

        0 -> {
            views.setTextColor(R.id.tv_week_5, getAppColor(R.color.color_f07271))
        }

        1 -> {
            views.setTextColor(R.id.tv_week_4, getAppColor(R.color.color_f07271))
        }

        2 -> {
            views.setTextColor(R.id.tv_week_3, getAppColor(R.color.color_f07271))
        }

        3 -> {
            views.setTextColor(R.id.tv_week_2, getAppColor(R.color.color_f07271))
        }

        4 -> {
            views.setTextColor(R.id.tv_week_1, getAppColor(R.color.color_f07271))
        }

        else -> {
            views.setTextColor(R.id.tv_week_7, getAppColor(R.color.color_f07271))
        }
    }
}
}
