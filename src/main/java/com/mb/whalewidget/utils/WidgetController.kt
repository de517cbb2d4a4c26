/*
 * Builds and pushes home-screen widget content through AppWidgetManager: it asks the launcher to
 * pin a provider chosen by a type code, builds a RemoteViews for one widget id and sends it, runs
 * per-widget frame animations, and broadcasts an update to this app's providers. updateWidget
 * picks a size container, puts the item's own layout inside it, then fills that layout according
 * to the item id. Several items read and then rewrite stored state (sun style, little sun level,
 * fish count, flash flag), so each rebuild advances the widget by one step. Item 33001 is routed
 * on to updateWidgetLayout, which repeats the container setup and hands the content to
 * WidgetUpdater. The animator map and the shared frame index live in this object and are used by
 * every widget.
 */
package com.mb.whalewidget.utils

import android.animation.ValueAnimator
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.animation.LinearInterpolator
import android.widget.RemoteViews

import androidx.annotation.LayoutRes

import com.mb.whalewidget.R
import com.mb.whalewidget.dao.getBgStyle
import com.mb.whalewidget.dao.getFlowerStyle
import com.mb.whalewidget.dao.getLittleSunBgStyle
import com.mb.whalewidget.dao.getLittleSunLevel
import com.mb.whalewidget.dao.getSaltedFishCount
import com.mb.whalewidget.dao.getSunStyle
import com.mb.whalewidget.dao.getWidgetBean
import com.mb.whalewidget.dao.hasSaltedFishCount
import com.mb.whalewidget.dao.isFlashOn
import com.mb.whalewidget.dao.setFlashOn
import com.mb.whalewidget.dao.setLittleSunLevel
import com.mb.whalewidget.dao.setSaltedFishCount
import com.mb.whalewidget.dao.setSunStyle
import com.mb.whalewidget.ext.buildClickIntent
import com.mb.whalewidget.ext.getTextRes
import com.mb.whalewidget.ext.toArgbColor
import com.mb.whalewidget.ui.activity.edit.pickStyleImage
import com.mb.whalewidget.ui.activity.edit.toRenderStyle
import com.mb.whalewidget.widgets.LargeWidget
import com.mb.whalewidget.widgets.LiteHorizontalWidget
import com.mb.whalewidget.widgets.LiteVerticalWidget
import com.mb.whalewidget.widgets.MediumWidget
import com.mb.whalewidget.widgets.SmallWidget
import com.mb.whalewidget.widgets.SuperLargeWidget

import kotlin.random.Random

import helper.BackgroundRenderer
import helper.BorderHelper
import helper.FlashlightController
import helper.WidgetResourceLists
import helper.WidgetTextLists
import helper.WidgetUpdater
import helper.runOnMain

/**
 * Being a Kotlin object, a single instance holds the animator map and the frame index for every
 * widget in the process.
 */
object WidgetController {

    /**
     * 检查系统是否支持 requestPinAppWidget
     * 如果支持，构建 ComponentName
     * 弹出系统权限请求
     */
    fun requestPinWidget(context: Context, itemType: Int): Boolean {
        // When the launcher cannot pin widgets this returns false without building a component; a
        // true result only means the pin request was handed to the launcher, not that the user
        // placed the widget.
        val widgetManager = AppWidgetManager.getInstance(context)
        if (widgetManager.isRequestPinAppWidgetSupported) {
            // The type code goes through getWidgetComponent, so 1..4 and -1/-2 pick their own
            // provider and any other code pins a SmallWidget.
            val componentName: ComponentName = getWidgetComponent(context, itemType)
            // Null extras and a null success callback mean the caller is not told when, or
            // whether, the widget is actually added.
            return widgetManager.requestPinAppWidget(componentName, null, null)
        }

        return false
    }

