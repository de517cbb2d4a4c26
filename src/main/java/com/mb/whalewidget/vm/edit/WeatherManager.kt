/*
 * Fills an already-inflated widget layout with weather data and text colours, choosing the layout
 * by a numeric widget id. The weather comes from the weatherBean argument, or, when that is null,
 * from the record that getWeatherById returns for the same id. Each branch finds its views, writes
 * city, sky condition, temperatures and forecast cells when data is present, and then applies
 * textColor. Branch 6043 also builds a seven-day tab strip. Its local functions and click handlers
 * share the toWeekList and the view lists, so tapping a tab rewrites the left-hand detail panel
 * and moves the highlight.
 */
package com.mb.whalewidget.vm.edit

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.WeatherBean
import com.mb.whalewidget.dao.getWeatherById
import com.mb.whalewidget.ext.getAppString
import app.ads.DateUtils3
import app.ads.DensityUtil
import app.ads.SkyconIcon
import app.ads.ViewUtils
import app.ads.click

/**
 * 绑定小组件布局
 */
fun bindWidget(
    widgetId: Int,
    view: View,
    bgColor: String,
    textColor: Int,
    weatherBean: WeatherBean? = null,
    toType: Int?
) {
    // Dispatches on widgetId, and an id with no branch leaves the view untouched. bgColor is
    // compared only against the literal strings "-3" and "-2", and most branches skip the data
    // fill for those. textColor is passed to ViewUtils.setTextColor. toType is read only in branch
    // 6043, where the value 1 selects the larger sizes. Every branch reads views by id from the
    // same view, so the layout given must be the one that matches the widgetId.
    when (widgetId) {

        // This layout shows the current conditions plus three daily forecast cells, each with a
        // label, an icon and a min/max text.
        6041 -> {
            // Each `?: return` leaves bindWidget entirely, not just this branch. If any one of
            // these views is missing, no text and no colour is applied to any of them.
            val tvCity = view.findViewById<TextView>(R.id.tv_city) ?: return
            val tvSkycon = view.findViewById<TextView>(R.id.tv_weather_start) ?: return
            val tvDegree = view.findViewById<TextView>(R.id.tv_degree) ?: return
            val ivSkycon = view.findViewById<ImageView>(R.id.iv_weather_start) ?: return
            val tvHighLow = view.findViewById<TextView>(R.id.tv_weather_degree) ?: return
            val tvWeek1 = view.findViewById<TextView>(R.id.tv_weather_week1) ?: return
            val tvHighLow1 = view.findViewById<TextView>(R.id.tv_weather_degree1) ?: return
            val ivSkycon1 = view.findViewById<ImageView>(R.id.iv_weather_start_1) ?: return
            val tvWeek2 = view.findViewById<TextView>(R.id.tv_weather_week2) ?: return
            val tvHighLow2 = view.findViewById<TextView>(R.id.tv_weather_degree2) ?: return
            val ivSkycon2 = view.findViewById<ImageView>(R.id.iv_weather_start_2) ?: return
            val tvWeek3 = view.findViewById<TextView>(R.id.tv_weather_week3) ?: return
            val tvHighLow3 = view.findViewById<TextView>(R.id.tv_weather_degree3) ?: return
            val ivSkycon3 = view.findViewById<ImageView>(R.id.iv_weather_start_3) ?: return
            // The data is filled only when bgColor is neither "-3" nor "-2". For those two values
            // the views keep whatever text and images the layout already has, but the text colours
            // below are still applied.
            if (bgColor != "-3" && bgColor != "-2") {
                // The store is queried even when weatherBean is given. Its result is used only
                // when weatherBean is null.
                val bean = getWeatherById(widgetId)
                // The caller's weatherBean wins whenever it is non-null. The stored record's
                // weather is the fallback. If both are null, weather is null and nothing is
                // written.
                val weather = if (weatherBean == null && bean != null) bean.weather else weatherBean
                if (weather != null) {
                    // toInt() truncates toward zero. For example, 23.7 shows as "23°" and -2.6
                    // shows as "-2°".
                    tvDegree.text = "${weather.realtime.temperature.toInt()}°"

                    // The district is shown when it has text. A null or empty district falls back
                    // to the city, so a location with city "A" and district "" shows "A".
                    tvCity.text = "${
                        if (weather.location.district.isNullOrEmpty()) {
                            weather.location.city
                        } else {
                            weather.location.district
                        }
                    }"

                    tvSkycon.text = "${SkyconIcon.getSkyconText(weather.realtime.skycon)}"

                    ivSkycon.setImageResource(SkyconIcon.getSkyconIcon(weather.realtime.skycon))

                    // The realtime line puts the maximum first, as "max°/min°". For example, max
                    // 30.2 and min 18.9 give "30°/18°".
                    tvHighLow.text =
                        "${weather.realtime.temperature_max.toInt()}°/${weather.realtime.temperature_min.toInt()}°"
                    // The guard needs at least five daily items, although only indices 1, 2 and 3
                    // are read. With four or fewer items, the three forecast cells keep their
                    // layout defaults.
                    if (weather.daily.item.size > 4) {
                        ivSkycon1.setImageResource(SkyconIcon.getSkyconIcon(weather.daily.item[1].skycon))
                        ivSkycon2.setImageResource(SkyconIcon.getSkyconIcon(weather.daily.item[2].skycon))
                        ivSkycon3.setImageResource(SkyconIcon.getSkyconIcon(weather.daily.item[3].skycon))

                        // The first two cells take fixed labels from string resources. Only the
                        // third cell derives its label from its item's date.
                        tvWeek1.text = "${getAppString(R.string.today)}"
                        tvWeek2.text = "${getAppString(R.string.tomorrow)}"
                        tvWeek3.text = "${DateUtils3.getChineseWeekdayOf(weather.daily.item[3].date)}"

                        // The forecast cells print the minimum first, as "min°/max°". This is the
                        // reverse of the realtime line above.
                        tvHighLow1.text =
                            "${weather.daily.item[1].temperature_min.toInt()}°/${weather.daily.item[1].temperature_max.toInt()}°"
                        tvHighLow2.text =
                            "${weather.daily.item[2].temperature_min.toInt()}°/${weather.daily.item[2].temperature_max.toInt()}°"
                        tvHighLow3.text =
                            "${weather.daily.item[3].temperature_min.toInt()}°/${weather.daily.item[3].temperature_max.toInt()}°"
                    }
                }
            }
            // The colours are applied on every call that reaches this point, whether or not
            // weather data was found.
            ViewUtils.setTextColor(tvDegree, textColor)
            ViewUtils.setTextColor(tvCity, textColor)
            ViewUtils.setTextColor(tvSkycon, textColor)
            ViewUtils.setTextColor(tvHighLow, textColor)
            ViewUtils.setTextColor(tvWeek1, textColor)
            ViewUtils.setTextColor(tvHighLow1, textColor)
            ViewUtils.setTextColor(tvWeek2, textColor)
            ViewUtils.setTextColor(tvHighLow2, textColor)
            ViewUtils.setTextColor(tvWeek3, textColor)
            ViewUtils.setTextColor(tvHighLow3, textColor)
        }
        // This layout shows the current conditions, an AQI description, today's high and low, and
        // five forecast cells. Each forecast cell has a time label, an icon and a temperature
        // range.
        6031 -> {
            val tvCity = view.findViewById<TextView>(R.id.tv_city) ?: return
            val tvSkycon = view.findViewById<TextView>(R.id.tv_weather_start) ?: return
            val tvDegree = view.findViewById<TextView>(R.id.tv_degree) ?: return
            val tvGrade = view.findViewById<TextView>(R.id.tv_grade) ?: return
            val tvHigh = view.findViewById<TextView>(R.id.tv_weather_temp_highest) ?: return
            val tvLow = view.findViewById<TextView>(R.id.tv_weather_temp_lowest) ?: return
            val ivSkycon = view.findViewById<ImageView>(R.id.iv_weather_start) ?: return
            val tvTime1 = view.findViewById<TextView>(R.id.tv_time_1) ?: return
            val ivSkycon1 = view.findViewById<ImageView>(R.id.iv_weather_start_1) ?: return
            val tvSkycon1 = view.findViewById<TextView>(R.id.tv_weather_start_1) ?: return
            val tvTime2 = view.findViewById<TextView>(R.id.tv_time_2) ?: return
            val ivSkycon2 = view.findViewById<ImageView>(R.id.iv_weather_start_2) ?: return
            val tvSkycon2 = view.findViewById<TextView>(R.id.tv_weather_start_2) ?: return
            val tvTime3 = view.findViewById<TextView>(R.id.tv_time_3) ?: return
            val ivSkycon3 = view.findViewById<ImageView>(R.id.iv_weather_start_3) ?: return
            val tvSkycon3 = view.findViewById<TextView>(R.id.tv_weather_start_3) ?: return

            val tvTime4 = view.findViewById<TextView>(R.id.tv_time_4) ?: return
            val ivSkycon4 = view.findViewById<ImageView>(R.id.iv_weather_start_4) ?: return
            val tvSkycon4 = view.findViewById<TextView>(R.id.tv_weather_start_4) ?: return


            val tvTime5 = view.findViewById<TextView>(R.id.tv_time_5) ?: return
            val ivSkycon5 = view.findViewById<ImageView>(R.id.iv_weather_start_5) ?: return
            val tvSkycon5 = view.findViewById<TextView>(R.id.tv_weather_start_5) ?: return

            // This uses the same bgColor gate and the same weatherBean-over-store choice as branch
            // 6041.
            if (bgColor != "-3" && bgColor != "-2") {
                val bean = getWeatherById(widgetId)
                val weather = if (weatherBean == null && bean != null) bean.weather else weatherBean

                if (weather != null) {
                    tvDegree.text = "${weather.realtime.temperature.toInt()}°"

                    tvCity.text = "${
                        if (weather.location.district.isNullOrEmpty()) {
                            weather.location.city
                        } else {
                            weather.location.district
                        }
                    }"

                    tvSkycon.text = "${SkyconIcon.getSkyconText(weather.realtime.skycon)}"

                    ivSkycon.setImageResource(SkyconIcon.getSkyconIcon(weather.realtime.skycon))

                    // The AQI description comes from the first daily item. It is guarded by
                    // isNotEmpty, so an empty daily list leaves tv_grade unchanged.
                    if (weather.daily.item.isNotEmpty()) {
                        tvGrade.text = "${weather.daily.item[0].aqi.desc}"
                    }

                    // The label is a string resource followed by ": " and the truncated value. For
                    // example, a max of 31.8 gives "<label>: 31°".
                    tvHigh.text =
                        "${
                            getAppString(R.string.weather_temp_highest)
                        }: ${weather.realtime.temperature_max.toInt()}°"

                    tvLow.text =
                        "${
                            getAppString(R.string.weather_temp_lowest)
                        }: ${weather.realtime.temperature_min.toInt()}°"

                    // The guard needs at least seven items, because indices 2 through 6 feed the
                    // five cells. Item 0 and item 1 are not used for the forecast cells.
                    if (weather.daily.item.size > 6) {
                        // The first cell gets a fixed resource label. Cells two to five get
                        // DateUtils3.getChineseWeekdayOf applied to their item's date.
                        tvTime1.text = "${getAppString(R.string.tomorrow)}"
                        ivSkycon1.setImageResource(SkyconIcon.getSkyconIcon(weather.daily.item[2].skycon))
                        tvTime2.text = "${DateUtils3.getChineseWeekdayOf(weather.daily.item[3].date)}"
                        ivSkycon2.setImageResource(SkyconIcon.getSkyconIcon(weather.daily.item[3].skycon))
                        tvTime3.text = "${DateUtils3.getChineseWeekdayOf(weather.daily.item[4].date)}"
                        ivSkycon3.setImageResource(SkyconIcon.getSkyconIcon(weather.daily.item[4].skycon))
                        tvTime4.text = "${DateUtils3.getChineseWeekdayOf(weather.daily.item[5].date)}"
                        ivSkycon4.setImageResource(SkyconIcon.getSkyconIcon(weather.daily.item[5].skycon))
                        tvTime5.text = "${DateUtils3.getChineseWeekdayOf(weather.daily.item[6].date)}"
                        ivSkycon5.setImageResource(SkyconIcon.getSkyconIcon(weather.daily.item[6].skycon))
                        // The range is written as "min° ~ max°". For example, a min of 12.4 and a
                        // max of 20.9 give "12° ~ 20°".
                        tvSkycon1.text =
                            "${weather.daily.item[2].temperature_min.toInt()}° ~ ${
                                weather.daily.item[2].temperature_max.toInt()
                            }°"

                        tvSkycon2.text =
                            "${weather.daily.item[3].temperature_min.toInt()}° ~ ${
                                weather.daily.item[3].temperature_max.toInt()
                            }°"

                        tvSkycon3.text =
                            "${weather.daily.item[4].temperature_min.toInt()}° ~ ${
                                weather.daily.item[4].temperature_max.toInt()
                            }°"

                        tvSkycon4.text =
                            "${weather.daily.item[5].temperature_min.toInt()}° ~ ${
                                weather.daily.item[5].temperature_max.toInt()
                            }°"

                        tvSkycon5.text =
                            "${weather.daily.item[6].temperature_min.toInt()}° ~ ${
                                weather.daily.item[6].temperature_max.toInt()
                            }°"
                    }
                }
            }

            // The colour is applied to every text view in this branch, including all five forecast
            // cells, regardless of whether data was written.
            ViewUtils.setTextColor(tvDegree, textColor)
            ViewUtils.setTextColor(tvCity, textColor)
            ViewUtils.setTextColor(tvSkycon, textColor)
            ViewUtils.setTextColor(tvGrade, textColor)
            ViewUtils.setTextColor(tvHigh, textColor)
            ViewUtils.setTextColor(tvLow, textColor)

            ViewUtils.setTextColor(tvTime1, textColor)
            ViewUtils.setTextColor(tvSkycon1, textColor)
            ViewUtils.setTextColor(tvTime2, textColor)
            ViewUtils.setTextColor(tvSkycon2, textColor)

            ViewUtils.setTextColor(tvTime3, textColor)
            ViewUtils.setTextColor(tvSkycon3, textColor)

            ViewUtils.setTextColor(tvTime4, textColor)
            ViewUtils.setTextColor(tvSkycon4, textColor)

            ViewUtils.setTextColor(tvTime5, textColor)
            ViewUtils.setTextColor(tvSkycon5, textColor)

        }

        // This is the header of the 6031 layout without the forecast strip: current temperature,
        // city, sky text and icon, AQI, high and low.
        6030 -> {
            val tvCity = view.findViewById<TextView>(R.id.tv_city) ?: return
            val tvSkycon = view.findViewById<TextView>(R.id.tv_weather_start) ?: return
            val tvDegree = view.findViewById<TextView>(R.id.tv_degree) ?: return
            val tvGrade = view.findViewById<TextView>(R.id.tv_grade) ?: return
            val tvHigh = view.findViewById<TextView>(R.id.tv_weather_temp_highest) ?: return
            val tvLow = view.findViewById<TextView>(R.id.tv_weather_temp_lowest) ?: return
            val ivSkycon = view.findViewById<ImageView>(R.id.iv_weather_start) ?: return
            if (bgColor != "-3" && bgColor != "-2") {
                val bean = getWeatherById(widgetId)
                val weather = if (weatherBean == null && bean != null) bean.weather else weatherBean

                if (weather != null) {
                    tvDegree.text = "${weather.realtime.temperature.toInt()}°"

                    tvCity.text = "${
                        if (weather.location.district.isNullOrEmpty()) {
                            weather.location.city
                        } else {
                            weather.location.district
                        }
                    }"

                    tvSkycon.text = "${SkyconIcon.getSkyconText(weather.realtime.skycon)}"

                    ivSkycon.setImageResource(SkyconIcon.getSkyconIcon(weather.realtime.skycon))

                    // The same isNotEmpty guard as in 6031 applies, so the AQI text comes from
                    // item 0 only when the daily list has at least one entry.
                    if (weather.daily.item.isNotEmpty()) {
                        tvGrade.text = "${weather.daily.item[0].aqi.desc}"
                    }

                    tvHigh.text = "${getAppString(R.string.weather_temp_highest)}: ${weather.realtime.temperature_max.toInt()}°"

                    tvLow.text = "${getAppString(R.string.weather_temp_lowest)}: ${weather.realtime.temperature_min.toInt()}°"
                }
            }
            ViewUtils.setTextColor(tvDegree, textColor)
            ViewUtils.setTextColor(tvCity, textColor)
            ViewUtils.setTextColor(tvSkycon, textColor)
            ViewUtils.setTextColor(tvGrade, textColor)
            ViewUtils.setTextColor(tvHigh, textColor)
            ViewUtils.setTextColor(tvLow, textColor)


        }
        // This is the smallest layout: city, sky text, sky icon and current temperature. The image
        // view is found but is not part of the `?: return` checks.
        6040 -> {
            val tvCity = view.findViewById<TextView>(R.id.tv_city) ?: return
            val tvSkycon = view.findViewById<TextView>(R.id.tv_weather_start) ?: return
            val tvHight = view.findViewById<TextView>(R.id.tv_degree) ?: return
            val ivWeatherStart = view.findViewById<ImageView>(R.id.iv_weather_start)

            if (bgColor != "-3" && bgColor != "-2") {
                val bean = getWeatherById(widgetId)
                val weather = if (weatherBean == null && bean != null) bean.weather else weatherBean
                if (weather != null) {
                    tvCity.text = "${
                        if (weather.location.district.isNullOrEmpty()) {
                            weather.location.city
                        } else {
                            weather.location.district
                        }
                    }"

                    tvSkycon.text = "${SkyconIcon.getSkyconText(weather.realtime.skycon)}"

                    ivWeatherStart.setImageResource(SkyconIcon.getSkyconIcon(weather.realtime.skycon))

                    // Despite its name, tvHight receives the current temperature, not the daily
                    // maximum.
                    tvHight.text = "${weather.realtime.temperature.toInt()}°"
                }
            }
            ViewUtils.setTextColor(tvCity, textColor)
            ViewUtils.setTextColor(tvSkycon, textColor)
            ViewUtils.setTextColor(tvHight, textColor)
        }

        // Here the views are gathered as nullable values and checked together. A missing view
        // skips the fill and the colouring for this branch, instead of returning from the
        // function.
        6025 -> {
            val tvDegree = view.findViewById<TextView>(R.id.tv_degree)
            val tvCity = view.findViewById<TextView>(R.id.tv_city)
            val tvSkycon = view.findViewById<TextView>(R.id.tv_weather_start)
            val tvWind = view.findViewById<TextView>(R.id.tv_weather_wind)
            val tvAqi = view.findViewById<TextView>(R.id.tv_grade)
            val ivWeatherStart = view.findViewById<ImageView>(R.id.iv_weather_start)
            if (tvCity != null && tvSkycon != null && tvDegree != null && tvWind != null && tvAqi != null && ivWeatherStart != null) {
                if (bgColor != "-3" && bgColor != "-2") {
                    val bean = getWeatherById(widgetId)
                    val weather = if (weatherBean == null && bean != null) bean.weather else weatherBean
                    if (weather != null) {
                        tvCity.text = "${
                            if (weather.location.district.isNullOrEmpty()) {
                                weather.location.city
                            } else {
                                weather.location.district
                            }
                        }"

                        tvSkycon.text = "${SkyconIcon.getSkyconText(weather.realtime.skycon)}"

                        tvDegree.text = "${weather.realtime.temperature.toInt()}°"

                        // The wind text is the raw realtime speed value followed by a string
                        // resource, with no unit conversion or rounding applied here.
                        tvWind.text = "${weather.realtime.speed.value}${
                            getAppString(R.string.weather_wind3)
                        }"

                        // The icon is set after the texts. Only ivWeatherStart is left uncoloured,
                        // since colours apply to text views.
                        ivWeatherStart.setImageResource(SkyconIcon.getSkyconIcon(weather.realtime.skycon))

                        // The AQI comes from item 0 of the daily list, guarded by isNotEmpty.
                        if (weather.daily.item.isNotEmpty()) {
                            tvAqi.text = "${weather.daily.item[0].aqi.desc}"
                        }
                    }
                }
                ViewUtils.setTextColor(tvCity, textColor)
                ViewUtils.setTextColor(tvSkycon, textColor)
                ViewUtils.setTextColor(tvDegree, textColor)
                ViewUtils.setTextColor(tvWind, textColor)
                ViewUtils.setTextColor(tvAqi, textColor)

            }
        }
        // This layout shows current temperature, city, sky text, AQI, wind and humidity, followed
        // by three dated forecast cells.
        6026 -> {
            val tvCity = view.findViewById<TextView>(R.id.tv_city) ?: return
            val tvSkycon = view.findViewById<TextView>(R.id.tv_weather_start) ?: return
            val tvHight = view.findViewById<TextView>(R.id.tv_degree) ?: return
            val tvGrade = view.findViewById<TextView>(R.id.tv_grade) ?: return
            val tvWind = view.findViewById<TextView>(R.id.tv_weather_wind) ?: return
            val tvHumidity = view.findViewById<TextView>(R.id.tv_weather_humidity) ?: return
            val tvWeek1 = view.findViewById<TextView>(R.id.tv_weather_week1) ?: return
            val tvMin1 = view.findViewById<TextView>(R.id.tv_weather_degree1) ?: return
            val ivSkycon1 = view.findViewById<ImageView>(R.id.iv_weather_start_1) ?: return
            val tvWeek2 = view.findViewById<TextView>(R.id.tv_weather_week2) ?: return
            val tvMin2 = view.findViewById<TextView>(R.id.tv_weather_degree2) ?: return
            val ivSkycon2 = view.findViewById<ImageView>(R.id.iv_weather_start_2) ?: return
            val tvWeek3 = view.findViewById<TextView>(R.id.tv_weather_week3) ?: return
            val tvMin3 = view.findViewById<TextView>(R.id.tv_weather_degree3) ?: return
            val ivSkycon3 = view.findViewById<ImageView>(R.id.iv_weather_start_3) ?: return
            // Unlike the other gated branches, only "-2" suppresses the data fill here. A bgColor
            // of "-3" still fills the views.
            if (bgColor != "-2") {
                val bean = getWeatherById(widgetId)
                val weather = if (weatherBean == null && bean != null) bean.weather else weatherBean
                if (weather != null) {

                    // The current temperature is truncated, for example 19.9 becomes "19°". The
                    // field name tvHight does not reflect its content.
                    tvHight.text = "${weather.realtime.temperature.toInt()}°"

                    tvCity.text = "${
                        if (weather.location.district.isNullOrEmpty()) {
                            weather.location.city
                        } else {
                            weather.location.district
                        }
                    }"

                    tvSkycon.text = "${SkyconIcon.getSkyconText(weather.realtime.skycon)}"

                    // This layout takes its AQI from the second daily item (index 1), so it needs
                    // at least two items. Other branches use item 0.
                    if (weather.daily.item.size > 1) {
                        tvGrade.text = "${weather.daily.item[1].aqi.desc}"
                    }

                    // The text is formed by concatenation: the direction text from
                    // SkyconIcon.getWindDirectionText, with the direction value converted to
                    // Float, then the speed value, then the wind string resource.
                    tvWind.text = "${SkyconIcon.getWindDirectionText(weather.realtime.direction.value.toFloat())}${weather.realtime.speed.value}${
                        getAppString(R.string.weather_wind3)
                    }"

                    // The humidity is treated as a fraction and scaled by 100, then truncated. For
                    // example, 0.655 gives 65.5, which becomes "65%", and 0.8 gives "80%".
                    tvHumidity.text = "${
                        getAppString(R.string.weather_humidity)
                    }${(weather.realtime.humidity * 100).toInt()}%"

                    // As in 6041, five or more items are required, but only indices 1 to 3 are
                    // displayed.
                    if (weather.daily.item.size > 4) {
                        ivSkycon1.setImageResource(SkyconIcon.getSkyconIcon(weather.daily.item[1].skycon))

                        ivSkycon2.setImageResource(SkyconIcon.getSkyconIcon(weather.daily.item[2].skycon))

                        ivSkycon3.setImageResource(SkyconIcon.getSkyconIcon(weather.daily.item[3].skycon))

                        // All three labels here are derived from the item dates through
                        // DateUtils3.getChineseWeekdayOf, with no fixed today or tomorrow strings.
                        tvWeek1.text = "${DateUtils3.getChineseWeekdayOf(weather.daily.item[1].date)}"

                        tvWeek2.text = "${DateUtils3.getChineseWeekdayOf(weather.daily.item[2].date)}"

                        tvWeek3.text = "${DateUtils3.getChineseWeekdayOf(weather.daily.item[3].date)}"

                        // The ranges are written as "min°/max°". For example, item 1 with min 8.3
                        // and max 15.7 shows "8°/15°".
                        tvMin1.text = "${weather.daily.item[1].temperature_min.toInt()}°/${
                            weather.daily.item[1].temperature_max.toInt()
                        }°"
                        tvMin2.text = "${weather.daily.item[2].temperature_min.toInt()}°/${
                            weather.daily.item[2].temperature_max.toInt()
                        }°"
                        tvMin3.text = "${weather.daily.item[3].temperature_min.toInt()}°/${
                            weather.daily.item[3].temperature_max.toInt()
                        }°"

                    }
                }
            }
            // The colours cover the header and all three forecast cells, and run whether or not
            // data was written.
            ViewUtils.setTextColor(tvCity, textColor)
            ViewUtils.setTextColor(tvSkycon, textColor)
            ViewUtils.setTextColor(tvHight, textColor)
            ViewUtils.setTextColor(tvGrade, textColor)
            ViewUtils.setTextColor(tvWind, textColor)
            ViewUtils.setTextColor(tvHumidity, textColor)

            ViewUtils.setTextColor(tvWeek1, textColor)
            ViewUtils.setTextColor(tvMin1, textColor)
            ViewUtils.setTextColor(tvWeek2, textColor)
            ViewUtils.setTextColor(tvMin2, textColor)
            ViewUtils.setTextColor(tvWeek3, textColor)
            ViewUtils.setTextColor(tvMin3, textColor)

        }

        // This interactive layout has a left detail panel and seven tappable day tabs. Each tab
        // has a container, a weekday text, an icon and an average temperature. The views are
        // looked up as nullable values and validated together below, rather than with early
        // returns.
        6043 -> {
            val ivSkycon = view.findViewById<ImageView>(R.id.iv_weather_start)
            val ivMainBg = view.findViewById<ImageView>(R.id.iv_main_bg)
            val tvWeek = view.findViewById<TextView>(R.id.tv_week)
            val tvWeek2 = view.findViewById<TextView>(R.id.tv_today)
            val tvTime = view.findViewById<TextView>(R.id.tv_time)
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            val tvSub1 = view.findViewById<TextView>(R.id.tv_sub1)
            val tvSub2 = view.findViewById<TextView>(R.id.tv_sub2)
            val tvTemp = view.findViewById<TextView>(R.id.tv_degree)
            val tvCity = view.findViewById<TextView>(R.id.tv_city)
            val tvHigh = view.findViewById<TextView>(R.id.tv_weather_temp_highest)
            val tvLow = view.findViewById<TextView>(R.id.tv_weather_temp_lowest)

            val llTab1 = view.findViewById<LinearLayout>(R.id.ll_tab1)
            val llTab2 = view.findViewById<LinearLayout>(R.id.ll_tab2)
            val llTab3 = view.findViewById<LinearLayout>(R.id.ll_tab3)
            val llTab4 = view.findViewById<LinearLayout>(R.id.ll_tab4)
            val llTab5 = view.findViewById<LinearLayout>(R.id.ll_tab5)
            val llTab6 = view.findViewById<LinearLayout>(R.id.ll_tab6)
            val llTab7 = view.findViewById<LinearLayout>(R.id.ll_tab7)

            val tvTab1 = view.findViewById<TextView>(R.id.tv_tab1)
            val tvTab2 = view.findViewById<TextView>(R.id.tv_tab2)
            val tvTab3 = view.findViewById<TextView>(R.id.tv_tab3)
            val tvTab4 = view.findViewById<TextView>(R.id.tv_tab4)
            val tvTab5 = view.findViewById<TextView>(R.id.tv_tab5)
            val tvTab6 = view.findViewById<TextView>(R.id.tv_tab6)
            val tvTab7 = view.findViewById<TextView>(R.id.tv_tab7)

            val ivSkycon1 = view.findViewById<ImageView>(R.id.iv_weather_start1)
            val ivSkycon2 = view.findViewById<ImageView>(R.id.iv_weather_start2)
            val ivSkycon3 = view.findViewById<ImageView>(R.id.iv_weather_start3)
            val ivSkycon4 = view.findViewById<ImageView>(R.id.iv_weather_start4)
            val ivSkycon5 = view.findViewById<ImageView>(R.id.iv_weather_start5)
            val ivSkycon6 = view.findViewById<ImageView>(R.id.iv_weather_start6)
            val ivSkycon7 = view.findViewById<ImageView>(R.id.iv_weather_start7)

            val tvtemp1 = view.findViewById<TextView>(R.id.tv_weather_temp1)
            val tvtemp2 = view.findViewById<TextView>(R.id.tv_weather_temp2)
            val tvtemp3 = view.findViewById<TextView>(R.id.tv_weather_temp3)
            val tvtemp4 = view.findViewById<TextView>(R.id.tv_weather_temp4)
            val tvtemp5 = view.findViewById<TextView>(R.id.tv_weather_temp5)
            val tvtemp6 = view.findViewById<TextView>(R.id.tv_weather_temp6)
            val tvtemp7 = view.findViewById<TextView>(R.id.tv_weather_temp7)

            // The data fill, the text sizing and the tab wiring all run only when every one of
            // these views exists. The colour block at the end of the branch sits outside this
            // check and always runs.
            if (
                ViewUtils.allNotNull(
                    ivMainBg,

                    ivSkycon,
                    tvWeek,
                    tvWeek2,
                    tvTime,
                    tvTitle,
                    tvSub1,
                    tvSub2,
                    tvTemp,
                    tvCity,
                    tvHigh,
                    tvLow,

                    llTab1,
                    llTab2,
                    llTab3,
                    llTab4,
                    llTab5,
                    llTab6,
                    llTab7,

                    tvTab1,
                    tvTab2,
                    tvTab3,
                    tvTab4,
                    tvTab5,
                    tvTab6,
                    tvTab7,

                    ivSkycon1,
                    ivSkycon2,
                    ivSkycon3,
                    ivSkycon4,
                    ivSkycon5,
                    ivSkycon6,
                    ivSkycon7,

                    tvtemp1,
                    tvtemp2,
                    tvtemp3,
                    tvtemp4,
                    tvtemp5,
                    tvtemp6,
                    tvtemp7,
                )
            ) {

                // The four lists are index-aligned. Position i in each list belongs to tab i + 1,
                // and all four must keep the same order and the same length of seven.
                val mLTabList = listOf(
                    llTab1,
                    llTab2,
                    llTab3,
                    llTab4,
                    llTab5,
                    llTab6,
                    llTab7,
                )
                val mIvList = listOf(
                    ivSkycon1,
                    ivSkycon2,
                    ivSkycon3,
                    ivSkycon4,
                    ivSkycon5,
                    ivSkycon6,
                    ivSkycon7,
                )
                val mTvTabList = listOf(
                    tvTab1,
                    tvTab2,
                    tvTab3,
                    tvTab4,
                    tvTab5,
                    tvTab6,
                    tvTab7,
                )
                val mTvList = listOf(
                    tvtemp1,
                    tvtemp2,
                    tvtemp3,
                    tvtemp4,
                    tvtemp5,
                    tvtemp6,
                    tvtemp7,
                )

                // This list holds the seven days shown on the tabs. It stays empty when the
                // forecast is too short, and then every tab tap does nothing to the left panel.
                val toWeekList = ArrayList<WeatherBean.Daily.Item>()

                // No bgColor check applies in this branch. The data is filled whenever weather is
                // available from the argument or from the store.
                val bean = getWeatherById(widgetId)

                val weather = if (weatherBean == null && bean != null) bean.weather else weatherBean

                if (weather != null) {
                    // Both names are shown here when a district exists. For example, city "A" with
                    // district "B" gives "A,B", and an empty district gives just "A".
                    tvCity.text = if (weather.location.district.isNullOrEmpty()) {
                        "${weather.location.city}"
                    } else {
                        "${weather.location.city},${weather.location.district}"
                    }

                    // The realtime icon, temperature and high/low are written first. If a full
                    // week of forecast exists, the block below overwrites them with day 0 of
                    // toWeekList.
                    ivSkycon.setImageResource(SkyconIcon.getSkyconIcon(weather.realtime.skycon))

                    tvTemp.text = "${weather.realtime.temperature.toInt()}°"

                    tvHigh.text = "${
                        getAppString(R.string.weather_temp_highest)
                    } ${weather.realtime.temperature_max.toInt()}°"

                    tvLow.text = "${
                        getAppString(R.string.weather_temp_lowest)
                    } ${weather.realtime.temperature_min.toInt()}°"


                    // The guard needs at least eight items. subList(1, 8) copies indices 1 through
                    // 7, which is exactly seven entries, one per tab. Item 0 is never shown on a
                    // tab.
                    if(weather.daily.item.size > 7){
                        toWeekList.clear()
                        toWeekList.addAll(
                            weather.daily.item.subList(1, 8).toList()
                        )

                        // Tab i receives day i's weekday label, its icon from getDailySkyconIcon
                        // (not getSkyconIcon) and its average temperature, truncated, so 17.6
                        // gives "17°".
                        for (index in toWeekList.indices) {
                            val item = toWeekList[index]
                            mTvTabList[index].text = "${DateUtils3.getChineseWeekdayOf(item.date)}"
                            mIvList[index].setImageResource(SkyconIcon.getDailySkyconIcon(item.skycon))
                            mTvList[index].text = "${item.temperature_avg.toInt()}°"
                        }
                    }

                    // This shows the first tab's day in the left panel and makes tv_today visible.
                    // It matches the initial selection of tab 1 made further down.
                    if (toWeekList.isNotEmpty()) {
                    val dailyItem = toWeekList[0]
                    ViewUtils.show(tvWeek2)
                    tvTime.text = "${DateUtils3.formatShortDate(dailyItem.date)}"
                    tvWeek.text = "${DateUtils3.getChineseWeekdayOf(dailyItem.date)}"
                    ivSkycon.setImageResource(SkyconIcon.getDailySkyconIcon(dailyItem.skycon))
                    tvTemp.text = "${dailyItem.temperature_avg.toInt()}°"
                    tvHigh.text = "${
                        getAppString(R.string.weather_temp_highest)
                    } ${dailyItem.temperature_max.toInt()}°"
                    tvLow.text = "${
                        getAppString(R.string.weather_temp_lowest)
                    } ${dailyItem.temperature_min.toInt()}°"
                    // The numeric style from SkyconIcon.getSkyconStyle picks the background image
                    // and three fixed texts. Any style not listed falls to the else case. The same
                    // table is repeated in updateLeftView, and the two must stay identical so the
                    // first render matches a tap on tab 1.
                    when (SkyconIcon.getSkyconStyle(dailyItem.skycon)) {
                        4 -> {
                            ivMainBg.setImageResource(R.mipmap.icon_6043_style1)
                            tvTitle.text = "｜︽不能说的秘密︾"
                            tvSub1.text = "而是曾和你躲过雨的屋檐"
                            tvSub2.text = "最美不是下雨天"
                        }
                        1 -> {
                            ivMainBg.setImageResource(R.mipmap.icon_6043_style2)
                            tvTitle.text = "｜︽仲夏夜之梦︾"
                            tvSub1.text = "是澄明优似清水"
                            tvSub2.text = "夏日的空气"
                        }
                        3 -> {
                            ivMainBg.setImageResource(R.mipmap.icon_6043_style3)
                            tvTitle.text = "｜︽多云转晴︾"
                            tvSub1.text = "像知了迷恋的夏季"
                            tvSub2.text = "期待雨后的天晴"
                        }
                        7 -> {
                            ivMainBg.setImageResource(R.mipmap.icon_6043_style4)
                            tvTitle.text = "｜︽发如雪︾"
                            tvSub1.text = "我焚香感动了谁"
                            tvSub2.text = "你发如雪凄美了离别"
                        }
                        5, 6 -> {
                            ivMainBg.setImageResource(R.mipmap.icon_6043_style5)
                            tvTitle.text = "｜︽雾︾"
                            tvSub1.text = "无尽的黑夜"
                            tvSub2.text = "我只是你渴望蓝天时"
                        }
                        8,9 -> {
                          ivMainBg.setImageResource(R.mipmap.icon_6043_style6)
                            tvTitle.text = "｜︽道道道︾"
                            tvSub1.text = "少年汉莫低首"
                            tvSub2.text = "不怕沙尘障路"
                        }
                        else -> {
                            // The fallback reuses the style3 background, but with its own title
                            // and subtitle texts.
                            ivMainBg.setImageResource(R.mipmap.icon_6043_style3)
                            tvTitle.text = "｜︽云在︾"
                            tvSub1.text = "云在青天水在瓶"
                            tvSub2.text = "一时风雨一时新"
                        }
                    }
                    }
                }


                // toType 1 selects the larger text sizes (10 and 8). Any other value, including
                // null, selects 8 and 6. These values go through textSize, which takes scaled
                // pixels.
                if (toType != null && toType == 1) {
                    tvWeek.textSize = 10f
                    tvTime.textSize = 8f
                    tvTitle.textSize = 8f
                    tvSub1.textSize = 8f
                    tvSub2.textSize = 8f
                } else {
                    tvWeek.textSize = 8f
                    tvTime.textSize = 6f
                    tvTitle.textSize = 6f
                    tvSub1.textSize = 6f
                    tvSub2.textSize = 6f
                }

                // Resets all seven tabs to unselected and default colours, and sizes their icons.
                // It must run before selectTabItem, or the reset would erase the highlight that
                // selectTabItem applies.
                fun updateTabs() {
                    for (index in mLTabList.indices) {
                        val toll = mLTabList[index]
                        val toIv = mIvList[index]
                        val toTvTab = mTvTabList[index]
                        val toTv = mTvList[index]

                        toll.isSelected = false
                        toIv.isSelected = false
                        // A textColor of 0 is treated as unset, and the tab texts then get the
                        // R.color.white value handed to ViewUtils.setTextColor instead.
                        if (textColor != null && textColor != 0) {
                            ViewUtils.setTextColor(toTvTab, textColor)
                            ViewUtils.setTextColor(toTv, textColor)
                        } else {
                            ViewUtils.setTextColor(toTvTab, R.color.white)
                            ViewUtils.setTextColor(toTv, R.color.white)
                        }

                        // The tab icon size follows toType: 20 dp each side for 1, 10 dp
                        // otherwise. The sizes are converted through DensityUtil.dp2px and written
                        // straight into the existing layout params.
                        if (toType != null && toType == 1) {
                            toIv.layoutParams.width = DensityUtil.dp2px(20f)
                            toIv.layoutParams.height = DensityUtil.dp2px(20f)
                        } else {
                            toIv.layoutParams.width = DensityUtil.dp2px(10f)
                            toIv.layoutParams.height = DensityUtil.dp2px(10f)
                            // The main icon is resized only in the non-1 case. Because the
                            // assignment sits inside the loop, it is repeated for each tab with
                            // the same value.
                            ivSkycon.layoutParams.width = DensityUtil.dp2px(17f)
                            ivSkycon.layoutParams.height = DensityUtil.dp2px(17f)
                        }
                    }
                }

                // Rewrites the left panel from toWeekList[index]. It has the same field mapping
                // and style table as the first render at the top of this block.
                fun updateLeftView(index: Int) {
                    // getOrNull makes an out-of-range index, or an empty list, leave the panel
                    // unchanged without throwing.
                    val item = toWeekList.getOrNull(index) ?: return
                    // tv_today is visible only for the first day of the list (index 0) and is
                    // hidden for every other tab.
                    if (index == 0) {
                        ViewUtils.show(tvWeek2)
                    } else {
                        ViewUtils.hide(tvWeek2)
                    }

                    tvTime.text = "${DateUtils3.formatShortDate(item.date)}"

                    tvWeek.text = "${DateUtils3.getChineseWeekdayOf(item.date)}"

                    ivSkycon.setImageResource(SkyconIcon.getDailySkyconIcon(item.skycon))

                    tvTemp.text = "${item.temperature_avg.toInt()}°"

                    tvHigh.text =
                        "${
                            getAppString(R.string.weather_temp_highest)
                        } ${item.temperature_max.toInt()}°"
                    tvLow.text = "${
                        getAppString(R.string.weather_temp_lowest)
                    } ${item.temperature_min.toInt()}°"

                    // Keep this table identical to the one used for the first render above.
                    // Otherwise tapping tab 1 could change the background or texts that were shown
                    // before any tap.
                    when (SkyconIcon.getSkyconStyle(item.skycon)) {
                        4 -> {
                            ivMainBg.setImageResource(R.mipmap.icon_6043_style1)
                            tvTitle.text = "｜︽不能说的秘密︾"
                            tvSub1.text = "而是曾和你躲过雨的屋檐"
                            tvSub2.text = "最美不是下雨天"
                        }
                        1 -> {
                            ivMainBg.setImageResource(R.mipmap.icon_6043_style2)
                            tvTitle.text = "｜︽仲夏夜之梦︾"
                            tvSub1.text = "是澄明优似清水"
                            tvSub2.text = "夏日的空气"
                        }
                        3 -> {
                            ivMainBg.setImageResource(R.mipmap.icon_6043_style3)
                            tvTitle.text = "｜︽多云转晴︾"
                            tvSub1.text = "像知了迷恋的夏季"
                            tvSub2.text = "期待雨后的天晴"
                        }
                        7 -> {
                            ivMainBg.setImageResource(R.mipmap.icon_6043_style4)
                            tvTitle.text = "｜︽发如雪︾"
                            tvSub1.text = "我焚香感动了谁"
                            tvSub2.text = "你发如雪凄美了离别"
                        }
                        5, 6 -> {
                            ivMainBg.setImageResource(R.mipmap.icon_6043_style5)
                            tvTitle.text = "｜︽雾︾"
                            tvSub1.text = "无尽的黑夜"
                            tvSub2.text = "我只是你渴望蓝天时"
                        }
                        8,9 -> {
                            ivMainBg.setImageResource(R.mipmap.icon_6043_style6)
                            tvTitle.text = "｜︽道道道︾"
                            tvSub1.text = "少年汉莫低首"
                            tvSub2.text = "不怕沙尘障路"
                        }
                        else -> {
                            ivMainBg.setImageResource(R.mipmap.icon_6043_style3)
                            tvTitle.text = "｜︽云在︾"
                            tvSub1.text = "云在青天水在瓶"
                            tvSub2.text = "一时风雨一时新"
                        }
                    }
                }

                // Marks one tab as chosen by setting the selected state on its container and icon,
                // which state-list resources can key on. It also sets its two texts to
                // R.color.color_6372FF.
                fun selectTabItem(
                    toLLTab: LinearLayout,
                    toIvSkycon: ImageView,
                    toTvTab: TextView,
                    toTv: TextView
                ) {
                    toLLTab.isSelected = true
                    toIvSkycon.isSelected = true
                    // The highlight colour is always this resource, whatever textColor the caller
                    // passed. A later updateTabs call resets it.
                    ViewUtils.setTextColor(toTvTab, R.color.color_6372FF)
                    ViewUtils.setTextColor(toTv, R.color.color_6372FF)
                }

                // On first bind, every tab is reset and then tab 1 is highlighted. This pairs with
                // the left panel already showing toWeekList[0].
                updateTabs()

                selectTabItem(llTab1, ivSkycon1, tvTab1, tvtemp1)

                // Each handler first rewrites the left panel for its own index, then resets all
                // tabs, then highlights itself. Tab n always maps to index n - 1 of toWeekList and
                // of the view lists.
                llTab1.click {
                    updateLeftView(0)
                    updateTabs()
                    selectTabItem(llTab1, ivSkycon1, tvTab1, tvtemp1)
                }

                llTab2.click {
                    updateLeftView(1)
                    updateTabs()
                    selectTabItem(llTab2, ivSkycon2, tvTab2, tvtemp2)
                }

                llTab3.click {
                    updateLeftView(2)
                    updateTabs()
                    selectTabItem(llTab3, ivSkycon3, tvTab3, tvtemp3)
                }
                llTab4.click {
                    updateLeftView(3)
                    updateTabs()
                    selectTabItem(llTab4, ivSkycon4, tvTab4, tvtemp4)
                }
                llTab5.click {
                    updateLeftView(4)
                    updateTabs()
                    selectTabItem(llTab5, ivSkycon5, tvTab5, tvtemp5)
                }
                llTab6.click {
                    updateLeftView(5)
                    updateTabs()
                    selectTabItem(llTab6, ivSkycon6, tvTab6, tvtemp6)
                }
                llTab7.click {
                    updateLeftView(6)
                    updateTabs()
                    selectTabItem(llTab7, ivSkycon7, tvTab7, tvtemp7)
                }
            }

            // With a non-zero textColor the left-panel texts are recoloured. With 0 they keep the
            // colours set in the layout, while the tab texts get the white fallback from
            // updateTabs.
            if (textColor != 0) {
                ViewUtils.setTextColor(tvWeek, textColor)
                ViewUtils.setTextColor(tvTime, textColor)
                ViewUtils.setTextColor(tvTitle, textColor)
                ViewUtils.setTextColor(tvSub1, textColor)
                ViewUtils.setTextColor(tvSub2, textColor)
                ViewUtils.setTextColor(tvTemp, textColor)
                ViewUtils.setTextColor(tvCity, textColor)
                ViewUtils.setTextColor(tvHigh, textColor)
                ViewUtils.setTextColor(tvLow, textColor)
            }
        }
    }
}
