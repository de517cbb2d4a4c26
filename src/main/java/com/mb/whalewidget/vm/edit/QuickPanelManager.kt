/*
 * Renders the editable preview for several home-screen widget kinds, choosing what to draw from
 * the numeric widget id. bindQuickPanel is the entry point. Ids 2041 to 2043 put one catalog image
 * into the photo view, while 2045 and 25041 build a panel of up to three tabs labelled from the
 * quick-app list. Every tab switch goes through showTabContent, which swaps the inflated layout,
 * restyles the tabs through updateTabStyles and then fills the layout with bindTabContent, which
 * ends by calling bindStyleSelection. Tab and style choices are published on the "TAB_TYPE" and
 * "TAB_TYPE_STYLE" event-bus keys, the only state these functions share apart from the views
 * passed between them.
 */
package com.mb.whalewidget.vm.edit

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextClock
import android.widget.TextView
import app.ads.DateUtils3
import app.ads.EventBus
import app.ads.ImageLoader
import app.ads.ViewUtils
import app.ads.WidgetCatalog
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.QuickAppBean
import com.mb.whalewidget.bean.StylesBean
import com.mb.whalewidget.bean.WeatherBean
import com.mb.whalewidget.dao.getMyWidgetById
import com.mb.whalewidget.dao.getQuickApps
import com.mb.whalewidget.dao.getWeatherById
import com.mb.whalewidget.ext.getAppString

/**
 * Fills an already inflated tab layout with up to four style thumbnails from the quick app at the
 * zero-based index. For widget 2045 only, the same index also chooses whether the date, weather or
 * memorial-day fields are filled. list must hold an entry at index, and that entry must have at
 * least one file path, because both are read with get.
 */