    /**
     * 根据数据更新组件内容
     */
    fun updateWidget(context: Context, widgetId: Int, position: Int, itemId: Int, sizeType: Int, feelIndex: Int, @LayoutRes defaultContainer: Int) {
        // Rebuilds one widget from scratch: the new RemoteViews replaces everything the host
        // showed before, so every view the item needs must be set again on each call.
        val widgetManager = AppWidgetManager.getInstance(context)
        val packageName = context.packageName
        // sizeType 1..4 picks the container, and any other value, including 0 or a negative lite
        // code, gets the small one; for example sizeType 3 gives widget_large_container together
        // with bg_large_tran below.
        val layoutId = when(sizeType) {
            1 -> R.layout.widget_small_container
            2 -> R.layout.widget_medium_container
            3 -> R.layout.widget_large_container
            4 -> R.layout.widget_super_large_container
            else -> R.layout.widget_small_container
        }
        // Actions recorded on a RemoteViews are replayed in order on the host, so the container is
        // cleared before the item layout is added, and the layout is added before any of its child
        // views are set.
        val views = RemoteViews(packageName, layoutId).apply {
            // 清空容器布局内原始的视图
            removeAllViews(R.id.widget_layout_container)
            // 根据大小类型设置背景
            val bgResId = when(sizeType) {
                // The background follows the same sizeType rule as the container, so a container
                // and its transparent background always come from the same size.
                1 -> R.mipmap.bg_small_tran
                2 -> R.mipmap.bg_medium_tran
                3 -> R.mipmap.bg_large_tran     // 大尺寸
                4 -> R.mipmap.bg_super_large_tran // 超大尺寸
                else -> R.mipmap.bg_small_tran
            }
            setImageViewResource(R.id.bg_image, bgResId)

            // 1. 获取布局类型
            val item = WidgetResourceLists.dataSources().firstOrNull { it.id == itemId }
            // An itemId with no entry in dataSources falls back to defaultContainer, so the
            // caller's default must hold the view ids that the matching branch below writes to.
            val layoutResId = item?.layoutId ?: defaultContainer
            // 添加主布局
            addView(R.id.widget_layout_container, RemoteViews(context.packageName, layoutResId))
            // 2. 各个布局的控件内容刷新
            val item2 = getWidgetBean(position)
            // When getWidgetBean finds nothing for position, bgColor falls back to an empty string
            // and border and text colour become null, so the border and colour steps are skipped
            // and renderBackground receives the fallback itemType.
            val bgColor = item2?.bgColor ?: ""
            val bgBorder = item2?.bgBorder
            val textColor = item2?.textColor
            // Each branch writes only to the views of its own layout and sets a click
            // PendingIntent built from widgetId and itemId; an itemId that no branch lists keeps
            // the layout exactly as its XML defines it.
            when (itemId) {
                // 随机贝壳图片 id:25006
                25006 -> {
                    // The background is drawn before the shell image is set, so the image lands on
                    // a finished background.
                    BackgroundRenderer.renderBackground(context, this, bgColor, item2?.itemType ?: 1)
                    // nextInt(size) throws on an empty list, so shellImages must hold at least one
                    // entry; with 4 images the index is 0..3.
                    val randomIndex = Random.nextInt(WidgetResourceLists.shellImages().size)
                    val shellImages = WidgetResourceLists.shellImages()
                    setImageViewResource(R.id.img_flower_shell, shellImages[randomIndex])
                    // 设置点击直接刷新
                    setOnClickPendingIntent(
                        R.id.widget_container,
                        buildClickIntent(widgetId, 1, itemId)
                    )
                }

                // 按样式切换花朵图片 id:25031
                25031 -> {
                    // A single stored value chooses both the render style and the flower list:
                    // 0..3 select lists 1..4, and any other value selects list 5.
                    val bgStyle = getBgStyle()
                    // 设置边框
                    if (bgBorder != null && bgBorder != 0) {
                        // A bgBorder of null or 0 means no border; the same check guards the
                        // border in every branch that has one.
                        BorderHelper.applyBorder(context, bgBorder, this)
                    }

                    BackgroundRenderer.renderBackground(context, this, bgColor, item2?.itemType ?: 1, toRenderStyle(bgStyle))

                    // 根据样式选取花朵图片
                    setImageViewResource(
                        R.id.iv_flower_replace,
                        when (bgStyle) {
                            // The stored flower style selects the image within the list chosen by
                            // bgStyle; pickStyleImage receives both values.
                            0 -> pickStyleImage(getFlowerStyle(), WidgetResourceLists.flowerImagesStyle1())
                            1 -> pickStyleImage(getFlowerStyle(), WidgetResourceLists.flowerImagesStyle2())
                            2 -> pickStyleImage(getFlowerStyle(), WidgetResourceLists.flowerImagesStyle3())
                            3 -> pickStyleImage(getFlowerStyle(), WidgetResourceLists.flowerImagesStyle4())
                            else -> pickStyleImage(getFlowerStyle(), WidgetResourceLists.flowerImagesStyle5())
                        }
                    )

                    // 设置点击直接刷新
                    setOnClickPendingIntent(
                        R.id.iv_flower_replace,
                        buildClickIntent(widgetId, 1, itemId)
                    )
                }

                // 随机情话 id:25032、25033
                25032, 25033 -> {
                    // 设置边框
                    if (bgBorder != null && bgBorder != 0) {
                        BorderHelper.applyBorder(context, bgBorder, this)
                    }

                    BackgroundRenderer.renderBackground(context, this, bgColor, item2?.itemType ?: 1)

                    // 设置文字颜色
                    if (textColor != null && textColor != 0) {
                        // 0 counts as "no colour chosen", so the layout's own text colour stays;
                        // any other stored Int goes through toArgbColor first.
                        setTextColor(R.id.tv_love_msg, textColor.toArgbColor())
                    }

                    // 刷新内容
                    val index = Random.nextInt(WidgetTextLists.loveMessages().size)
                    // Each rebuild draws a new message independently of the last one, so the same
                    // line can come up twice in a row.
                    val loveMessages = WidgetTextLists.loveMessages()
                    setTextViewText(R.id.tv_love_msg, loveMessages[index])

                    // 设置点击直接刷新
                    setOnClickPendingIntent(
                        R.id.tv_love_msg,
                        buildClickIntent(widgetId, 1, itemId)
                    )
                }

                // 轮换封面样式 id:25035
                25035 -> {
                    // 设置边框
                    if (bgBorder != null && bgBorder != 0) {
                        BorderHelper.applyBorder(context, bgBorder, this)
                    }

                    BackgroundRenderer.renderBackground(context, this, bgColor, item2?.itemType ?: 1)

                    // 切换图标
                    when (getSunStyle()) {
                        1 -> {
                            setImageViewResource(R.id.iv_cover, R.mipmap.icon_widget_25035_style1)
                            setSunStyle(2)
                        }
                        2 -> {
                            setImageViewResource(R.id.iv_cover, R.mipmap.icon_widget_25035_style2)
                            setSunStyle(3)
                        }
                        else -> {
                            setImageViewResource(R.id.iv_cover, R.mipmap.icon_widget_25035_style3)
                            setSunStyle(1)
                        }
                    }

                    // 设置点击直接刷新
                    setOnClickPendingIntent(
                        R.id.iv_cover,
                        buildClickIntent(widgetId, 1, itemId)
                    )
                }
                // 随机封面图片 id:25037
                25037 -> {
                    // 设置边框
                    if (bgBorder != null && bgBorder != 0) {
                        BorderHelper.applyBorder(context, bgBorder, this)
                    }

                    BackgroundRenderer.renderBackground(context, this, bgColor, item2?.itemType ?: 1)

                    // 刷新内容
                    val msgIndex = Random.nextInt(WidgetResourceLists.coverImages().size)
                    // Same pattern as the shell item: a random index into coverImages, which must
                    // not be empty.
                    setImageViewResource(R.id.iv_cover, WidgetResourceLists.coverImages()[msgIndex])

                    // 设置点击直接刷新
                    setOnClickPendingIntent(
                        R.id.iv_cover,
                        buildClickIntent(widgetId, 1, itemId)
                    )
                }
                // 【木鱼】
                25039 -> {
                    // The count is read before it is raised, so a stored 41 is saved as 42 and 42
                    // is shown; every rebuild of this item adds exactly one.
                    val fishCount = getSaltedFishCount()
                    // 设置边框
                    if (bgBorder != null && bgBorder != 0) {
                        BorderHelper.applyBorder(context, bgBorder, this)
                    }

                    // This branch alone falls back to itemType 2 when there is no stored bean.
                    BackgroundRenderer.renderBackground(context, this, bgColor, item2?.itemType ?: 2)

                    // 设置文字颜色
                    if (textColor != null && textColor != 0) {
                        setTextColor(R.id.tv1, textColor.toArgbColor())
                        setTextColor(R.id.tv2, textColor.toArgbColor())
                        setTextColor(R.id.tv3, textColor.toArgbColor())
                        setTextColor(R.id.tv_total, textColor.toArgbColor())
                    }

                    // 设置动画
                    removeAllViews(R.id.rl_sunCount)
                    addView(
                        R.id.rl_sunCount,
                        RemoteViews(context.packageName, R.layout.anim_salted_fish_count_layout)
                    )
                    setSaltedFishCount(fishCount + 1)
                    setTextViewText(R.id.tv_total, (fishCount + 1).toString())


                    // 设置点击直接刷新
                    setOnClickPendingIntent(
                        R.id.iv_woodnfish,
                        buildClickIntent(widgetId, 1, itemId)
                    )
                }
                // 【手电筒】
                33001 -> {
                    // The on/off state comes from the stored flag, not from the camera, so each
                    // rebuild inverts whatever was saved last and stores the new value. Each
                    // branch creates its own FlashlightController for the single call.
                    val isFlashOn = isFlashOn()
                    if (!isFlashOn) {
                        setImageViewResource(R.id.iv_flash, R.mipmap.icon_widget_flash_open)
                        FlashlightController(context).turnOn()
                        setFlashOn(true)
                    } else {
                        setImageViewResource(R.id.iv_flash, R.mipmap.icon_widget_flash_close)
                        FlashlightController(context).turnOff()
                        setFlashOn(false)
                    }
                    setOnClickPendingIntent(
                        R.id.iv_flash,
                        buildClickIntent(widgetId, 1, itemId)
                    )
                }


                // 小太阳 id:25012
                25012 -> {
                    // The same style value picks both the built-in background (used only when
                    // there is no custom colour) and the image set for the sun.
                    val style = getLittleSunBgStyle()
                    // 设置边框
                    if (bgBorder != null && bgBorder != 0) {
                        BorderHelper.applyBorder(context, bgBorder, this)
                    }
                    // An empty bgColor, which includes the case where no bean is stored, shows the
                    // style's own background image; any other colour goes through
                    // renderBackground.
                    if (bgColor.isEmpty()) {
                        when (style) {
                            0 -> setImageViewResource(
                                R.id.iv_main_bg,
                                R.mipmap.icon_widget_little_sun_bg_style1
                            )

                            1 -> setImageViewResource(
                                R.id.iv_main_bg,
                                R.mipmap.icon_widget_little_sun_bg_style2
                            )

                            2 -> setImageViewResource(
                                R.id.iv_main_bg,
                                R.mipmap.icon_widget_little_sun_bg_style3
                            )

                            else -> setImageViewResource(
                                R.id.iv_main_bg,
                                R.mipmap.icon_widget_little_sun_bg_style4
                            )
                        }
                    } else {
                        BackgroundRenderer.renderBackground(
                            context,
                            this,
                            bgColor,
                            item2?.itemType ?: 1
                        )
                    }
                    // 切换小太阳的样式
                    when (style) {
                        0 -> {
                            when (getLittleSunLevel()) {
                                1 -> {
                                    setImageViewResource(
                                        R.id.img_flower_sun,
                                        R.mipmap.icon_widget_little_sun_lv1_style1
                                    )
                                    setLittleSunLevel(2)
                                }
                                2 -> {
                                    setImageViewResource(
                                        R.id.img_flower_sun,
                                        R.mipmap.icon_widget_little_sun_lv2_style1
                                    )
                                    setLittleSunLevel(3)
                                }
                                else -> {
                                    setImageViewResource(
                                        R.id.img_flower_sun,
                                        R.mipmap.icon_widget_little_sun_close_style1
                                    )
                                    setLittleSunLevel(1)
                                }
                            }
                        }
                        1 -> {
                            when (getLittleSunLevel()) {
                                1 -> {
                                    setImageViewResource(
                                        R.id.img_flower_sun,
                                        R.mipmap.icon_widget_little_sun_lv1_style2
                                    )
                                    setLittleSunLevel(2)
                                }
                                2 -> {
                                    setImageViewResource(
                                        R.id.img_flower_sun,
                                        R.mipmap.icon_widget_little_sun_lv2_style2
                                    )
                                    setLittleSunLevel(3)
                                }
                                else -> {
                                    setImageViewResource(
                                        R.id.img_flower_sun,
                                        R.mipmap.icon_widget_little_sun_close_style2
                                    )
                                    setLittleSunLevel(1)
                                }
                            }
                        }
                        2 -> {
                            when (getLittleSunLevel()) {
                                1 -> {
                                    setImageViewResource(
                                        R.id.img_flower_sun,
                                        R.mipmap.icon_widget_little_sun_lv1_style3
                                    )
                                    setLittleSunLevel(2)
                                }
                                2 -> {
                                    setImageViewResource(
                                        R.id.img_flower_sun,
                                        R.mipmap.icon_widget_little_sun_lv2_style3
                                    )
                                    setLittleSunLevel(3)
                                }
                                else -> {
                                    setImageViewResource(
                                        R.id.img_flower_sun,
                                        R.mipmap.icon_widget_little_sun_close_style3
                                    )
                                    setLittleSunLevel(1)
                                }
                            }
                        }

                        else -> {
                            when (getLittleSunLevel()) {
                                1 -> {
                                    setImageViewResource(
                                        R.id.img_flower_sun,
                                        R.mipmap.icon_widget_little_sun_lv1_style4
                                    )
                                    setLittleSunLevel(2)
                                }
                                2 -> {
                                    setImageViewResource(
                                        R.id.img_flower_sun,
                                        R.mipmap.icon_widget_little_sun_lv2_style4
                                    )
                                    setLittleSunLevel(3)
                                }
                                else -> {
                                    setImageViewResource(
                                        R.id.img_flower_sun,
                                        R.mipmap.icon_widget_little_sun_close_style4
                                    )
                                    setLittleSunLevel(1)
                                }
                            }
                        }
                    }

                    // The click target is the whole widget_container, not just the sun image.
                    setOnClickPendingIntent(
                        R.id.widget_container,
                        buildClickIntent(widgetId, 1, itemId)
                    )
                }
                // 随机心情图片 id:25007
                25007 -> {
                    // This branch sets no border, background or text colour, only one random
                    // picture from feelImages and a click intent on the whole container.
                    val index = Random.nextInt(WidgetResourceLists.feelImages().size)
                    setImageViewResource(R.id.iv_feel_1, WidgetResourceLists.feelImages()[index])
                    setOnClickPendingIntent(
                        R.id.widget_container,
                        buildClickIntent(widgetId, 1, itemId)
                    )
                }

                // 今日的心情 id:25011
                //  feelIndex用来记录当前的布局到底是25011具体哪个布局
                25011 -> {
                    val randomIndex = Random.nextInt(WidgetResourceLists.feelImages().size)
                    // Only the slot named by feelIndex gets a new random picture; feelIndex values
                    // outside 1..4 all go to slot 5.
                    when (feelIndex) {
                        1 -> setImageViewResource(R.id.iv_feel_1, WidgetResourceLists.feelImages()[randomIndex])
                        2 -> setImageViewResource(R.id.iv_feel_2, WidgetResourceLists.feelImages()[randomIndex])
                        3 -> setImageViewResource(R.id.iv_feel_3, WidgetResourceLists.feelImages()[randomIndex])
                        4 -> setImageViewResource(R.id.iv_feel_4, WidgetResourceLists.feelImages()[randomIndex])
                        else -> setImageViewResource(R.id.iv_feel_5, WidgetResourceLists.feelImages()[randomIndex])
                    }

                    // 设置点击
                    setOnClickPendingIntent(R.id.iv_feel_1, buildClickIntent(widgetId, 1, itemId))
                    // Each slot sends its own number 1..5 as the second argument of
                    // buildClickIntent, whereas every other branch always sends 1.
                    setOnClickPendingIntent(R.id.iv_feel_2, buildClickIntent(widgetId, 2, itemId))
                    setOnClickPendingIntent(R.id.iv_feel_3, buildClickIntent(widgetId, 3, itemId))
                    setOnClickPendingIntent(R.id.iv_feel_4, buildClickIntent(widgetId, 4, itemId))
                    setOnClickPendingIntent(R.id.iv_feel_5, buildClickIntent(widgetId, 5, itemId))
                }

                // 随机时间、地点、事件 id:25021
                25021 -> {
                    // 设置边框
                    if (bgBorder != null && bgBorder != 0) {
                        BorderHelper.applyBorder(context, bgBorder, this)
                    }

                    BackgroundRenderer.renderBackground(context, this, bgColor, item2?.itemType ?: 1)

                    // 设置文字颜色
                    if (textColor != null && textColor != 0) {
                        setTextColor(R.id.tv_name, textColor.toArgbColor())      // 标题

                        setTextColor(R.id.tv_time, textColor.toArgbColor())

                        setTextColor(R.id.tv_place, textColor.toArgbColor())

                        setTextColor(R.id.tv_what, textColor.toArgbColor())
                    }

                    // 刷新内容
                    val titleRes = item2?.date?.sub1 ?: getTextRes(R.string.taste_love_item1)
                    // When date.sub1 is null the title is the getTextRes result for
                    // taste_love_item1 turned into a string; otherwise sub1 is used as it is.
                    val titleText =
                        if (item2?.date?.sub1 == null) titleRes.toString() else item2?.date?.sub1
                    setTextViewText(R.id.tv_name, titleText)
                    // Time, place and event are drawn independently, so any combination can
                    // appear, and none of the three lists may be empty.
                    val index = Random.nextInt(WidgetTextLists.timeTexts().size)
                    setTextViewText(R.id.tv_time, WidgetTextLists.timeTexts()[index])
                    val index2 = Random.nextInt(WidgetTextLists.placeTexts().size)
                    setTextViewText(R.id.tv_place, WidgetTextLists.placeTexts()[index2])
                    val index3 = Random.nextInt(WidgetTextLists.whatTexts().size)
                    setTextViewText(R.id.tv_what, WidgetTextLists.whatTexts()[index3])

                    // 设置点击直接刷新
                    setOnClickPendingIntent(R.id.tv_time, buildClickIntent(widgetId, 1, itemId + position))
                    // These three intents pass itemId + position instead of itemId; for example
                    // itemId 25021 at position 3 passes 25024.
                    setOnClickPendingIntent(R.id.tv_place, buildClickIntent(widgetId, 2, itemId + position))
                    setOnClickPendingIntent(R.id.tv_what, buildClickIntent(widgetId, 3, itemId + position))
                }


            }

        }

        // For 33001 the RemoteViews built above are never sent. updateWidgetLayout builds new ones
        // with the super-large container and item_super_big_widget_33001, so only the side effects
        // of the 33001 branch (the flash toggle and the stored flag) take effect.
        if (itemId == 33001) {
            // 特殊尺寸处理
            updateWidgetLayout(context, position, itemId, widgetId, 4, R.layout.item_super_big_widget_33001)
        } else {
            // updateAppWidget replaces the whole view state of this one widget id with the views
            // built above.
            widgetManager.updateAppWidget(widgetId, views)
        }
    }

