/*
 * Fills one app widget's RemoteViews according to its numeric widget id, and does nothing for ids
 * it does not list. For ids 2045 and 25041 it labels up to three tabs from quickList, reads the
 * selected tab index, inflates that tab's layout into fl_container, and fills it with app-launch
 * icons plus, for 2045 only, date, weather or memorial-day text. For ids 2041, 2042 and 2043 it
 * sets a single photo icon and its click action, either from quickList or from a fixed fallback
 * app. All state arrives as parameters and leaves only through calls on remoteViews and the nested
 * views it adds, so the caller must still push remoteViews to the widget manager.
 */
package app.ads

import android.app.PendingIntent
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.LiveDayBean
import com.mb.whalewidget.bean.QuickAppBean
import com.mb.whalewidget.bean.WeatherWidgetBean
import com.mb.whalewidget.dao.getQuickTab
import com.mb.whalewidget.dao.getQuickTab25041
import com.mb.whalewidget.ext.createLaunchAppPendingIntent
import com.mb.whalewidget.ext.getAppColor
import com.mb.whalewidget.ext.getAppString

object WidgetViewUpdater {

    /**
     * Builds up actions on remoteViews in place and returns nothing. textColor, when neither null
     * nor 0, is passed through getAppColor just like the fallback color resources; null or 0 means
     * the layouts keep their own colors and the selected tab's text falls back to white.
     */
    @JvmStatic
    fun updateWidget(
        context: Context,
        myWidgetId: Int,
        remoteViews: RemoteViews,
        textColor: Int?,
        quickList: List<QuickAppBean>?,
        memoriaBean: LiveDayBean?,
        weatherBean: WeatherWidgetBean?,
    ) {
        when (myWidgetId) {
            // Both ids share tab labelling and tab-switch styling; only 2045 fills the date,
            // weather and memorial text, while 25041 uses item_widget_25041_tab for every tab and
            // receives only icons and tab colors.
            2045, 25041 -> {
                //日期
                val pos = 5 - DateUtils3.getWeekIndex()
                // Bean index picks the tab label: 0 is tv_tab1, 1 is tv_tab2, and any index from 2
                // up writes tv_tab3, so a fourth bean would overwrite the third label.
                quickList?.forEachIndexed { index, bean ->
                    when (index) {
                        0 -> {
                            remoteViews.setTextViewText(R.id.tv_tab1, bean.name)
                            // Only the first bean's itemNumber decides how many tabs show: 1 hides
                            // tabs 2 and 3, 2 shows tab 2 only, and any other value, including 0,
                            // shows all three.
                            when (bean.itemNumber) {
                                1 -> {
                                    remoteViews.setViewVisibility(R.id.tv_tab2, View.GONE)
                                    remoteViews.setViewVisibility(R.id.tv_tab3, View.GONE)
                                }

                                2 -> {
                                    remoteViews.setViewVisibility(R.id.tv_tab2, View.VISIBLE)
                                    remoteViews.setViewVisibility(R.id.tv_tab3, View.GONE)
                                }

                                else -> {
                                    remoteViews.setViewVisibility(R.id.tv_tab2, View.VISIBLE)
                                    remoteViews.setViewVisibility(R.id.tv_tab3, View.VISIBLE)
                                }
                            }

                        }

                        1 -> {
                            remoteViews.setTextViewText(R.id.tv_tab2, bean.name)
                        }

                        else -> {
                            remoteViews.setTextViewText(R.id.tv_tab3, bean.name)
                        }
                    }
                }
                // The selected tab index comes from a separate getter per widget id, so the two
                // widget kinds keep their own selection.
                val tabNumber = when (myWidgetId) {
                    2045 -> getQuickTab()
                    else -> getQuickTab25041()
                }
                // Index 0 and 1 pick the first two tabs; every other value, negative ones
                // included, falls to the third-tab branch.
                when (tabNumber) {
                    0 -> {
                        // RemoteViews replays its actions in order, so the container is cleared
                        // before adding the new child; without this each update would stack
                        // another tab layout inside fl_container.
                        remoteViews.removeAllViews(R.id.fl_container)
                        val remoteView = RemoteViews(
                            context.packageName,
                            if (myWidgetId == 25041) R.layout.item_widget_25041_tab
                            else R.layout.item_widget_2045_tab1
                        )
                        remoteViews.addView(R.id.fl_container, remoteView)
                        // Colors go onto the nested remoteView because those ids live in the tab
                        // layout, not in the outer widget layout.
                        if (myWidgetId == 2045) {
                            if (textColor != null && textColor != 0) {
                                remoteView.setTextColor(R.id.tc_date, getAppColor(textColor))
                                remoteView.setTextColor(R.id.tc_day, getAppColor(textColor))
                                remoteView.setTextColor(R.id.tv_week, getAppColor(textColor))
                            }
                            // Trace of pos = 5 - getWeekIndex(): an index of 1 gives 4 and the
                            // Monday string, 6 gives -1 and Saturday, and 0 gives 5, which like
                            // any value outside -1..4 falls to Sunday.
                            remoteViews.setTextViewText(
                                R.id.tv_week,
                                when (pos) {
                                    -1 -> "${getAppString(R.string.saturday_en)}"
                                    0 -> "${getAppString(R.string.friday_en)}"
                                    1 -> "${getAppString(R.string.thursday_en)}"
                                    2 -> "${getAppString(R.string.wednesday_en)}"
                                    3 -> "${getAppString(R.string.tuesday_en)}"
                                    4 -> "${getAppString(R.string.monday_en)}"
                                    else -> "${getAppString(R.string.sunday_en)}"
                                }
                            )
                        }
                        // The first tab shows quickList[0]'s file paths; the other branches use
                        // elements 1 and 2 the same way.
                        quickList?.let {
                            // filePath here is used as a drawable resource id; indexes 0 to 2 fill
                            // iv_style1 to iv_style3, and every later index writes iv_style4, so
                            // only the last of those stays visible and clickable.
                            it[0]?.filePaths?.forEachIndexed { index, fileBean ->
                                val id = when (index) {
                                    0 -> R.id.iv_style1
                                    1 -> R.id.iv_style2
                                    2 -> R.id.iv_style3
                                    else -> R.id.iv_style4
                                }
                                remoteView.setImageViewResource(id, fileBean.filePath)
                                // Each icon gets its own launch intent built from the bean's label
                                // and package name.
                                val pendingIntent: PendingIntent =
                                    createLaunchAppPendingIntent(
                                        context,
                                        /* appLabel = */ fileBean.name,
                                        /* packageName = */ fileBean.packName
                                    )
                                remoteView.setOnClickPendingIntent(id, pendingIntent)
                            }
                        }
                        // The selected tab gets the custom or white text on a black rounded
                        // background, and the other two get black text on white; the three
                        // branches only rotate which tab is selected.
                        remoteViews.setTextColor(
                            R.id.tv_tab1,
                            getAppColor(if (textColor != null && textColor != 0) textColor else com.mb.router.R.color.white)
                        )
                        remoteViews.setTextColor(
                            R.id.tv_tab2,
                            getAppColor(com.mb.smart.R.color.black)
                        )
                        remoteViews.setTextColor(
                            R.id.tv_tab3,
                            getAppColor(com.mb.smart.R.color.black)
                        )
                        remoteViews.setInt(
                            R.id.tv_tab1,
                            "setBackgroundResource",
                            R.drawable.shape_radius_black_8
                        )
                        remoteViews.setInt(
                            R.id.tv_tab2,
                            "setBackgroundResource",
                            R.drawable.shape_ridius_white_8
                        )
                        remoteViews.setInt(
                            R.id.tv_tab3,
                            "setBackgroundResource",
                            R.drawable.shape_ridius_white_8
                        )
                    }

                    // Second tab: for 2045 it shows weather from weatherBean, otherwise only icons
                    // and styling.
                    1 -> {
                        remoteViews.removeAllViews(R.id.fl_container)
                        val remoteView = RemoteViews(
                            context.packageName,
                            if (myWidgetId == 25041) R.layout.item_widget_25041_tab else R.layout.item_widget_2045_tab2
                        )
                        remoteViews.addView(R.id.fl_container, remoteView)
                        if (myWidgetId == 2045) {
                            if (textColor != null && textColor != 0) {
                                remoteView.setTextColor(R.id.tv_address, getAppColor(textColor))
                                remoteView.setTextColor(R.id.tv_degree, getAppColor(textColor))
                                remoteView.setTextColor(
                                    R.id.tv_weather_temp_highest,
                                    getAppColor(textColor)
                                )
                                remoteView.setTextColor(
                                    R.id.tv_weather_temp_lowest,
                                    getAppColor(textColor)
                                )
                            }
                            // With a null weatherBean the weather text views keep whatever text
                            // the layout or an earlier update left.
                            weatherBean?.let {
                                val realtime = weatherBean.weather.realtime
                                // toInt truncates toward zero, so 23.7 shows as "23°" and -3.6 as
                                // "-3°"; the highest and lowest values below are cut the same way.
                                val temperatureStr = "${realtime.temperature.toInt()}" + "°"
                                // District is preferred; when it is null or empty the city is
                                // shown instead.
                                remoteViews.setTextViewText(
                                    R.id.tv_address,
                                    "${if (weatherBean.weather.location.district.isNullOrEmpty()) weatherBean.weather.location.city else weatherBean.weather.location.district}"
                                )
                                remoteViews.setTextViewText(R.id.tv_degree, temperatureStr)
                                remoteViews.setTextViewText(
                                    R.id.tv_weather_temp_highest,
                                    "${getAppString(R.string.weather_temp_highest)}${realtime.temperature_max.toInt()}°"
                                )
                                remoteViews.setTextViewText(
                                    R.id.tv_weather_temp_lowest,
                                    "${getAppString(R.string.weather_temp_lowest)}${realtime.temperature_min.toInt()}°"
                                )
                            }
                        }
                        // Icons for the second tab come from quickList[1], mapped to
                        // iv_style1..iv_style4 by the same index rule as the first tab.
                        quickList?.let {
                            it[1]?.filePaths?.forEachIndexed { index, fileBean ->
                                val id = when (index) {
                                    0 -> R.id.iv_style1
                                    1 -> R.id.iv_style2
                                    2 -> R.id.iv_style3
                                    else -> R.id.iv_style4
                                }
                                remoteView.setImageViewResource(id, fileBean.filePath)
                                val pendingIntent: PendingIntent =
                                    createLaunchAppPendingIntent(
                                        context,
                                        /* appLabel = */ fileBean.name,
                                        /* packageName = */ fileBean.packName
                                    )
                                remoteView.setOnClickPendingIntent(id, pendingIntent)
                            }
                        }

                        // Tab 2 is highlighted here; tabs 1 and 3 get black text on the white
                        // background.
                        remoteViews.setTextColor(
                            R.id.tv_tab1,
                            getAppColor(com.mb.smart.R.color.black)
                        )
                        remoteViews.setTextColor(
                            R.id.tv_tab2,
                            getAppColor(if (textColor != null && textColor != 0) textColor else com.mb.router.R.color.white)
                        )
                        remoteViews.setTextColor(
                            R.id.tv_tab3,
                            getAppColor(com.mb.smart.R.color.black)
                        )
                        remoteViews.setInt(
                            R.id.tv_tab1,
                            "setBackgroundResource",
                            R.drawable.shape_ridius_white_8
                        )
                        remoteViews.setInt(
                            R.id.tv_tab2,
                            "setBackgroundResource",
                            R.drawable.shape_radius_black_8
                        )
                        remoteViews.setInt(
                            R.id.tv_tab3,
                            "setBackgroundResource",
                            R.drawable.shape_ridius_white_8
                        )
                    }

                    else -> {
                        // Third tab, reached by any tab index other than 0 or 1; for 2045 it shows
                        // a memorial-day count.
                        remoteViews.removeAllViews(R.id.fl_container)
                        val remoteView = RemoteViews(
                            context.packageName,
                            if (myWidgetId == 25041) R.layout.item_widget_25041_tab else R.layout.item_widget_2045_tab3
                        )
                        remoteViews.addView(R.id.fl_container, remoteView)
                        // Custom text color is applied only when set; the title, day count and
                        // time text are filled regardless of textColor.
                        if (myWidgetId == 2045) {
                            if (textColor != null && textColor != 0) {
                                remoteView.setTextColor(R.id.tv_title, getAppColor(textColor))
                                remoteView.setTextColor(R.id.tv_day, getAppColor(textColor))
                                remoteView.setTextColor(R.id.tv_un, getAppColor(textColor))
                                remoteView.setTextColor(R.id.tv_time, getAppColor(textColor))
                            }

                            // Without a memoriaBean, or with a null sub1, the title falls back to
                            // the default memorial-day string.
                            remoteViews.setTextViewText(
                                R.id.tv_title,
                                memoriaBean?.sub1 ?: "${getAppString(R.string.widget_memorial_day)}"
                            )
                            // The day count and the shown date both use the bean's date, or the
                            // same fixed fallback string when memoriaBean or its date is null, so
                            // the two views always agree.
                            val days = DateUtils3.getDaysBetweenDot(memoriaBean?.date ?: "2021.01.01")
                            remoteViews.setTextViewText(R.id.tv_day, "$days")
                            remoteViews.setTextViewText(
                                R.id.tv_time,
                                memoriaBean?.date ?: "2021.01.01"
                            )
                        }
                        // Icons for the third tab come from quickList[2] with the same slot
                        // mapping.
                        quickList?.let {
                            it[2]?.filePaths?.forEachIndexed { index, fileBean ->
                                val id = when (index) {
                                    0 -> R.id.iv_style1
                                    1 -> R.id.iv_style2
                                    2 -> R.id.iv_style3
                                    else -> R.id.iv_style4
                                }
                                remoteView.setImageViewResource(id, fileBean.filePath)
                                val pendingIntent: PendingIntent =
                                    createLaunchAppPendingIntent(
                                        context,
                                        /* appLabel = */ fileBean.name,
                                        /* packageName = */ fileBean.packName
                                    )
                                remoteView.setOnClickPendingIntent(id, pendingIntent)
                            }
                        }

                        // Tab 3 is highlighted here with the black background and custom or white
                        // text.
                        remoteViews.setTextColor(
                            R.id.tv_tab1,
                            getAppColor(com.mb.smart.R.color.black)
                        )
                        remoteViews.setTextColor(
                            R.id.tv_tab2,
                            getAppColor(com.mb.smart.R.color.black)
                        )
                        remoteViews.setTextColor(
                            R.id.tv_tab3,
                            getAppColor(if (textColor != null && textColor != 0) textColor else com.mb.router.R.color.white)
                        )
                        remoteViews.setInt(
                            R.id.tv_tab1,
                            "setBackgroundResource",
                            R.drawable.shape_ridius_white_8
                        )
                        remoteViews.setInt(
                            R.id.tv_tab2,
                            "setBackgroundResource",
                            R.drawable.shape_ridius_white_8
                        )
                        remoteViews.setInt(
                            R.id.tv_tab3,
                            "setBackgroundResource",
                            R.drawable.shape_radius_black_8
                        )
                    }
                }
            }

            // Single-icon widgets: all three ids share iv_photo and differ only in which resource
            // of the chosen style they display.
            2041, 2042, 2043 -> {
                // Logs the incoming list under the tag "way" before branching.
                com.blankj.utilcode.util.LogUtils.dTag("way", "quickList = $quickList")
                // A null or empty list shows a fixed icon for each widget id and launches a fixed
                // app package on tap.
                if (quickList.isNullOrEmpty()) {
                    remoteViews.setImageViewResource(
                        R.id.iv_photo, when (myWidgetId) {
                            2041 -> R.mipmap.icon_app_wechat_v
                            2042 -> R.mipmap.icon_app_wechat_h
                            else -> R.mipmap.icon_app_wechat_smart
                        }
                    )
                    remoteViews.setOnClickPendingIntent(
                        R.id.iv_photo,
                        createLaunchAppPendingIntent(context, "微信", "com.tencent.mm")
                    )
                } else {
                    // Only the first bean is read; its file paths each rewrite the same iv_photo,
                    // so the last path's icon and click action win.
                    quickList[0]?.let {
                        // filePath is an index into WidgetCatalog.getAppStyles(); an index at or
                        // past the list size resets to 0, so with 5 styles a filePath of 7 shows
                        // style 0 while 3 shows style 3.
                        it.filePaths?.forEach { fileBean ->
                            val currentIndex =
                                if (fileBean.filePath >= WidgetCatalog.getAppStyles().size) 0 else fileBean.filePath
                            val stylesBean = WidgetCatalog.getAppStyles()[currentIndex]
                            // 2041 shows resId, 2042 shows style, and 2043, the remaining id,
                            // shows bgRes of the chosen style.
                            remoteViews.setImageViewResource(
                                R.id.iv_photo, when (myWidgetId) {
                                    2041 -> stylesBean.resId
                                    2042 -> stylesBean.style
                                    else -> stylesBean.bgRes
                                }
                            )
                            // Tapping the photo launches the app named by the same bean that chose
                            // the icon.
                            remoteViews.setOnClickPendingIntent(
                                R.id.iv_photo,
                                createLaunchAppPendingIntent(
                                    context,
                                    fileBean.name,
                                    fileBean.packName
                                )
                            )
                        }
                    }
                }
            }

        }
    }
}