fun bindTabContent(
    context: Context,
    widgetId: Int,
    insertId: Int,
    view: View,
    list: List<QuickAppBean>,
    index: Int,
    selectIndex: Int,
    textColor: Int,
    weatherBean: WeatherBean? = null,
    toType: Int?
) {
    val ivStyle1 = view.findViewById<ImageView>(R.id.iv_style1)
    val ivStyle2 = view.findViewById<ImageView>(R.id.iv_style2)
    val ivStyle3 = view.findViewById<ImageView>(R.id.iv_style3)
    val ivStyle4 = view.findViewById<ImageView>(R.id.iv_style4)
    // Nothing is bound unless the layout contains all four thumbnails, and that includes the 2045
    // fields below, so a layout without them is left as inflated.
    if (ViewUtils.allNotNull(ivStyle1, ivStyle2, ivStyle3, ivStyle4)) {
        val t = list.get(index)
        // Paths map to thumbnails by position. The fourth and every later path all load into the
        // fourth view, so with six paths the sixth is the one left there.
        t.filePaths.forEachIndexed { index, it ->
            when (index) {
                0 -> {
                    ImageLoader.load(context, it.filePath, ivStyle1)
                }

                1 -> {
                    ImageLoader.load(context, it.filePath, ivStyle2)
                }

                2 -> {
                    ImageLoader.load(context, it.filePath, ivStyle3)
                }

                else -> {
                    ImageLoader.load(context, it.filePath, ivStyle4)
                }
            }

        }
        ImageLoader.load(context, t.filePaths.get(0).filePath, ivStyle1)
        // selectIndex 0, 1 and 2 mark the first three thumbnails, and any other value, including a
        // negative one, marks the fourth.
        if (toType == 1) {
            when (selectIndex) {
                0 -> {
                    ivStyle1.setSelected(true)

                }

                1 -> {
                    ivStyle2.setSelected(true)
                }

                2 -> {
                    ivStyle3.setSelected(true)
                }

                else -> {
                    ivStyle4.setSelected(true)
                }
            }
        }

        if (widgetId == 2045) {
            // Following the branches below, week index 6 gives day -1 (Saturday), 5 gives Friday
            // and so on down to 1 for Monday. Index 0 gives 5 and falls to the else branch,
            // Sunday. For example, a week index of 3 gives day 2, which shows Wednesday.
            val day = 5 - DateUtils3.getWeekIndex()

            // The saved record for this placement supplies the stored weather and the memorial
            // date. It may be null, in which case the fallbacks below are used.
            val widgetBean = getMyWidgetById(insertId)
            // Index 0 is the date tab, 1 the weather tab and anything else the memorial-day tab,
            // matching the layouts that showTabContent inflates for tab numbers 1, 2 and 3.
            when (index) {
                0 -> {
                    val tvTcDate = view.findViewById<TextClock>(R.id.tc_date)
                    val tcDay = view.findViewById<TextClock>(R.id.tc_day)
                    val tvWeek = view.findViewById<TextView>(R.id.tv_week)
                    if (ViewUtils.allNotNull(tvTcDate, tcDay, tvWeek)) {
                        // A textColor of 0 means no custom colour, so the layout's own colours
                        // stay. The same rule applies to the other two tabs.
                        if (textColor != 0) {
                            ViewUtils.setClockColorValue(tvTcDate, textColor)
                            ViewUtils.setClockColorValue(tcDay, textColor)
                            ViewUtils.setTextColorValue(tvWeek, textColor)
                        }
                        tvWeek.setText(
                            when (day) {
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


                }

                1 -> {
                    val tvAddress = view.findViewById<TextView>(R.id.tv_address)
                    val tvDegree = view.findViewById<TextView>(R.id.tv_degree)
                    val tvWeatherTempHighest =
                        view.findViewById<TextView>(R.id.tv_weather_temp_highest)
                    val tvWeatherTempLowest =
                        view.findViewById<TextView>(R.id.tv_weather_temp_lowest)
                    if (ViewUtils.allNotNull(
                            tvAddress,
                            tvDegree,
                            tvWeatherTempHighest,
                            tvWeatherTempLowest
                        )
                    ) {
                        if (textColor != 0) {
                            ViewUtils.setTextColorValue(tvAddress, textColor)
                            ViewUtils.setTextColorValue(tvDegree, textColor)
                            ViewUtils.setTextColorValue(tvWeatherTempHighest, textColor)
                            ViewUtils.setTextColorValue(tvWeatherTempLowest, textColor)
                        }

                        // Stored weather comes from the placement's record, or else from the
                        // weather saved under id 2045. A non-null weatherBean argument wins over
                        // both. If neither the argument nor stored weather exists, wb is null and
                        // the four weather texts keep their layout values.
                        var weather = widgetBean?.weather ?: getWeatherById(2045)
                        val wb = when {
                            weatherBean == null && weather != null ->
                                weather.weather

                            else ->
                                weatherBean
                        }
                        wb?.let { weatherBean ->
                            tvAddress.setText(
                                (if (weatherBean.location.district.isNullOrEmpty()) {
                                    weatherBean.location.city
                                } else {
                                    weatherBean.location.district
                                }).toString()

                            )
                            // Each temperature goes through toInt before the degree sign is
                            // appended, so the labels carry whole numbers only.
                            tvDegree.setText(
                                weatherBean.realtime.temperature.toInt().toString() + "°"
                            )
                            tvWeatherTempHighest.setText(
                                getAppString(R.string.weather_temp_highest) +
                                        weatherBean.realtime.temperature_max.toInt() + "°"
                            )
                            tvWeatherTempLowest.setText(
                                getAppString(R.string.weather_temp_lowest) +
                                        weatherBean.realtime.temperature_min.toInt() + "°"
                            )
                        }

                    }
                }

                else -> {
                    val tvDays = view.findViewById<TextView>(R.id.tv_day)
                    val tvUn = view.findViewById<TextView>(R.id.tv_un)
                    val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                    val tvTime = view.findViewById<TextView>(R.id.tv_time)
                    if (ViewUtils.allNotNull(tvTitle, tvDays, tvUn, tvTime)) {
                        if (textColor != 0) {
                            ViewUtils.setTextColorValue(tvTitle, textColor)
                            ViewUtils.setTextColorValue(tvDays, textColor)
                            ViewUtils.setTextColorValue(tvUn, textColor)
                            ViewUtils.setTextColorValue(tvTime, textColor)
                        }
                        // Without a saved record or date, the title falls back to the default
                        // memorial-day string. The day count and the date label then fall back to
                        // the same fixed date string, so the two always describe the same date.
                        var date = widgetBean?.date
                        tvTitle.setText(
                            date?.sub1 ?: getAppString(R.string.widget_memorial_day).toString()
                        )
                        tvDays.setText(
                            DateUtils3.getDaysBetweenDot(date?.date ?: "2023.01.01").toString()
                        )
                        tvTime.setText(date?.date ?: "2023.01.01")
                    }

                }
            }
        }
        // This call runs last and assigns the selected flag on all four thumbnails in every
        // branch, so its result is the state left on screen.
        bindStyleSelection(toType, ivStyle1, ivStyle2, ivStyle3, ivStyle4)
    }
}

/**
 * 更新选中状态和样式
 */
fun updateTabStyles(
    tabType: Int,
    tvTab1: TextView,
    tvTab2: TextView,
    tvTab3: TextView,
    textColor: Int
) {
    // Style 0 is published on each call. showTabContent publishes 0 again right after this
    // returns.
    EventBus.getKey("TAB_TYPE_STYLE").setValue(0)
    // The chosen tab gets the black rounded background and textColor, or white when textColor is
    // 0, while the other two get the white background and black text. tabType 1 and 2 pick the
    // first two tabs, and any other value picks the third.
    when (tabType) {
        1 -> {
            tvTab1.setBackgroundResource(R.drawable.shape_radius_black_8)
            tvTab2.setBackgroundResource(R.drawable.shape_ridius_white_8)
            tvTab3.setBackgroundResource(R.drawable.shape_ridius_white_8)
            ViewUtils.setTextColorValue(
                tvTab1,
                if (textColor == 0) R.color.white else textColor
            )
            ViewUtils.setTextColorValue(tvTab2, R.color.black)
            ViewUtils.setTextColorValue(tvTab3, R.color.black)
        }

        2 -> {
            tvTab1.setBackgroundResource(R.drawable.shape_ridius_white_8)
            tvTab2.setBackgroundResource(R.drawable.shape_radius_black_8)
            tvTab3.setBackgroundResource(R.drawable.shape_ridius_white_8)
            ViewUtils.setTextColorValue(tvTab1, R.color.black)
            ViewUtils.setTextColorValue(
                tvTab2,
                if (textColor == 0) R.color.white else textColor
            )
            ViewUtils.setTextColorValue(tvTab3, R.color.black)
        }

        else -> {
            tvTab1.setBackgroundResource(R.drawable.shape_ridius_white_8)
            tvTab2.setBackgroundResource(R.drawable.shape_ridius_white_8)
            tvTab3.setBackgroundResource(R.drawable.shape_radius_black_8)
            ViewUtils.setTextColorValue(tvTab1, R.color.black)
            ViewUtils.setTextColorValue(tvTab2, R.color.black)
            ViewUtils.setTextColorValue(
                tvTab3,
                if (textColor == 0) R.color.white else textColor
            )
        }
    }
}

/**
 * 设置样式的选中状态并绑定点击事件
 */
fun bindStyleSelection(
    toType: Int?,
    ivStyle1: ImageView,
    ivStyle2: ImageView,
    ivStyle3: ImageView,
    ivStyle4: ImageView
) {
    // Only toType 1 makes the thumbnails selectable. The first one starts selected, and each tap
    // selects exactly one thumbnail and publishes its position, 0 to 3, on TAB_TYPE_STYLE. A null
    // toType, or any other value, clears all four marks and attaches no tap handlers here.
    if (toType != null) {
        when (toType) {
            1 -> {
                ivStyle1.setSelected(true)
                ivStyle2.setSelected(false)
                ivStyle3.setSelected(false)
                ivStyle4.setSelected(false)
                // Each handler clears the other three marks before publishing, so at most one
                // thumbnail is selected after any tap.
                ViewUtils.setClickNoRepeat(ivStyle1) {
                    ivStyle1.setSelected(true)
                    ivStyle2.setSelected(false)
                    ivStyle3.setSelected(false)
                    ivStyle4.setSelected(false)
                    EventBus.getKey("TAB_TYPE_STYLE").setValue(0)
                }
                ViewUtils.setClickNoRepeat(ivStyle2) {
                    ivStyle1.setSelected(false)
                    ivStyle2.setSelected(true)
                    ivStyle3.setSelected(false)
                    ivStyle4.setSelected(false)
                    EventBus.getKey("TAB_TYPE_STYLE").setValue(1)
                }
                ViewUtils.setClickNoRepeat(ivStyle3) {
                    ivStyle1.setSelected(false)
                    ivStyle2.setSelected(false)
                    ivStyle3.setSelected(true)
                    ivStyle4.setSelected(false)
                    EventBus.getKey("TAB_TYPE_STYLE").setValue(2)
                }
                ViewUtils.setClickNoRepeat(ivStyle4) {
                    ivStyle1.setSelected(false)
                    ivStyle2.setSelected(false)
                    ivStyle3.setSelected(false)
                    ivStyle4.setSelected(true)
                    EventBus.getKey("TAB_TYPE_STYLE").setValue(3)
                }
            }

            else -> {
                ivStyle1.setSelected(false)
                ivStyle2.setSelected(false)
                ivStyle3.setSelected(false)
                ivStyle4.setSelected(false)
            }
        }
    } else {
        ivStyle1.setSelected(false)
        ivStyle2.setSelected(false)
        ivStyle3.setSelected(false)
        ivStyle4.setSelected(false)
    }
}

/**
 * Switches the panel to a one-based tab number. The container is emptied, the tab's layout is
 * inflated and added, the tabs are restyled, and the content is bound with index minus one, so tab
 * 2 reads list entry 1.
 */
fun showTabContent(
    flContainer: FrameLayout,
    context: Context,
    widgetId: Int,
    insertId: Int,
    tvTab1: TextView,
    tvTab2: TextView,
    tvTab3: TextView,
    list: List<QuickAppBean>,
    index: Int,
    selectIndex: Int,
    textColor: Int,
    weatherBean: WeatherBean? = null,
    toType: Int? = 0
) {
    // 1. 清空容器并加载布局
    flContainer.removeAllViews()
    // Widget 25041 uses one layout for every tab. For other ids, tabs 1 and 2 have their own
    // layouts and any other number uses the third.
    val layoutId = if (widgetId == 25041) {
        R.layout.item_widget_25041_tab
    } else {
        when (index) {
            1 -> R.layout.item_widget_2045_tab1
            2 -> R.layout.item_widget_2045_tab2
            else -> R.layout.item_widget_2045_tab3
        }
    }

    val view = ViewUtils.inflate(context, layoutId)
    flContainer.addView(view)

    // 2. 更新 Tab1~3 的样式
    updateTabStyles(index, tvTab1, tvTab2, tvTab3, textColor)
    // 3. 绑定内容数据
    if (toType == null || toType != 1) {
        // TAB_TYPE receives the tab number unless toType is 1, the mode in which
        // bindStyleSelection makes thumbnails selectable.
        EventBus.getKey("TAB_TYPE").setValue(index)
    }
    EventBus.getKey("TAB_TYPE_STYLE").setValue(0)
    // list needs at least index entries, because bindTabContent reads entry index minus one, so
    // tab 3 needs three entries.
    bindTabContent(
        context,
        widgetId,
        insertId,
        view,
        list,
        index - 1,
        selectIndex,
        textColor,
        weatherBean,
        toType
    )
}

/**
 * Binds a widget preview root according to its id, and ids not matched below are left untouched.
 * index is the one-based starting tab and tabSelectIndex the style position. Both are used only by
 * 2045 and 25041, and they default to 1 and 0 when null.
 */
fun bindQuickPanel(
    context: Context,
    insertId: Int,
    widgetId: Int,
    view: View,
    textColor: Int,
    list: List<QuickAppBean>? = null,
    weatherBean: WeatherBean? = null,
    index: Int? = 1,
    tabSelectIndex: Int? = 0,
    toType: Int?
) {
    when (widgetId) {
        2041 -> {
            val imageView = view.findViewById<ImageView>(R.id.iv_photo)
            val spfWidgetId = widgetId
            val imgUrls = ArrayList<StylesBean>()
            // With no quick apps, the first catalog style is the only entry. Otherwise, each file
            // path of the first quick app becomes a StylesBean with the path in the resId
            // position, which the loop below uses as a catalog index. For example, with five
            // catalog entries a value of 3 shows entry 3's resId, while 7 shows entry 0's.
            if (list == null || list.isEmpty()) {
                imgUrls.add(WidgetCatalog.getAppStyles().get(0))
            } else {
                list.get(0).filePaths.forEach {
                    imgUrls.add(
                        StylesBean(
                            spfWidgetId, -1, it.filePath, -1, false, it.name, it.packName
                        )
                    )
                }
            }
            // Each pass overwrites the same image, so the last entry decides what is shown. Values
            // at or above the catalog size fall back to entry 0.
            imgUrls?.forEach { item ->
                val catId = when {
                    item.resId >= WidgetCatalog.getAppStyles().size -> 0
                    else -> item.resId
                }
                val cat = WidgetCatalog.getAppStyles().get(catId)
                imageView.setImageResource(cat.resId)
            }
        }

        // Works the same way as 2041, except that the path goes into the style position and the
        // image comes from the catalog entry's style field.
        2042 -> {
            val imageView = view.findViewById<ImageView>(R.id.iv_photo)
            val spfWidgetId = widgetId
            val imgUrls = ArrayList<StylesBean>()
            if (list == null || list.isEmpty()) {
                imgUrls.add(WidgetCatalog.getAppStyles().get(0))
            } else {
                list.get(0).filePaths.forEach {
                    imgUrls.add(
                        StylesBean(
                            spfWidgetId, it.filePath, -1, -1, false, it.name, it.packName
                        )
                    )
                }
            }
            // Each pass overwrites the image, so the last entry wins. A style value at or above the
            // catalog size falls back to entry 0.
            imgUrls?.forEach { item ->
                val mWeatherStyle =
                    when {
                        item.style >= WidgetCatalog.getAppStyles().size -> 0
                        else -> item.style
                    }

                val style = WidgetCatalog.getAppStyles().get(mWeatherStyle)
                imageView.setImageResource(style.style)
            }
        }

        // Works the same way as 2041, except that the path goes into the bgRes position and the
        // image comes from the catalog entry's bgRes field.
        2043 -> {
            val imageView = view.findViewById<ImageView>(R.id.iv_photo)
            val spfWidgetId = widgetId
            val imgUrls = ArrayList<StylesBean>()
            if (list == null || list.isEmpty()) {
                imgUrls.add(WidgetCatalog.getAppStyles().get(0))
            } else {
                list.get(0).filePaths.forEach {
                    imgUrls.add(
                        StylesBean(
                            spfWidgetId, -1, -1, it.filePath, false, it.name, it.packName
                        )
                    )
                }
            }
            // Each pass overwrites the image, so the last entry wins. A bgRes value at or above the
            // catalog size falls back to entry 0.
            imgUrls?.forEach { item ->
                val catId = when {
                    item.bgRes >= WidgetCatalog.getAppStyles().size -> 0
                    else -> item.bgRes //设置这个ID生效
                }
                val cat = WidgetCatalog.getAppStyles().get(catId)
                imageView.setImageResource(cat.bgRes)

            }
        }

        // For the tabbed widgets, the tabs are built from the given quick apps, or from the
        // catalog's quick apps when none are given, and the panel opens on tab index.
        2045, 25041 -> {
            // 1. 绑定按钮
            val flContainer = view.findViewById<FrameLayout>(R.id.fl_container)
            val tvTab1 = view.findViewById<TextView>(R.id.tv_tab1)
            val tvTab2 = view.findViewById<TextView>(R.id.tv_tab2)
            val tvTab3 = view.findViewById<TextView>(R.id.tv_tab3)
            // 2. 准备 Tab 数据
            val tabList = ArrayList<QuickAppBean>()
            val tabs = getQuickApps()
            tabList.clear()
            if (list == null || list.isEmpty()) {
                tabList.addAll(WidgetCatalog.getQuickApps())
            } else {
                tabList.addAll(list)
            }

            // Binding happens only when the container and all three tab labels exist in this root.
            if (ViewUtils.allNotNull(flContainer, tvTab1, tvTab2, tvTab3)) {
                flContainer.removeAllViews()
                // This first layout is replaced at once by the one that showTabContent inflates
                // for the starting tab.
                flContainer.addView(
                    ViewUtils.inflate(
                        context, when (widgetId) {
                            25041 -> R.layout.item_widget_25041_tab
                            else -> R.layout.item_widget_2045_tab1
                        }
                    )
                )
                // Tab visibility and labels are set only when toType is not 0, and a null toType
                // also takes this path. The first entry's itemNumber sets the tab count: 1 shows
                // one tab, 2 shows two, and any other value shows three. A null first entry counts
                // as 2.
                if (toType == null || toType != 0) {
                    when (tabList.get(0)?.itemNumber ?: 2) {
                        1 -> {
                            ViewUtils.show(tvTab1)
                            ViewUtils.hide(tvTab2)
                            ViewUtils.hide(tvTab3)
                        }

                        2 -> {
                            ViewUtils.show(tvTab1)
                            ViewUtils.show(tvTab2)
                            ViewUtils.hide(tvTab3)
                        }

                        else -> {
                            ViewUtils.show(tvTab1)
                            ViewUtils.show(tvTab2)
                            ViewUtils.show(tvTab3)
                        }
                    }
                    // Entries 0 and 1 label the first two tabs, and every later entry writes the
                    // third, so with four entries the fourth name is the one shown there.
                    tabList.forEachIndexed { index, item ->
                        when (index) {
                            0 -> {
                                tvTab1.setText(item.name)
                            }

                            1 -> {
                                tvTab2.setText(item.name)
                            }

                            else -> {
                                tvTab3.setText(item.name)
                            }
                        }


                    }
                }

                // 3. 初始化默认 Tab
                showTabContent(
                    flContainer,
                    context,
                    widgetId,
                    insertId,
                    tvTab1,
                    tvTab2,
                    tvTab3,
                    tabList,
                    index ?: 1,
                    tabSelectIndex ?: 0,
                    textColor,
                    weatherBean,
                    toType
                )

                // 4. 设置点击事件
                ViewUtils.setClickWithDelay(tvTab1, 100L) {
                    // Each tap handler passes a fixed tab number and leaves toType at its default
                    // of 0. A tap therefore always publishes TAB_TYPE, and bindStyleSelection
                    // clears the thumbnail marks. tabSelectIndex and weatherBean are captured from
                    // this binding and reused on every tap.
                    showTabContent(
                        flContainer,
                        context,
                        widgetId,
                        insertId,
                        tvTab1,
                        tvTab2,
                        tvTab3,
                        tabList,
                        1,
                        tabSelectIndex ?: 0,
                        textColor,
                        weatherBean,
                    )

                }

                // Tab 2 binds tabList entry 1, which for widget 2045 is the weather layout.
                ViewUtils.setClickWithDelay(tvTab2, 100L) {
                    showTabContent(
                        flContainer,
                        context,
                        widgetId,
                        insertId,
                        tvTab1,
                        tvTab2,
                        tvTab3,
                        tabList,
                        2,
                        tabSelectIndex ?: 0,
                        textColor,
                        weatherBean,
                    )

                }

                // Tab 3 binds tabList entry 2, so tabList must hold three entries before this tab
                // is tapped.
                ViewUtils.setClickWithDelay(tvTab3, 100L) {
                    showTabContent(
                        flContainer,
                        context,
                        widgetId,
                        insertId,
                        tvTab1,
                        tvTab2,
                        tvTab3,
                        tabList,
                        3,
                        tabSelectIndex ?: 0,
                        textColor,
                        weatherBean,
                    )

                }

            }


        }
    }


}
