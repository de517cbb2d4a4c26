/*
 * Builds the RemoteViews for this app's home-screen widgets at each size and hands them to
 * AppWidgetManager. updateWidget picks a size container and transparent base image from itemType
 * and inflates the catalog layout for widgetId into it. A when on widgetId then fills that layout,
 * reads and advances per-widget counters through the dao getter/setter pairs, and wires taps to
 * broadcasts from createUpdateBroadcast, all before one updateAppWidget call. updateWidgetLayout
 * does the same setup but leaves the content to WidgetRenderer2, and the torch id is routed
 * through it. getProviderComponent maps the same size codes to provider classes for pinning and id
 * lookups.
 */
package app.ads

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.annotation.LayoutRes
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.getFlowerIndex
import com.mb.whalewidget.dao.getFlowerStyle
import com.mb.whalewidget.dao.getMyWidgetById
import com.mb.whalewidget.dao.getSaltedCount
import com.mb.whalewidget.dao.getStartIndex
import com.mb.whalewidget.dao.getSunIndex
import com.mb.whalewidget.dao.getSunStyle
import com.mb.whalewidget.dao.isFlashOpen
import com.mb.whalewidget.dao.isToDay
import com.mb.whalewidget.dao.setFlashOpen
import com.mb.whalewidget.dao.setSaltedCount
import com.mb.whalewidget.dao.setStartIndex
import com.mb.whalewidget.dao.setSunIndex
import com.mb.whalewidget.ext.createUpdateBroadcast
import com.mb.whalewidget.ext.getAppColor
import com.mb.whalewidget.ext.getAppString
import com.mb.whalewidget.ui.activity.edit.getStyleBackgroundRes
import com.mb.whalewidget.ui.activity.edit.nextImageRes
import com.mb.whalewidget.widgets.LargeWidget
import com.mb.whalewidget.widgets.LiteHorizontalWidget
import com.mb.whalewidget.widgets.LiteVerticalWidget
import com.mb.whalewidget.widgets.MediumWidget
import com.mb.whalewidget.widgets.MediumWidget2x3
import com.mb.whalewidget.widgets.SmallWidget
import com.mb.whalewidget.widgets.SuperLargeWidget
import kotlin.random.Random

/**
 * A Kotlin object with no stored fields: every call looks up AppWidgetManager again and builds
 * fresh RemoteViews, so nothing from one call's views carries into the next.
 */
object WidgetHelper {
    /** The helper itself, for callers that write WidgetHelper.instance. */
    val instance: WidgetHelper get() = this

    /**
     * Asks the launcher to pin a widget of the provider chosen by getProviderComponent, so an
     * unknown itemType pins SmallWidget. When the launcher reports no pin support, it returns
     * false and sends no request. A true result only means the request was handed over, not that
     * the user placed the widget. Because the extras and callback are null, no result comes back
     * here.
     */
    fun requestPinWidget(context: Context, itemType: Int): Boolean {
        val appWidgetManager = AppWidgetManager.getInstance(context)

        if (appWidgetManager.isRequestPinAppWidgetSupported) {
            // 指定 widget provider
            val provider = getProviderComponent(context, itemType)
            return appWidgetManager.requestPinAppWidget(provider, null, null)
        }

        return false
    }
    /**
     * Rebuilds one placed widget from scratch and sends it with updateAppWidget. appWidgetId is
     * the launcher's instance id, and myWidgetId looks up the saved settings through
     * getMyWidgetById. widgetId selects both the catalog layout and the drawing branch, itemType
     * selects the size container, and only the 25012 branch reads type. Branches that cycle or
     * count also call a dao setter, so one call both draws and advances that state, and two calls
     * in a row advance it twice.
     */
    fun updateWidget(
        context: Context,
        appWidgetId: Int,
        myWidgetId: Int,
        widgetId: Int,
        itemType: Int,
        type: Int,
        @LayoutRes defaultLayoutId: Int
    ) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val packName = context.packageName
        // Container by size code. Values outside -2, -1 and 1 to 5, 0 included, fall back to the
        // small container, matching the fallback in getProviderComponent.
        val remoteViews = RemoteViews(packName,  when (itemType) {
            -2  -> R.layout.widget_lite_horizontal_container
            -1  -> R.layout.widget_lite_vertical_container
            1  -> R.layout.widget_small_container
            2  -> R.layout.widget_medium_container
            3  -> R.layout.widget_large_container
            4  -> R.layout.widget_super_large_container
            5  -> R.layout.widget_medium2x3_container
            else ->  R.layout.widget_small_container
        })
        // Clears any children the freshly inflated container declares, so after the addView below
        // it holds exactly the one catalog layout.
        remoteViews.removeAllViews(R.id.widget_layout_container)