    /**
     * 获取已添加的小组件id列表
     */
    fun getAppWidgetIds2(context: Context, widgetId: Int): IntArray {
        val widgetManager = AppWidgetManager.getInstance(context)
        // The second argument is used as the type code for getWidgetComponent, so 1 lists every
        // SmallWidget instance, -2 every LiteHorizontalWidget instance, and an unknown value lists
        // the SmallWidget instances.
        val componentName = getWidgetComponent(context, widgetId)
        return widgetManager.getAppWidgetIds(componentName)
    }

    /**
     * 通过组件类型返回该组件的ComponentName
     */
    fun getWidgetComponent(context: Context, itemType: Int): ComponentName = when (itemType) {
        // Every code maps to some provider, so this never throws: 1..4 are the sized widgets, -1
        // and -2 the lite ones, and anything else SmallWidget.
        1 -> ComponentName(context, SmallWidget::class.java)
        2 -> ComponentName(context, MediumWidget::class.java)
        3 -> ComponentName(context, LargeWidget::class.java)
        4 -> ComponentName(context, SuperLargeWidget::class.java)
        -1 -> ComponentName(context, LiteVerticalWidget::class.java)
        -2 -> ComponentName(context, LiteHorizontalWidget::class.java)
        else -> ComponentName(context, SmallWidget::class.java)
    }

