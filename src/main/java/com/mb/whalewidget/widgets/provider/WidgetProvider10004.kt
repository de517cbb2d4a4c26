/*
 * Draws home-screen widget 10004. Each update builds a fresh RemoteViews from the layout and
 * styles it from the saved widget data stored under 10004. It then fills in battery and storage
 * readings, sets a tap target that launches the app, and hands the views to AppWidgetManager.
 * Update broadcasts reach onUpdate through AppWidgetProvider.onReceive, and onUpdate calls
 * updateWidget once for each widget id. Size changes are only logged and do not redraw anything.
 */
package com.mb.whalewidget.widgets.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import com.blankj.utilcode.util.LogUtils
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.queryWidgetData
import com.mb.whalewidget.ext.getResColor
import com.mb.whalewidget.ext.getResString
import com.mb.whalewidget.ext.widgetLaunchIntent
import app.ads.DeviceInfoUtils as DeviceInfo
import app.ads.setBatteryProgress
import app.ads.setMainBackground
import app.ads.setStorageProgress

class WidgetProvider10004 : AppWidgetProvider() {
    /**
     * Holds only the id most recently passed to updateWidget by onUpdate; nothing else in this
     * class reads it.
     */
    @JvmField
    var currentWidgetId: Int = 0

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
    }

    /**
     * Returns without drawing if any argument is null; otherwise every id shares the same saved
     * style, because updateWidget looks up data by the fixed key 10004 rather than by widget id.
     */
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        if (context == null || appWidgetIds == null || appWidgetManager == null) {
            return
        }
        for (index in appWidgetIds.indices) {
            currentWidgetId = appWidgetIds[index]
            updateWidget(context, appWidgetManager, currentWidgetId)
        }
    }


    /**
     * super.onReceive already routes update broadcasts to onUpdate, so rendering happens before
     * the when block runs.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (intent == null) return
        when (intent.action) {
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
            }
        }
    }

    /**
     * Nothing reaches the screen until updateAppWidget at the end; every earlier call only records
     * an action on remoteView. The battery level is read twice, once for the text and once for the
     * progress image. The capacity text comes from getAvailableStorage, and the progress image
     * uses getStoragePercent. The click target on widget_intent comes from
     * widgetLaunchIntent(10004). setViewPadding takes pixels, so the 80 bottom padding is not
     * scaled by screen density.
     */
    fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val remoteView = RemoteViews(context.packageName, R.layout.item_widget_10004t)
        val widgetConfig = queryWidgetData(10004)
        val textColor = widgetConfig?.textColor ?: R.color.font_black
        // A missing config and a stored 0 both fall back to R.color.font_black; for example, null
        // becomes font_black, 0 becomes font_black, and any other value is used as a color
        // resource id for getResColor.
        val realTextColor = if (textColor == 0) R.color.font_black else textColor
        val bgColor = widgetConfig?.bgColor
        val bgBorder = widgetConfig?.bgBorder

        remoteView.setTextColor(R.id.tv_year_month, getResColor(realTextColor))
        remoteView.setTextColor(R.id.tv_day, getResColor(realTextColor))
        remoteView.setTextColor(R.id.tv_week, getResColor(realTextColor))
        remoteView.setTextColor(R.id.tv_clock, getResColor(realTextColor))
        remoteView.setTextColor(R.id.tv_storage, getResColor(realTextColor))
        remoteView.setTextColor(R.id.tv_capacity, getResColor(realTextColor))
        remoteView.setTextColor(R.id.tv_battery, getResColor(realTextColor))

        // 小组件 边框和背景
        if (bgBorder != null && bgBorder != 0){
            // A border id of 0 is treated as no border, so the image keeps whatever the layout
            // defines, because the views are rebuilt from the layout on every update.
            remoteView.setImageViewResource(R.id.iv_bg_border,bgBorder)
        }
        // bgColor may be null here when no config is saved; unlike widget 10005, no fallback color
        // is chosen before the call.
        remoteView.setMainBackground(R.id.iv_main_bg,bgColor)



        // 手机电量
        remoteView.setTextViewText(R.id.tv_battery, "${DeviceInfo.getBatteryLevel(context)}%")
        // 手机存储空间
        remoteView.setTextViewText(
            R.id.tv_capacity, String.format(
                getResString(R.string.widget_10004_capacity).toString(),
                DeviceInfo.getAvailableStorage(context)
            )
        )
        // 手机电量
        remoteView.setBatteryProgress(R.id.iv_phone_battery, DeviceInfo.getBatteryLevel(context))
        // 手机存储
        remoteView.setStorageProgress(R.id.iv_storage, DeviceInfo.getStoragePercent().toFloat())
        // widget 跳转事件
        remoteView.setOnClickPendingIntent(R.id.widget_intent, widgetLaunchIntent(10004))
        // widget 的padding值
        remoteView.setViewPadding(R.id.widget_container, 0, 0, 0, 80)

        // 更新widget
        appWidgetManager.updateAppWidget(appWidgetId, remoteView)
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so a null or empty bundle shows as 0 or null in
     * the log; this method never calls updateWidget.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ){
        // The stored options are read before super runs, so they still hold the previous size.
        val oldOptions = appWidgetManager?.getAppWidgetOptions(appWidgetId)
        val oldMinWidth = oldOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val oldMinHeight = oldOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        val newMinWidth = newOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val newMinHeight = newOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)

        LogUtils.dTag("way","---> $oldMinWidth  $oldMinHeight  -->$newMinWidth  $newMinHeight")


        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }



    companion object {
        const val ACTION_UPDATE = "action_update"
    }


}