        // Transparent base image for the same size code. Any other value again falls back to the
        // small one.
        val bgResId = when (itemType) {
            -2  -> R.mipmap.bg_horizontal_tra
            -1  -> R.mipmap.bg_vertical_tran
            1  -> R.mipmap.bg_small_tran
            2  -> R.mipmap.bg_medium_tran
            3  -> R.mipmap.bg_large_tran
            4  -> R.mipmap.bg_super_large_tran
            5  -> R.mipmap.bg_medium2x3_tran
            else -> R.mipmap.bg_small_tran
        }
        remoteViews.setImageViewResource(R.id.bg_image, bgResId)


        // The first catalog entry whose id equals widgetId supplies the inner layout. When none
        // matches, the caller's defaultLayoutId is inflated instead, so an unknown widgetId still
        // draws something.
        val layoutId  = WidgetCatalog.getDataSources().find { it.id == widgetId }?.layoutId
        remoteViews.addView(
            R.id.widget_layout_container,
            RemoteViews(packName,  layoutId?:defaultLayoutId)
        )

        val myWidget = getMyWidgetById(myWidgetId)
        // An empty string stands for no saved colour: the 25021 branch tests isNotEmpty on it,
        // while other branches pass it on unchanged. With no saved widget, bgBorder and txtColor
        // are null too, and the branches that test them treat null like 0: no border and no text
        // recolour.
        val bgColor = myWidget?.bgColor ?: ""
        val bgBorder = myWidget?.bgBorder
        val txtColor = myWidget?.textColor
        // Branch on the data-source id. An id with no case here keeps only the container, base
        // image and inner layout set above, gets no tap handler, and is still sent at the end.
        when (widgetId) {
            25021 -> {
                val style = getSunStyle()
                if (bgBorder != null && bgBorder != 0) {
                    // The border is drawn only for a non-zero bgBorder; the same test guards every
                    // border call below.
                    ImageLoader.loadBorder(context,bgBorder,remoteViews)
                }
                // 未设置背景色时使用样式自带的背景图
                if (bgColor.isNotEmpty()) {
                    WidgetBackgroundHelper.applyBackground(context, remoteViews, bgColor, myWidget?.itemType ?: 1)
                } else {
                    // getSunStyle() values 0, 1 and 2 pick background styles 1 to 3. Any other
                    // value, negative included, picks style 4.
                    when (style) {
                        0 ->{
                            remoteViews.setImageViewResource(
                                R.id.iv_main_bg,
                                R.mipmap.icon_widget_little_sun_bg_style1
                            )
                        }
                        1 ->{
                            remoteViews.setImageViewResource(
                                R.id.iv_main_bg,
                                R.mipmap.icon_widget_little_sun_bg_style2
                            )
                        }
                        2 ->{
                            remoteViews.setImageViewResource(
                                R.id.iv_main_bg,
                                R.mipmap.icon_widget_little_sun_bg_style3
                            )
                        }
                        else ->{
                            remoteViews.setImageViewResource(
                                R.id.iv_main_bg,
                                R.mipmap.icon_widget_little_sun_bg_style4
                            )
                        }
                    }
                }
                // The sun image follows the same style mapping and also cycles. For each style it
                // draws the image for the current getSunIndex() value and passes setSunIndex the
                // next one, 1 → 2 → 3 → 1. Any index other than 1 or 2, such as 3 or an unset 0,
                // draws the close image and passes 1. Starting from 3, three calls draw close, lv1
                // and lv2.
                when (style) {
                    0 ->{
                        when (getSunIndex()) {
                            1 ->{
                                remoteViews.setImageViewResource(
                                    R.id.img_flower_sun,
                                    R.mipmap.icon_widget_little_sun_lv1_style1
                                )
                                setSunIndex(2)
                            }
                            2 ->{
                                remoteViews.setImageViewResource(
                                    R.id.img_flower_sun,
                                    R.mipmap.icon_widget_little_sun_lv2_style1
                                )
                                setSunIndex(3)
                            }
                            else ->{
                                remoteViews.setImageViewResource(
                                    R.id.img_flower_sun,
                                    R.mipmap.icon_widget_little_sun_close_style1
                                )
                                setSunIndex(1)
                            }
                        }
                    }
                    1 -> {
                        when (getSunIndex()) {
                            1 ->{
                                remoteViews.setImageViewResource(
                                    R.id.img_flower_sun,
                                    R.mipmap.icon_widget_little_sun_lv1_style2
                                )
                                setSunIndex(2)
                            }
                            2 ->{
                                remoteViews.setImageViewResource(
                                    R.id.img_flower_sun,
                                    R.mipmap.icon_widget_little_sun_lv2_style2
                                )
                                setSunIndex(3)
                            }
                            else ->{
                                remoteViews.setImageViewResource(
                                    R.id.img_flower_sun,
                                    R.mipmap.icon_widget_little_sun_close_style2
                                )
                                setSunIndex(1)
                            }
                        }
                    }
                    2 ->{
                        when (getSunIndex()) {
                            1 ->{
                                remoteViews.setImageViewResource(
                                    R.id.img_flower_sun,
                                    R.mipmap.icon_widget_little_sun_lv1_style3
                                )
                                setSunIndex(2)
                            }
                            2 ->{
                                remoteViews.setImageViewResource(
                                    R.id.img_flower_sun,
                                    R.mipmap.icon_widget_little_sun_lv2_style3
                                )
                                setSunIndex(3)
                            }
                            else ->{
                                remoteViews.setImageViewResource(
                                    R.id.img_flower_sun,
                                    R.mipmap.icon_widget_little_sun_close_style3
                                )
                                setSunIndex(1)
                            }
                        }
                    }
                    else ->{
                        when (getSunIndex()) {
                            1 ->{
                                remoteViews.setImageViewResource(
                                    R.id.img_flower_sun,
                                    R.mipmap.icon_widget_little_sun_lv1_style4
                                )
                                setSunIndex(2)
                            }
                            2 ->{
                                remoteViews.setImageViewResource(
                                    R.id.img_flower_sun,
                                    R.mipmap.icon_widget_little_sun_lv2_style4
                                )
                                setSunIndex(3)
                            }
                            else ->{
                                remoteViews.setImageViewResource(
                                    R.id.img_flower_sun,
                                    R.mipmap.icon_widget_little_sun_close_style4
                                )
                                setSunIndex(1)
                            }
                        }
                    }
                }

                // The whole widget area is the tap target; its broadcast carries appWidgetId, 1
                // and widgetId.
                remoteViews.setOnClickPendingIntent(
                    R.id.widget_container,
                    createUpdateBroadcast(appWidgetId, 1, widgetId)
                )
            }

            6043 -> { // 天气
                if (bgBorder != null && bgBorder != 0) {
                    ImageLoader.loadBorder(context,bgBorder,remoteViews)
                }
                // The fallback size here is 3 rather than 1, and bgColor is passed even when
                // empty; what an empty colour draws is up to WidgetBackgroundHelper.
                WidgetBackgroundHelper.applyBackground(context, remoteViews, bgColor, myWidget?.itemType ?: 3)
                // WeatherWidgetUpdater fills the weather content from the saved weather settings.
                // The seven tab handlers below are attached afterwards and pass 0 to 6, one per
                // tab, in the argument other branches fill with 1.
                WeatherWidgetUpdater.updateWidgetViews(context, widgetId, appWidgetId,myWidgetId,remoteViews,txtColor,myWidget?.weather)
                remoteViews.setOnClickPendingIntent(
                    R.id.ll_tab1,
                    createUpdateBroadcast(appWidgetId, 0, widgetId)
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.ll_tab2,
                    createUpdateBroadcast(appWidgetId, 1, widgetId)
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.ll_tab3,
                    createUpdateBroadcast(appWidgetId, 2, widgetId)
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.ll_tab4,
                    createUpdateBroadcast(appWidgetId, 3, widgetId)
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.ll_tab5,
                    createUpdateBroadcast(appWidgetId, 4, widgetId)
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.ll_tab6,
                    createUpdateBroadcast(appWidgetId, 5, widgetId)
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.ll_tab7,
                    createUpdateBroadcast(appWidgetId, 6, widgetId)
                )
            }

            33001 -> {
                // Toggles the torch on each update. The current isFlashOpen() value picks the
                // icon, a new TorchController switches the light, and the flag is flipped, so
                // icon, light and flag change together in one call.
                if(!isFlashOpen()) {
                    remoteViews.setImageViewResource(R.id.iv_flash, R.mipmap.icon_widget_flash_open)
                    TorchController(context).turnOn()
                    setFlashOpen(true)
                } else {
                    remoteViews.setImageViewResource(R.id.iv_flash, R.mipmap.icon_widget_flash_close)
                    TorchController(context).turnOff()
                    setFlashOpen(false)
                }
                remoteViews.setOnClickPendingIntent(
                    R.id.iv_flash,
                    createUpdateBroadcast(appWidgetId, 1, widgetId)
                )
            }

            25006 -> {
                WidgetBackgroundHelper.applyBackground(context, remoteViews, bgColor, myWidget?.itemType ?: 1)
                // Picks one flower shell icon at random on every update. Random.nextInt throws
                // IllegalArgumentException on a size of 0, so the list must hold at least one
                // icon. The list is fetched twice, so both calls must return the same contents for
                // the index to stay in range.
                val randomIndex = Random.nextInt(WidgetCatalog.getFlowerShellIcons().size)
                remoteViews.setImageViewResource(
                    R.id.img_flower_shell,
                    WidgetCatalog.getFlowerShellIcons()[randomIndex]
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.widget_container,
                    createUpdateBroadcast(appWidgetId, 1, widgetId)
                )
            }
            2045,25041 -> {
                WidgetBackgroundHelper.applyBackground(context, remoteViews, bgColor, myWidget?.itemType ?: 5)
                // Labels the tab texts from the saved quick entries in order. Index 0 and 1 get
                // their own views and every later index writes tv_tab3, so with four entries the
                // fourth name replaces the third. When quick is null, no label is set here.
                myWidget?.quick?.forEachIndexed { index, quickApp ->
                    when (index) {
                        0 ->{ remoteViews.setTextViewText(R.id.tv_tab1, quickApp.name) }
                        1 ->{ remoteViews.setTextViewText(R.id.tv_tab2, quickApp.name) }
                        else -> remoteViews.setTextViewText(R.id.tv_tab3, quickApp.name)
                    }
                }
                // WidgetViewUpdater gets the same txtColor, quick, date and weather. It runs after
                // the labels above, so anything it writes to the tab texts replaces them.
                WidgetViewUpdater.updateWidget(context, widgetId, remoteViews, txtColor,myWidget?.quick,myWidget?.date,myWidget?.weather)

                // Tab taps pass 0, 1 and 2, the same quick-list positions used for the labels
                // above.
                remoteViews.setOnClickPendingIntent(
                    R.id.tv_tab1,
                    createUpdateBroadcast(appWidgetId, 0, widgetId)
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.tv_tab2,
                    createUpdateBroadcast(appWidgetId, 1, widgetId)
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.tv_tab3,
                    createUpdateBroadcast(appWidgetId, 2, widgetId)
                )
            }

            25037->{
                if (bgBorder != null && bgBorder != 0) {
                    ImageLoader.loadBorder(context,bgBorder,remoteViews)
                }
                WidgetBackgroundHelper.applyBackground(context, remoteViews, bgColor, myWidget?.itemType ?: 1)
                // A random cover from the 25037 style list, with the same non-empty requirement as
                // the shell icons.
                val randomIndex = Random.nextInt(WidgetCatalog.getIcons25037Styles().size)
                remoteViews.setImageViewResource(
                    R.id.iv_cover,
                    WidgetCatalog.getIcons25037Styles()[randomIndex]
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.iv_cover,
                    createUpdateBroadcast(appWidgetId, 1, widgetId)
                )
            }

            25035->{
                if (bgBorder != null && bgBorder != 0) {
                    ImageLoader.loadBorder(context,bgBorder,remoteViews)
                }
                WidgetBackgroundHelper.applyBackground(context, remoteViews, bgColor, myWidget?.itemType ?: 1)
                // A three-step cover cycle driven by getStartIndex. 1 draws style1 and stores 2, 2
                // draws style2 and stores 3, and anything else draws style3 and stores 1. Starting
                // from an unset 0, the covers run style3, style1, style2, style3.
                val startIndex = getStartIndex()
                when (startIndex) {
                    1 -> {
                        remoteViews.setImageViewResource(R.id.iv_cover, R.mipmap.icon_widget_25035_style1)
                        setStartIndex(2)
                    }

                    2 -> {
                        remoteViews.setImageViewResource(R.id.iv_cover, R.mipmap.icon_widget_25035_style2)
                        setStartIndex(3)
                    }

                    else  -> {
                        remoteViews.setImageViewResource(R.id.iv_cover, R.mipmap.icon_widget_25035_style3)
                        setStartIndex(1)
                    }
                }
                remoteViews.setOnClickPendingIntent(
                    R.id.iv_cover,
                    createUpdateBroadcast(appWidgetId, 1, widgetId)
                )
            }

            25012 ->{ // 情绪打卡
                // One random face icon is chosen per call and placed only in the slot named by
                // type: 1 to 5 pick iv_feel_1 to iv_feel_5, and any other type, 0 included, also
                // lands on iv_feel_5. The other four slots get no image here and show what the
                // inner layout defines.
                val randomIndex = Random.nextInt(WidgetCatalog.getFeel25011Icons().size)
                when (type) {
                    1 -> {
                        remoteViews.setImageViewResource(
                            R.id.iv_feel_1,
                            WidgetCatalog.getFeel25011Icons()[randomIndex]
                        )
                    }
                    2 -> {
                        remoteViews.setImageViewResource(
                            R.id.iv_feel_2,
                            WidgetCatalog.getFeel25011Icons()[randomIndex]
                        )
                    }
                    3 -> {
                        remoteViews.setImageViewResource(
                            R.id.iv_feel_3,
                            WidgetCatalog.getFeel25011Icons()[randomIndex]
                        )
                    }
                    4 -> {
                        remoteViews.setImageViewResource(
                            R.id.iv_feel_4,
                            WidgetCatalog.getFeel25011Icons()[randomIndex]
                        )
                    }
                    5 -> {
                        remoteViews.setImageViewResource(
                            R.id.iv_feel_5,
                            WidgetCatalog.getFeel25011Icons()[randomIndex]
                        )
                    }
                    else ->{
                        remoteViews.setImageViewResource(
                            R.id.iv_feel_5,
                            WidgetCatalog.getFeel25011Icons()[randomIndex]
                        )
                    }
                }

                // Each face passes its own number, 1 to 5, the same numbers the type switch above
                // uses to choose a slot.
                remoteViews.setOnClickPendingIntent(
                    R.id.iv_feel_1,
                    createUpdateBroadcast(appWidgetId, 1, widgetId)
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.iv_feel_2,
                    createUpdateBroadcast(appWidgetId, 2, widgetId)
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.iv_feel_3,
                    createUpdateBroadcast(appWidgetId, 3, widgetId)
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.iv_feel_4,
                    createUpdateBroadcast(appWidgetId, 4, widgetId)
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.iv_feel_5,
                    createUpdateBroadcast(appWidgetId, 5, widgetId)
                )
            }

            25011 ->{
                // A single-slot variant of the face branch: one random icon in iv_feel_1, with the
                // whole widget as the tap target, and type is ignored.
                val randomIndex = Random.nextInt(WidgetCatalog.getFeel25011Icons().size)
                remoteViews.setImageViewResource(
                    R.id.iv_feel_1,
                    WidgetCatalog.getFeel25011Icons()[randomIndex]
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.widget_container,
                    createUpdateBroadcast(appWidgetId, 1, widgetId)
                )
            }

            25007 ->{
                if (bgBorder != null && bgBorder != 0) {
                    ImageLoader.loadBorder(context,bgBorder,remoteViews)
                }
                WidgetBackgroundHelper.applyBackground(context, remoteViews, bgColor, myWidget?.itemType ?: 1)
                // Text colour is applied only for a non-zero txtColor, converted by getAppColor;
                // zero or null keeps the layout's colours.
                if (txtColor != null && txtColor != 0) {
                    remoteViews.setTextColor(R.id.tv_name, getAppColor(txtColor))
                    remoteViews.setTextColor(R.id.tv_time, getAppColor(txtColor))
                    remoteViews.setTextColor(R.id.tv_place, getAppColor(txtColor))
                    remoteViews.setTextColor(R.id.tv_what, getAppColor(txtColor))
                }
                // The name line shows the saved date.sub1 when present, otherwise a string
                // resource. The other three lines each draw a random phrase from their own
                // TextPhrases list, and none of those lists may be empty.
                remoteViews.setTextViewText(R.id.tv_name, myWidget?.date?.sub1 ?: getAppString(R.string.taste_love_item1).toString())
                val randomIndex1 = Random.nextInt(TextPhrases.timePhrases().size)
                remoteViews.setTextViewText(R.id.tv_time, TextPhrases.timePhrases()[randomIndex1])
                val randomIndex2 = Random.nextInt(TextPhrases.placePhrases().size)
                remoteViews.setTextViewText(R.id.tv_place,TextPhrases.placePhrases()[randomIndex2])
                val randomIndex3 = Random.nextInt(TextPhrases.whatPhrases().size)
                remoteViews.setTextViewText(R.id.tv_what, TextPhrases.whatPhrases()[randomIndex3])
                // The broadcast id here is the sum of widgetId and myWidgetId, not widgetId alone:
                // for myWidgetId 12 it is 25007 + 12 = 25019. The three phrase lines pass 1, 2 and
                // 3, and the name line gets no handler.
                val r = widgetId+myWidgetId
                remoteViews.setOnClickPendingIntent(
                    R.id.tv_time,
                    createUpdateBroadcast(appWidgetId, 1, r)
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.tv_place,
                    createUpdateBroadcast(appWidgetId, 2, r)
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.tv_what,
                    createUpdateBroadcast(appWidgetId, 3, r)
                )
            }

            25032,
            25033 ->{// 爱与被爱相关
                if (bgBorder != null && bgBorder != 0) {
                    ImageLoader.loadBorder(context,bgBorder,remoteViews)
                }
                WidgetBackgroundHelper.applyBackground(context, remoteViews, bgColor, myWidget?.itemType ?: 1)
                if (txtColor != null && txtColor != 0) {
                    remoteViews.setTextColor(R.id.tv_love_msg, getAppColor(txtColor))
                }
                // One random love message per update, recoloured only for a non-zero txtColor. The
                // message text is also the tap target.
                val randomIndex = Random.nextInt(TextPhrases.loveMessages().size)
                remoteViews.setTextViewText(R.id.tv_love_msg, TextPhrases.loveMessages()[randomIndex])
                remoteViews.setOnClickPendingIntent(
                    R.id.tv_love_msg,
                    createUpdateBroadcast(appWidgetId, 1, widgetId)
                )
            }

            25039 -> {
                // The count is read before anything is written, then stored and shown as count +
                // 1, so each update raises it by one: a stored 4 becomes 5 and the total reads 5.
                // The new-day reset to 0 happens only in updateWidgetLayout, not here.
                val count = getSaltedCount()
                if (bgBorder != null && bgBorder != 0) {
                    ImageLoader.loadBorder(context,bgBorder,remoteViews)
                }
                WidgetBackgroundHelper.applyBackground(context, remoteViews, bgColor, myWidget?.itemType ?: 2)
                if (txtColor != null && txtColor != 0) {
                    remoteViews.setTextColor(R.id.tv1, getAppColor(txtColor))
                    remoteViews.setTextColor(R.id.tv2, getAppColor(txtColor))
                    remoteViews.setTextColor(R.id.tv3, getAppColor(txtColor))
                    remoteViews.setTextColor(R.id.tv_total, getAppColor(txtColor))
                }
                // Clears rl_sunCount and adds a fresh copy of the count layout on every update, so
                // the container never holds more than one copy.
                remoteViews.removeAllViews(R.id.rl_sunCount)
                remoteViews.addView(
                    R.id.rl_sunCount,
                    RemoteViews(packName,  R.layout.anim_salted_fish_count_layout)
                )
                setSaltedCount(count + 1)
                remoteViews.setTextViewText(R.id.tv_total, (count + 1).toString())
                remoteViews.setOnClickPendingIntent(R.id.iv_woodnfish, createUpdateBroadcast(appWidgetId, 1,widgetId))
            }

            25031 -> {  // 一个花开的样式
                val flowerStyle = getFlowerStyle()
                if (bgBorder != null && bgBorder != 0) {
                    ImageLoader.loadBorder(context,bgBorder,remoteViews)
                }
                // The background comes from applyStyledBackground with the image from
                // getStyleBackgroundRes, keyed by the same flowerStyle that picks the icon list
                // below.
                WidgetBackgroundHelper.applyStyledBackground(context, remoteViews, bgColor, myWidget?.itemType ?: 1,getStyleBackgroundRes(flowerStyle))
                val icon: Int
                // flowerStyle 0 to 3 pick the type 1 to 4 icon lists, and any other value picks
                // the type 5 list. nextImageRes gets the current getFlowerIndex() and that list.
                // Unlike the sun and cover cycles, this branch itself calls no dao setter.
                when (flowerStyle) {
                    0 ->{
                        icon = nextImageRes(getFlowerIndex(), WidgetCatalog.getType1Icons())
                        remoteViews.setImageViewResource(R.id.iv_flower_replace, icon)
                    }
                    1 ->{
                        icon = nextImageRes(getFlowerIndex(), WidgetCatalog.getType2Icons())
                        remoteViews.setImageViewResource(R.id.iv_flower_replace, icon)
                    }
                    2 ->{
                        icon = nextImageRes(getFlowerIndex(), WidgetCatalog.getType3Icons())
                        remoteViews.setImageViewResource(R.id.iv_flower_replace, icon)
                    }
                    3 ->{
                        icon = nextImageRes(getFlowerIndex(), WidgetCatalog.getType4Icons())
                        remoteViews.setImageViewResource(R.id.iv_flower_replace, icon)
                    }
                    else ->{
                        icon = nextImageRes(getFlowerIndex(), WidgetCatalog.getType5Icons())
                        remoteViews.setImageViewResource(R.id.iv_flower_replace, icon)
                    }
                }

                remoteViews.setOnClickPendingIntent(
                    R.id.iv_flower_replace,
                    createUpdateBroadcast(appWidgetId, 1, widgetId)
                )
            }


        }