    /**
     * One index shared by every widget and animator; updateShellFrame changes the image only when
     * a frame's value differs from it.
     */
    var currentImageIndex = 0

    /** The running shell animation of each widget id; a new one for the same widget cancels it. */
    val shellAnimators = HashMap<Int, ValueAnimator>()

    /**
     * 开始动画
     */
    fun updateAnimate(context: Context, appWidgetId: Int, views: RemoteViews, images: List<Int>) {
        // The value runs 0..size-1 with 500 ms per image, so 6 images give a 3000 ms loop that
        // repeats until the next call for the same widget. images must be non-empty, because each
        // value indexes it directly.
        val animator = ValueAnimator.ofInt(0, images.size - 1).apply {
            // The duration grows with the list, 500 ms per entry; a single-image list gives
            // ofInt(0, 0), whose value stays 0.
            duration = images.size * 500L // 总时长
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()

            // Each animation frame calls updateShellFrame, which pushes the views to
            // AppWidgetManager even when the index has not changed.
            addUpdateListener { animator ->
                updateShellFrame(context, views, appWidgetId, images, animator.animatedValue as Int)
            }
        }

        // ValueAnimator can only run on a Looper thread, so storing the animator and starting it
        // both happen inside runOnMain.
        runOnMain {
            // put returns the animator previously stored for this widget id, which is cancelled so
            // only one runs per widget; on the first call it returns null and nothing is
            // cancelled.
            shellAnimators.put(appWidgetId, animator)?.cancel()
            animator.start()
        }
    }

