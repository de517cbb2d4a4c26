/*
 * Writes current and forecast weather from a WeatherWidgetBean into a home-screen widget's
 * RemoteViews, choosing which views to fill by the numeric style ID the caller passes.
 * updateWidgetViews is the entry point: it switches on that ID, optionally recolors that style's
 * text views, then sets city, condition text and icon, temperatures, wind, humidity or air-quality
 * text as each layout needs. For style 6043 it also reads the stored day-tab index, so one day out
 * of a seven-day window drives the large display. It then hands off to applyBackgroundStyle for
 * the background image and caption lines and to fillDailyForecast for the strip of seven day
 * slots. No call here hands the filled views to the AppWidgetManager.
 */
package app.ads

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.WeatherBean
import com.mb.whalewidget.bean.WeatherWidgetBean
import com.mb.whalewidget.dao.getWeatherTab
import com.mb.whalewidget.ext.createWidgetPendingIntent
import com.mb.whalewidget.ext.getAppColor
import com.mb.whalewidget.ext.getAppString

/** The weather widgets (6025-6043) on a placed widget's RemoteViews. */
object WeatherWidgetUpdater {

/**
 * Sets the 6043 layout's background image, title and two subtitle lines from the style code that
 * SkyconIcon.getSkyconStyle returns for a condition code. updateWidgetViews passes the selected
 * day's skycon, so the background changes when the selected tab changes. Every branch writes all
 * four views, so whichever branch runs fully replaces what an earlier update left there.
 */
fun applyBackgroundStyle(views: RemoteViews, skycon: String) {
    // Several codes share a branch: 5 and 6 get one look, and 8 and 9 get another. The branches
    // are not in numeric order, so code 4 comes after 7.
    when (SkyconIcon.getSkyconStyle(skycon)) {
        1 -> {
            views.setImageViewResource(R.id.iv_main_bg, R.mipmap.icon_6043_style2)
            views.setTextViewText(R.id.tv_title, "｜︽仲夏夜之梦︾")
            views.setTextViewText(R.id.tv_sub1, "是澄明优似清水")
            views.setTextViewText(R.id.tv_sub2, "夏日的空气")
        }

        // Code 3 and the else branch use the same style3 image but different caption texts, so on
        // screen only the text tells them apart.
        3 -> {
            views.setImageViewResource(R.id.iv_main_bg, R.mipmap.icon_6043_style3)
            views.setTextViewText(R.id.tv_title, "｜︽多云转晴︾")
            views.setTextViewText(R.id.tv_sub1, "像知了迷恋的夏季")
            views.setTextViewText(R.id.tv_sub2, "期待雨后的天晴")
        }
        7 -> {
            views.setImageViewResource(R.id.iv_main_bg, R.mipmap.icon_6043_style4)
            views.setTextViewText(R.id.tv_title, "｜︽发如雪︾")
            views.setTextViewText(R.id.tv_sub1, "我焚香感动了谁")
            views.setTextViewText(R.id.tv_sub2, "你发如雪凄美了离别")
        }
        4 -> {
            views.setImageViewResource(R.id.iv_main_bg, R.mipmap.icon_6043_style1)
            views.setTextViewText(R.id.tv_title, "｜︽不能说的秘密︾")
            views.setTextViewText(R.id.tv_sub1, "而是曾和你躲过雨的屋檐")
            views.setTextViewText(R.id.tv_sub2, "最美不是下雨天")
        }
        5,6 -> {
            views.setImageViewResource(R.id.iv_main_bg, R.mipmap.icon_6043_style5)
            views.setTextViewText(R.id.tv_title, "｜︽雾︾")
            views.setTextViewText(R.id.tv_sub1, "无尽的黑夜")
            views.setTextViewText(R.id.tv_sub2, "我只是你渴望蓝天时")
        }
        8, 9 -> {
            views.setImageViewResource(R.id.iv_main_bg, R.mipmap.icon_6043_style6)
            views.setTextViewText(R.id.tv_title, "｜︽道道道︾")
            views.setTextViewText(R.id.tv_sub1, "少年汉莫低首")
            views.setTextViewText(R.id.tv_sub2, "不怕沙尘障路")

        }
        else -> {
            // Any style code not listed above, for example 0, 2 or 10, lands here.
            views.setImageViewResource(R.id.iv_main_bg, R.mipmap.icon_6043_style3)
            views.setTextViewText(R.id.tv_title, "｜︽云在︾")
            views.setTextViewText(R.id.tv_sub1, "云在青天水在瓶")
            views.setTextViewText(R.id.tv_sub2, "一时风雨一时新")
        }
    }
}

/**
 * Fills the seven day slots of the 6043 layout in list order. Each entry writes a weekday label
 * from DateUtils3, an icon from SkyconIcon.getDailySkyconIcon and the average temperature. An
 * empty list writes nothing, and slots beyond the list's length keep whatever they already held.
 * updateWidgetViews passes exactly seven entries, so each slot is written once.
 */
fun fillDailyForecast(views: RemoteViews, dailyList: List<WeatherBean.Daily.Item>) {
    // The list index picks the slot, shifted by one: index 0 goes to slot 1 and so on, up to index
    // 5 to slot 6.
    dailyList.forEachIndexed { index, item ->
        when(index) {
            0 -> {
                views.setTextViewText(R.id.tv_tab1, DateUtils3.getChineseWeekdayOf(item.date))
                views.setImageViewResource(R.id.iv_weather_start1, SkyconIcon.getDailySkyconIcon(item.skycon))
                // toInt() truncates toward zero instead of rounding, so an average of 26.8 shows
                // as "26°" and -1.5 shows as "-1°".
                views.setTextViewText(R.id.tv_weather_temp1, "${item.temperature_avg.toInt()}°")
            }
            1 -> {
                views.setTextViewText(R.id.tv_tab2, DateUtils3.getChineseWeekdayOf(item.date))
                views.setImageViewResource(R.id.iv_weather_start2, SkyconIcon.getDailySkyconIcon(item.skycon))
                views.setTextViewText(R.id.tv_weather_temp2, "${item.temperature_avg.toInt()}°")
            }
            2 -> {
                views.setTextViewText(R.id.tv_tab3, DateUtils3.getChineseWeekdayOf(item.date))
                views.setImageViewResource(R.id.iv_weather_start3, SkyconIcon.getDailySkyconIcon(item.skycon))
                views.setTextViewText(R.id.tv_weather_temp3, "${item.temperature_avg.toInt()}°")
            }
            3 -> {
                views.setTextViewText(R.id.tv_tab4, DateUtils3.getChineseWeekdayOf(item.date))
                views.setImageViewResource(R.id.iv_weather_start4, SkyconIcon.getDailySkyconIcon(item.skycon))
                views.setTextViewText(R.id.tv_weather_temp4, "${item.temperature_avg.toInt()}°")
            }
            4 -> {
                views.setTextViewText(R.id.tv_tab5, DateUtils3.getChineseWeekdayOf(item.date))
                views.setImageViewResource(R.id.iv_weather_start5, SkyconIcon.getDailySkyconIcon(item.skycon))
                views.setTextViewText(R.id.tv_weather_temp5, "${item.temperature_avg.toInt()}°")
            }
            5 -> {
                views.setTextViewText(R.id.tv_tab6, DateUtils3.getChineseWeekdayOf(item.date))
                views.setImageViewResource(R.id.iv_weather_start6, SkyconIcon.getDailySkyconIcon(item.skycon))
                views.setTextViewText(R.id.tv_weather_temp6, "${item.temperature_avg.toInt()}°")
            }
            else -> {
                // Every index of six or more lands on slot 7. In a list longer than seven, each
                // later entry overwrites the one before, so the last entry is what stays.
                views.setTextViewText(R.id.tv_tab7, DateUtils3.getChineseWeekdayOf(item.date))
                views.setImageViewResource(R.id.iv_weather_start7, SkyconIcon.getDailySkyconIcon(item.skycon))
                views.setTextViewText(R.id.tv_weather_temp7, "${item.temperature_avg.toInt()}°")
            }
        }
    }
}

/**
 * Fills remoteViews in place for the style given by myWidgetId and returns nothing. A null
 * weatherBean, or an ID with no branch below, leaves remoteViews untouched. A textColor that is
 * neither null nor 0 goes through getAppColor, just as the R.color IDs further down do. It is
 * applied to each branch's own text views before their content is written. appWidgetId and
 * insertId are read only by the 6043 branch, for the click intent.
 */
fun updateWidgetViews(
    context: Context,
    myWidgetId: Int,
    appWidgetId: Int,
    insertId: Int,
    remoteViews: RemoteViews,
    textColor: Int?,
    weatherBean: WeatherWidgetBean?
) {
    // Inside the lambda, weatherBean is smart-cast to non-null because a function parameter cannot
    // be reassigned, so the branches use it directly instead of it. A return@let inside leaves
    // this lambda, and with it the whole method, since nothing follows the let.
    weatherBean?.let {
        // each weather widget style has its own layout and fields
        when (myWidgetId) {
            // The smallest set of fields: location name, current condition text and icon, and
            // current temperature. There is no wind, air quality or forecast.
            6040 -> {
                // A null or 0 textColor adds no setTextColor actions, so these views keep the
                // colors they already have.
                if (textColor != null && textColor != 0) {
                    remoteViews.setTextColor(R.id.tv_city, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_start, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_degree, getAppColor(textColor))
                }
                // When district is null or empty, the city is shown instead; a location with a
                // city and a district of "" shows the city. The same district-first rule repeats
                // in 6030/6031, 6025, 6026 and 6041, while 6043 joins city and district instead.
                val isDistrictEmpty = weatherBean.weather.location.district.isNullOrEmpty()
                remoteViews.setTextViewText(
                    R.id.tv_city,
                    if (!isDistrictEmpty) {
                        weatherBean.weather.location.district
                    } else {
                        weatherBean.weather.location.city
                    }
                )
                // getSkyconText turns the realtime condition code into display text, and
                // getSkyconIcon in the next call turns the same code into a drawable ID.
                remoteViews.setTextViewText(
                    R.id.tv_weather_start,
                    SkyconIcon.getSkyconText(weatherBean.weather.realtime.skycon)
                )
                remoteViews.setImageViewResource(
                    R.id.iv_weather_start,
                    SkyconIcon.getSkyconIcon(weatherBean.weather.realtime.skycon)
                )
                // The current temperature is truncated by toInt(), so 18.9 shows as "18°".
                remoteViews.setTextViewText(
                    R.id.tv_degree,
                    "${weatherBean.weather.realtime.temperature.toInt()}°"
                )
            }

            // 6030 and 6031 share this branch. 6031 adds a five-slot forecast row, and the two
            // myWidgetId == 6031 checks below gate that row's extra coloring and content.
            6030, 6031 -> {
                if (textColor != null && textColor != 0) {
                    remoteViews.setTextColor(R.id.tv_city, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_start, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_degree, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_grade, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_temp_highest, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_temp_lowest, getAppColor(textColor))
                    // The forecast-row views are recolored only for 6031, which matches the
                    // 6031-only fill further down.
                    if (myWidgetId == 6031) {
                        remoteViews.setTextColor(R.id.tv_time_1, getAppColor(textColor))
                        remoteViews.setTextColor(R.id.tv_time_2, getAppColor(textColor))
                        remoteViews.setTextColor(R.id.tv_time_3, getAppColor(textColor))
                        remoteViews.setTextColor(R.id.tv_time_4, getAppColor(textColor))
                        remoteViews.setTextColor(R.id.tv_time_5, getAppColor(textColor))
                        remoteViews.setTextColor(R.id.tv_weather_start_1, getAppColor(textColor))
                        remoteViews.setTextColor(R.id.tv_weather_start_2, getAppColor(textColor))
                        remoteViews.setTextColor(R.id.tv_weather_start_3, getAppColor(textColor))
                        remoteViews.setTextColor(R.id.tv_weather_start_4, getAppColor(textColor))
                        remoteViews.setTextColor(R.id.tv_weather_start_5, getAppColor(textColor))
                    }
                }
                val isDistrictEmpty = weatherBean.weather.location.district.isNullOrEmpty()
                // The label comes from resources, followed by ": " and the truncated realtime
                // maximum, so a maximum of 31.7 makes the text end in ": 31°". The minimum below
                // follows the same pattern.
                remoteViews.setTextViewText(
                    R.id.tv_weather_temp_highest,
                    getAppString(R.string.weather_temp_highest) + ": " + weatherBean.weather.realtime.temperature_max.toInt() + "°"
                )
                remoteViews.setTextViewText(
                    R.id.tv_weather_temp_lowest,
                    getAppString(R.string.weather_temp_lowest) + ": " + weatherBean.weather.realtime.temperature_min.toInt() + "°"
                )
                remoteViews.setTextViewText(
                    R.id.tv_city,
                    if (!isDistrictEmpty) {
                        weatherBean.weather.location.district
                    } else {
                        weatherBean.weather.location.city
                    }
                )
                remoteViews.setTextViewText(
                    R.id.tv_weather_start,
                    SkyconIcon.getSkyconText(weatherBean.weather.realtime.skycon)
                )
                remoteViews.setImageViewResource(
                    R.id.iv_weather_start,
                    SkyconIcon.getSkyconIcon(weatherBean.weather.realtime.skycon)
                )
                remoteViews.setTextViewText(
                    R.id.tv_degree,
                    "${weatherBean.weather.realtime.temperature.toInt()}°"
                )
                // The wind text joins three parts with no separators: the direction label that
                // getWindDirectionText derives from direction.value as a Float, then speed.value
                // as it is, then the weather_wind3 string.
                remoteViews.setTextViewText(
                    R.id.tv_weather_wind,
                    SkyconIcon.getWindDirectionText(weatherBean.weather.realtime.direction.value.toFloat()) +
                            weatherBean.weather.realtime.speed.value + getAppString(R.string.weather_wind3)
                )
                // The air-quality description comes from the first daily entry only. This check
                // keeps an empty daily list from throwing IndexOutOfBoundsException, and with no
                // entries tv_grade is left as it was.
                if (weatherBean.weather.daily.item.isNotEmpty()) {
                    remoteViews.setTextViewText(R.id.tv_grade, weatherBean.weather.daily.item[0].aqi.desc)
                }
                if (myWidgetId == 6031) {
                    // size > 6 means at least seven entries, because the highest index read below
                    // is 6. With fewer, the whole forecast row is skipped rather than partly
                    // filled.
                    if (weatherBean.weather.daily.item.size > 6) {
                        // The first label is the tomorrow string resource, while the other four
                        // labels are the weekdays of entries 3 to 6.
                        remoteViews.setTextViewText(R.id.tv_time_1, getAppString(R.string.tomorrow).toString())
                        remoteViews.setTextViewText(R.id.tv_time_2, DateUtils3.getChineseWeekdayOf(weatherBean.weather.daily.item[3].date))
                        remoteViews.setTextViewText(R.id.tv_time_3, DateUtils3.getChineseWeekdayOf(weatherBean.weather.daily.item[4].date))
                        remoteViews.setTextViewText(R.id.tv_time_4, DateUtils3.getChineseWeekdayOf(weatherBean.weather.daily.item[5].date))
                        remoteViews.setTextViewText(R.id.tv_time_5, DateUtils3.getChineseWeekdayOf(weatherBean.weather.daily.item[6].date))

                        // Icons and temperature ranges read entries 2 to 6, one entry per slot in
                        // order.
                        remoteViews.setImageViewResource(R.id.iv_weather_start_1, SkyconIcon.getSkyconIcon(weatherBean.weather.daily.item[2].skycon))
                        remoteViews.setImageViewResource(R.id.iv_weather_start_2, SkyconIcon.getSkyconIcon(weatherBean.weather.daily.item[3].skycon))
                        remoteViews.setImageViewResource(R.id.iv_weather_start_3, SkyconIcon.getSkyconIcon(weatherBean.weather.daily.item[4].skycon))
                        remoteViews.setImageViewResource(R.id.iv_weather_start_4, SkyconIcon.getSkyconIcon(weatherBean.weather.daily.item[5].skycon))
                        remoteViews.setImageViewResource(R.id.iv_weather_start_5, SkyconIcon.getSkyconIcon(weatherBean.weather.daily.item[6].skycon))

                        // The range text is minimum then maximum, both truncated, so 19.4 and 27.9
                        // give "19° ~ 27°".
                        remoteViews.setTextViewText(R.id.tv_weather_start_1, "${weatherBean.weather.daily.item[2].temperature_min.toInt()}° ~ ${weatherBean.weather.daily.item[2].temperature_max.toInt()}°")
                        remoteViews.setTextViewText(R.id.tv_weather_start_2, "${weatherBean.weather.daily.item[3].temperature_min.toInt()}° ~ ${weatherBean.weather.daily.item[3].temperature_max.toInt()}°")
                        remoteViews.setTextViewText(R.id.tv_weather_start_3, "${weatherBean.weather.daily.item[4].temperature_min.toInt()}° ~ ${weatherBean.weather.daily.item[4].temperature_max.toInt()}°")
                        remoteViews.setTextViewText(R.id.tv_weather_start_4, "${weatherBean.weather.daily.item[5].temperature_min.toInt()}° ~ ${weatherBean.weather.daily.item[5].temperature_max.toInt()}°")
                        remoteViews.setTextViewText(R.id.tv_weather_start_5, "${weatherBean.weather.daily.item[6].temperature_min.toInt()}° ~ ${weatherBean.weather.daily.item[6].temperature_max.toInt()}°")
                    }
                }

            }

            // The same fields as 6040, plus wind text and the first day's air-quality description.
            6025 -> {
                if (textColor != null && textColor != 0) {
                    remoteViews.setTextColor(R.id.tv_city, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_start, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_degree, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_grade, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_wind, getAppColor(textColor))
                }
                val isDistrictEmpty = weatherBean.weather.location.district.isNullOrEmpty()
                remoteViews.setTextViewText(
                    R.id.tv_city,
                    (if (!isDistrictEmpty) {
                        weatherBean.weather.location.district
                    } else {
                        weatherBean.weather.location.city
                    }).toString()
                )
                remoteViews.setTextViewText(
                    R.id.tv_weather_start,
                    SkyconIcon.getSkyconText(weatherBean.weather.realtime.skycon)
                )
                remoteViews.setImageViewResource(
                    R.id.iv_weather_start,
                    SkyconIcon.getSkyconIcon(weatherBean.weather.realtime.skycon)
                )
                remoteViews.setTextViewText(
                    R.id.tv_degree,
                    "${weatherBean.weather.realtime.temperature.toInt()}°"
                )
                remoteViews.setTextViewText(
                    R.id.tv_weather_wind,
                    SkyconIcon.getWindDirectionText(weatherBean.weather.realtime.direction.value.toFloat()) +
                            weatherBean.weather.realtime.speed.value + getAppString(R.string.weather_wind3)
                )
                // The same empty-list guard as in 6030/6031, for the same index-0 read.
                if (weatherBean.weather.daily.item.isNotEmpty()) {
                    remoteViews.setTextViewText(R.id.tv_grade, weatherBean.weather.daily.item[0].aqi.desc.toString())
                }
            }

            // Adds humidity and a three-day list to the 6025 fields. Unlike every other branch
            // here, it sets no large condition icon (iv_weather_start).
            6026 -> {
                if (textColor != null && textColor != 0) {
                    remoteViews.setTextColor(R.id.tv_city, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_start, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_degree, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_grade, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_wind, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_humidity, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_week1, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_degree1, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_week2, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_degree2, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_week3, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_degree3, getAppColor(textColor))
                }
                val isDistrictEmpty = weatherBean.weather.location.district.isNullOrEmpty()
                remoteViews.setTextViewText(
                    R.id.tv_city,
                    if (!isDistrictEmpty) {
                        weatherBean.weather.location.district
                    } else {
                        weatherBean.weather.location.city
                    }
                )
                remoteViews.setTextViewText(
                    R.id.tv_weather_start,
                    SkyconIcon.getSkyconText(weatherBean.weather.realtime.skycon)
                )
                if (weatherBean.weather.daily.item.isNotEmpty()) {
                    remoteViews.setTextViewText(R.id.tv_grade, weatherBean.weather.daily.item[0].aqi.desc)
                }
                remoteViews.setTextViewText(
                    R.id.tv_degree,
                    "${weatherBean.weather.realtime.temperature.toInt()}°"
                )
                remoteViews.setTextViewText(
                    R.id.tv_weather_wind,
                    SkyconIcon.getWindDirectionText(weatherBean.weather.realtime.direction.value.toFloat()) +
                            weatherBean.weather.realtime.speed.value + getAppString(R.string.weather_wind3)
                )
                // Humidity is multiplied by 100 and truncated, so a value of 0.634 shows as the
                // label followed by "63%".
                remoteViews.setTextViewText(
                    R.id.tv_weather_humidity,
                    getAppString(R.string.weather_humidity) +
                            "${(weatherBean.weather.realtime.humidity * 100).toInt()}%"
                )
                // The check is size > 4, so at least five entries, although only entries 1 to 3
                // are read. Entry 0 is skipped, so the list starts at the entry after the first.
                if (weatherBean.weather.daily.item.size > 4) {
                    remoteViews.setImageViewResource(R.id.iv_weather_start_1, SkyconIcon.getSkyconIcon(weatherBean.weather.daily.item[1].skycon))
                    remoteViews.setImageViewResource(R.id.iv_weather_start_2, SkyconIcon.getSkyconIcon(weatherBean.weather.daily.item[2].skycon))
                    remoteViews.setImageViewResource(R.id.iv_weather_start_3, SkyconIcon.getSkyconIcon(weatherBean.weather.daily.item[3].skycon))

                    remoteViews.setTextViewText(R.id.tv_weather_week1, DateUtils3.getChineseWeekdayOf(weatherBean.weather.daily.item[1].date))
                    remoteViews.setTextViewText(R.id.tv_weather_week2, DateUtils3.getChineseWeekdayOf(weatherBean.weather.daily.item[2].date))
                    remoteViews.setTextViewText(R.id.tv_weather_week3, DateUtils3.getChineseWeekdayOf(weatherBean.weather.daily.item[3].date))

                    // Each day shows maximum then minimum, truncated, so 30.6 and 21.2 give
                    // "30°/21°".
                    remoteViews.setTextViewText(R.id.tv_weather_degree1, "${weatherBean.weather.daily.item[1].temperature_max.toInt()}°/${weatherBean.weather.daily.item[1].temperature_min.toInt()}°")
                    remoteViews.setTextViewText(R.id.tv_weather_degree2, "${weatherBean.weather.daily.item[2].temperature_max.toInt()}°/${weatherBean.weather.daily.item[2].temperature_min.toInt()}°")
                    remoteViews.setTextViewText(R.id.tv_weather_degree3, "${weatherBean.weather.daily.item[3].temperature_max.toInt()}°/${weatherBean.weather.daily.item[3].temperature_min.toInt()}°")
                }
            }

            // The same as 6040, plus today's range from realtime and the same three-day list that
            // 6026 builds.
            6041 -> {
                if (textColor != null && textColor != 0) {
                    remoteViews.setTextColor(R.id.tv_city, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_start, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_degree, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_degree, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_week1, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_degree1, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_week2, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_degree2, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_week3, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_degree3, getAppColor(textColor))
                }
                val isDistrictEmpty = weatherBean.weather.location.district.isNullOrEmpty()
                remoteViews.setTextViewText(
                    R.id.tv_city,
                    if (!isDistrictEmpty) {
                        weatherBean.weather.location.district
                    } else {
                        weatherBean.weather.location.city
                    }
                )
                remoteViews.setTextViewText(
                    R.id.tv_weather_start,
                    SkyconIcon.getSkyconText(weatherBean.weather.realtime.skycon)
                )
                remoteViews.setImageViewResource(
                    R.id.iv_weather_start,
                    SkyconIcon.getSkyconIcon(weatherBean.weather.realtime.skycon)
                )
                remoteViews.setTextViewText(
                    R.id.tv_degree,
                    "${weatherBean.weather.realtime.temperature.toInt()}°"
                )
                // Today's range comes from the realtime maximum and minimum, in max/min order,
                // separately from the daily entries below.
                remoteViews.setTextViewText(
                    R.id.tv_weather_degree,
                    "${weatherBean.weather.realtime.temperature_max.toInt()}°/${weatherBean.weather.realtime.temperature_min.toInt()}°"
                )
                // The same guard and indices as 6026: at least five entries are needed, and
                // entries 1 to 3 are read.
                if (weatherBean.weather.daily.item.size > 4) {
                    remoteViews.setImageViewResource(R.id.iv_weather_start_1, SkyconIcon.getSkyconIcon(weatherBean.weather.daily.item[1].skycon))
                    remoteViews.setImageViewResource(R.id.iv_weather_start_2, SkyconIcon.getSkyconIcon(weatherBean.weather.daily.item[2].skycon))
                    remoteViews.setImageViewResource(R.id.iv_weather_start_3, SkyconIcon.getSkyconIcon(weatherBean.weather.daily.item[3].skycon))

                    remoteViews.setTextViewText(R.id.tv_weather_week1, DateUtils3.getChineseWeekdayOf(weatherBean.weather.daily.item[1].date))
                    remoteViews.setTextViewText(R.id.tv_weather_week2, DateUtils3.getChineseWeekdayOf(weatherBean.weather.daily.item[2].date))
                    remoteViews.setTextViewText(R.id.tv_weather_week3, DateUtils3.getChineseWeekdayOf(weatherBean.weather.daily.item[3].date))

                    remoteViews.setTextViewText(R.id.tv_weather_degree1, "${weatherBean.weather.daily.item[1].temperature_max.toInt()}°/${weatherBean.weather.daily.item[1].temperature_min.toInt()}°")
                    remoteViews.setTextViewText(R.id.tv_weather_degree2, "${weatherBean.weather.daily.item[2].temperature_max.toInt()}°/${weatherBean.weather.daily.item[2].temperature_min.toInt()}°")
                    remoteViews.setTextViewText(R.id.tv_weather_degree3, "${weatherBean.weather.daily.item[3].temperature_max.toInt()}°/${weatherBean.weather.daily.item[3].temperature_min.toInt()}°")
                }
            }

            // The only branch with a selectable day. A stored tab index picks one of seven days to
            // show large, the strip shows all seven days, the selected slot is highlighted, and a
            // click intent is attached.
            6043 -> {
                // This also recolors the seven strip slots. The highlight step below sets the
                // selected slot's text color afterwards, and because RemoteViews applies actions
                // in the order they were added, the accent color wins for that slot.
                if (textColor != null && textColor != 0) {
                    remoteViews.setTextColor(R.id.tv_week, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_time, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_title, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_sub1, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_sub2, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_degree, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_city, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_temp_highest, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_temp_lowest, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_tab1, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_tab2, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_tab3, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_tab4, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_tab5, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_tab6, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_tab7, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_temp1, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_temp2, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_temp3, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_temp4, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_temp5, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_temp6, getAppColor(textColor))
                    remoteViews.setTextColor(R.id.tv_weather_temp7, getAppColor(textColor))
                }
                // subList(1, 8) needs at least eight daily entries. With fewer, nothing below is
                // written. It skips item[0] and yields exactly seven days, one per
                // tab. toList() copies them out of the sublist view.
                if (weatherBean.weather.daily.item.size < 8) return@let
                val weekItems = weatherBean.weather.daily.item.subList(1, 8).toList()
                // index of the day tab currently selected in the widget
                val weatherTab = getWeatherTab()
                // weekItems holds positions 0 to 6, so the stored tab value is used directly as a
                // position and must lie in 0..6. Tab 0 is the entry right after daily item[0].
                val item = weekItems[weatherTab]
                // The large icon uses the daily icon variant, the same one as the strip, and not
                // the getSkyconIcon used for realtime codes in the other branches.
                remoteViews.setImageViewResource(R.id.iv_weather_start, SkyconIcon.getDailySkyconIcon(item.skycon))
                remoteViews.setTextViewText(R.id.tv_week, DateUtils3.getChineseWeekdayOf(item.date).toString())
                // tv_week gets the weekday and tv_time the short date, both from the same
                // item.date.
                remoteViews.setTextViewText(R.id.tv_time, DateUtils3.formatShortDate(item.date).toString())
                // This shows the selected day's average, not a realtime reading, and the same
                // value appears in that day's strip slot.
                remoteViews.setTextViewText(R.id.tv_degree, "${item.temperature_avg.toInt()}°")
                // Label and value are joined without the ": " used by 6030/6031, so a maximum of
                // 31.7 appends "31°" directly to the label.
                remoteViews.setTextViewText(
                    R.id.tv_weather_temp_highest,
                    getAppString(R.string.weather_temp_highest) + "${item.temperature_max.toInt()}°"
                )
                remoteViews.setTextViewText(
                    R.id.tv_weather_temp_lowest,
                    getAppString(R.string.weather_temp_lowest) + "${item.temperature_min.toInt()}°"
                )
                val isDistrictEmpty = weatherBean.weather.location.district.isNullOrEmpty()
                // When a district exists, the city and district are joined with a comma, city
                // first; otherwise only the city is shown.
                remoteViews.setTextViewText(
                    R.id.tv_city,
                    if (!isDistrictEmpty) {
                        weatherBean.weather.location.city + "," + weatherBean.weather.location.district
                    } else {
                        weatherBean.weather.location.city
                    }
                )
                // The background and captions follow the selected day's condition, not today's
                // realtime one.
                applyBackgroundStyle(remoteViews, item.skycon)
                // This runs after the single-day fields above. The slot views it writes are
                // separate from those, and the highlight below needs them already set.
                fillDailyForecast(remoteViews, weekItems)

                // Maps tab value n to slot n+1. That slot's container gets the white rounded
                // background, its icon gets the blue oval background, and its weekday and
                // temperature text get the color_6372FF accent. Only the selected slot is styled
                // here; nothing in this method restyles the other six.
                when (weatherTab) {
                    1 -> {
                        remoteViews.setInt(R.id.ll_tab2, "setBackgroundResource", R.drawable.shape_radius_white_30)
                        remoteViews.setInt(R.id.iv_weather_start2, "setBackgroundResource", R.drawable.shape_radius_blue_oval)
                        remoteViews.setTextColor(R.id.tv_tab2, getAppColor(R.color.color_6372FF))
                        remoteViews.setTextColor(R.id.tv_weather_temp2, getAppColor(R.color.color_6372FF))
                    }

                    2 -> {
                        remoteViews.setInt(R.id.ll_tab3, "setBackgroundResource", R.drawable.shape_radius_white_30)
                        remoteViews.setInt(R.id.iv_weather_start3, "setBackgroundResource", R.drawable.shape_radius_blue_oval)
                        remoteViews.setTextColor(R.id.tv_tab3, getAppColor(R.color.color_6372FF))
                        remoteViews.setTextColor(R.id.tv_weather_temp3, getAppColor(R.color.color_6372FF))
                    }

                    3 -> {
                        remoteViews.setInt(R.id.ll_tab4, "setBackgroundResource", R.drawable.shape_radius_white_30)
                        remoteViews.setInt(R.id.iv_weather_start4, "setBackgroundResource", R.drawable.shape_radius_blue_oval)
                        remoteViews.setTextColor(R.id.tv_tab4, getAppColor(R.color.color_6372FF))
                        remoteViews.setTextColor(R.id.tv_weather_temp4, getAppColor(R.color.color_6372FF))
                    }

                    4 -> {
                        remoteViews.setInt(R.id.ll_tab5, "setBackgroundResource", R.drawable.shape_radius_white_30)
                        remoteViews.setInt(R.id.iv_weather_start5, "setBackgroundResource", R.drawable.shape_radius_blue_oval)
                        remoteViews.setTextColor(R.id.tv_tab5, getAppColor(R.color.color_6372FF))
                        remoteViews.setTextColor(R.id.tv_weather_temp5, getAppColor(R.color.color_6372FF))
                    }

                    5 -> {
                        remoteViews.setInt(R.id.ll_tab6, "setBackgroundResource", R.drawable.shape_radius_white_30)
                        remoteViews.setInt(R.id.iv_weather_start6, "setBackgroundResource", R.drawable.shape_radius_blue_oval)
                        remoteViews.setTextColor(R.id.tv_tab6, getAppColor(R.color.color_6372FF))
                        remoteViews.setTextColor(R.id.tv_weather_temp6, getAppColor(R.color.color_6372FF))
                    }

                    6 -> {
                        remoteViews.setInt(R.id.ll_tab7, "setBackgroundResource", R.drawable.shape_radius_white_30)
                        remoteViews.setInt(R.id.iv_weather_start7, "setBackgroundResource", R.drawable.shape_radius_blue_oval)
                        remoteViews.setTextColor(R.id.tv_tab7, getAppColor(R.color.color_6372FF))
                        remoteViews.setTextColor(R.id.tv_weather_temp7, getAppColor(R.color.color_6372FF))
                    }

                    else -> {
                        // Any value other than 1 to 6, including 0, highlights slot 1 and also
                        // makes tv_today visible. This is the only place that touches tv_today.
                        remoteViews.setViewVisibility(R.id.tv_today, View.VISIBLE)
                        remoteViews.setInt(R.id.ll_tab1, "setBackgroundResource", R.drawable.shape_radius_white_30)
                        remoteViews.setInt(R.id.iv_weather_start1, "setBackgroundResource", R.drawable.shape_radius_blue_oval)
                        remoteViews.setTextColor(R.id.tv_tab1, getAppColor(R.color.color_6372FF))
                        remoteViews.setTextColor(R.id.tv_weather_temp1, getAppColor(R.color.color_6372FF))
                    }
                }
                // Reached only for 6043 when the daily list had at least eight entries, because
                // the early return@let skips it otherwise. The intent is built from myWidgetId,
                // appWidgetId and insertId and is attached to ll_view.
                remoteViews.setOnClickPendingIntent(
                    R.id.ll_view,
                    createWidgetPendingIntent(myWidgetId, appWidgetId, insertId)
                )
            }
        }
    }
}
}