        // The torch id is finished through updateWidgetLayout with itemType 4 and its super-big
        // layout, after the torch was switched above. The return skips the updateAppWidget below,
        // so the views built in this method are not sent for that id. The arguments go in as
        // myWidgetId, widgetId, appWidgetId, matching updateWidgetLayout's widgetId, dataSourceId,
        // appWidgetId.
        if(widgetId == 33001){
            updateWidgetLayout(context,myWidgetId,widgetId,appWidgetId,4,R.layout.item_super_big_widget_33001)
            return
        }
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }






    /**
     * Returns the ids of every placed instance of the provider chosen by widgetType. An unknown
     * type returns the SmallWidget ids, and a provider with no placed instance gives an empty
     * array.
     */
    fun getWidgetIds(context: Context,widgetType: Int): IntArray {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = getProviderComponent(context, widgetType)
        return appWidgetManager.getAppWidgetIds(componentName)
    }

    /**
     * Maps a size code to its provider class: -2 and -1 to the lite widgets, 1 to 5 to the sized
     * widgets, and anything else to SmallWidget. updateWidget and updateWidgetLayout use the same
     * codes for containers, so a new code here needs matching container and background cases
     * there.
     */
    fun getProviderComponent(context: Context, widgetType: Int): ComponentName {
        return when (widgetType) {
            -2 -> ComponentName(context, LiteHorizontalWidget::class.java)
            -1 -> ComponentName(context, LiteVerticalWidget::class.java)
            1 -> ComponentName(context, SmallWidget::class.java)
            2 -> ComponentName(context, MediumWidget::class.java)
            3 -> ComponentName(context, LargeWidget::class.java)
            4 -> ComponentName(context, SuperLargeWidget::class.java)
            5 -> ComponentName(context, MediumWidget2x3::class.java)
            else -> ComponentName(context, SmallWidget::class.java)
        }
    }
    /**
     * The intent carries no widget ids and is limited to this app's package, so its providers
     * receive it on current Android versions (they redraw every stored widget). Failures are
     * printed and swallowed, so callers never see an exception.
     */
    fun sendUpdateBroadcast(context: Context) {
        try {
            val updateIntent = Intent("android.appwidget.action.APPWIDGET_UPDATE")
            updateIntent.setPackage(context.packageName)
            context.sendBroadcast(updateIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Redraws a widget with the same setup as the top of updateWidget, with container, base image
     * and catalog layout chosen by itemType and dataSourceId. It leaves all content to
     * WidgetRenderer2, then sends it. The widgetId parameter receives the saved-widget id, since
     * updateWidget passes myWidgetId in that position.
     */
    fun updateWidgetLayout(context: Context,widgetId: Int,dataSourceId : Int,
                           appWidgetId: Int, itemType : Int, @LayoutRes defaultLayoutId: Int) {
        // Resets the counter that the 25039 branch raises whenever isToDay() is false; this is the
        // only reset of that counter in this object.
        if(!isToDay()) setSaltedCount(0)
        val packName =   context.packageName
        val remoteViews = RemoteViews(packName,  when (itemType) {
            -2  -> R.layout.widget_lite_horizontal_container
            -1  -> R.layout.widget_lite_vertical_container
            1  -> R.layout.widget_small_container
            2  -> R.layout.widget_medium_container
            3  -> R.layout.widget_large_container
            4  -> R.layout.widget_super_large_container
            5  -> R.layout.widget_medium2x3_container
            else ->  R.layout.widget_small_container
        })
        remoteViews.removeAllViews(R.id.widget_layout_container)

        val bgResId = when (itemType) {
            -2  -> R.mipmap.bg_horizontal_tra
            -1  -> R.mipmap.bg_vertical_tran
            1  -> R.mipmap.bg_small_tran
            2  -> R.mipmap.bg_medium_tran
            3  -> R.mipmap.bg_large_tran
            4  -> R.mipmap.bg_super_large_tran
            5  -> R.mipmap.bg_medium2x3_tran
            else -> R.mipmap.bg_small_tran
        }
        remoteViews.setImageViewResource(R.id.bg_image, bgResId)


        // The same lookup as in updateWidget, keyed by dataSourceId: the first match wins, and
        // defaultLayoutId is used when none matches.
        val layoutId  = WidgetCatalog.getDataSources().find { it.id == dataSourceId }?.layoutId
        remoteViews.addView(
            R.id.widget_layout_container,
            RemoteViews(packName,  layoutId?:defaultLayoutId)
        )


        val appWidgetManager = AppWidgetManager.getInstance(context)

        // 应用组件
        with(WidgetRenderer2) {
            // with brings WidgetRenderer2's member extension applyWidgetContent into scope for
            // this RemoteViews. It fills the content before the single updateAppWidget call below.
            remoteViews.applyWidgetContent(context, widgetId, appWidgetId, dataSourceId)
        }

        // 更新小部件
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)

    }

}