    /**
     * Locks on the WidgetController object, so frame callbacks from different widgets cannot
     * interleave their reads and writes of currentImageIndex.
     */
    @Synchronized
    fun updateShellFrame(context: Context, views: RemoteViews, appWidgetId: Int, images: List<Int>, index: Int) {
        // Because the index is shared, this compares against the last index set by any widget, not
        // only by appWidgetId.
        if (index != currentImageIndex) {
            currentImageIndex = index
            // Each call adds another action to the same RemoteViews, and the host replays them in
            // order, so the image set last is the one shown.
            views.setImageViewResource(R.id.img_flower_shell, images[currentImageIndex])
        }

        // 主动刷新一次
        AppWidgetManager.getInstance(context)
            .updateAppWidget(appWidgetId, views)
    }

    /**
     * 发送广播给系统，让系统刷新桌面小组件
     */
    fun sendUpdateBroadcast(context: Context) {
        // Any exception while building or sending the broadcast is printed and swallowed; the
        // caller gets no result either way.
        try {
            // The intent carries no widget ids and is limited to this app's package, so its
            // providers receive it on current Android versions.
            val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            // The intent carries no widget ids, so what each provider refreshes depends on how it
            // handles an update with no ids.
            intent.setPackage(context.packageName)

            // 发送广播给系统，让系统刷新所有的组件
            context.sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 用于更新大型小部件的布局
     * @param widgetId 小组件ID
     * @param sizeType 尺寸类型 1小，2中，3大，4超大
     * @param defaultContainer 默认布局ID
     */
    fun updateWidgetLayout(context: Context, position: Int, itemId: Int, widgetId: Int, sizeType: Int, @LayoutRes defaultContainer: Int) {
        // Seeds the fish count with 0 only when no value is stored yet, so an existing count is
        // kept.
        if (!hasSaltedFishCount()) {
            setSaltedFishCount(0)
        }

        // Uses the same container and background rules as updateWidget, with the same fallback to
        // the small size for unknown sizeType values.
        val widgetManager = AppWidgetManager.getInstance(context)
        val packageName = context.packageName
        val layoutId = when(sizeType) {
            1 -> R.layout.widget_small_container
            2 -> R.layout.widget_medium_container
            3 -> R.layout.widget_large_container
            4 -> R.layout.widget_super_large_container
            else -> R.layout.widget_small_container
        }
        val views = RemoteViews(packageName, layoutId).apply {
            // 清空容器布局内原始的视图
            removeAllViews(R.id.widget_layout_container)
            // 根据大小类型设置背景
            val bgResId = when(sizeType) {
                1 -> R.mipmap.bg_small_tran
                2 -> R.mipmap.bg_medium_tran
                3 -> R.mipmap.bg_large_tran     // 大尺寸
                4 -> R.mipmap.bg_super_large_tran // 超大尺寸
                else -> R.mipmap.bg_small_tran
            }
            setImageViewResource(R.id.bg_image, bgResId)


            // 1. 获取布局类型
            val item = WidgetResourceLists.dataSources().firstOrNull { it.id == itemId }
            // If dataSources has an entry for itemId, its layout takes priority over
            // defaultContainer, including the layout passed in for 33001.
            val layoutResId = item?.layoutId ?: defaultContainer
            // 添加主布局
            addView(R.id.widget_layout_container, RemoteViews(context.packageName, layoutResId))
            // 2. 各个布局的控件内容刷新
            WidgetUpdater.updateLayout(this, context, position, widgetId, itemId)
        }

        // WidgetUpdater fills the views inside the apply block, so by the time they are sent here
        // they already hold the item's content.
        widgetManager.updateAppWidget(widgetId, views)
    }
}
