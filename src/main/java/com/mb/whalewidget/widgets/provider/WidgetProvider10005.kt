/*
 * Draws home-screen widget 10005. It shows battery, storage, Wi-Fi and mobile-network text, styled
 * from the saved widget data stored under 10005. Each update rebuilds a RemoteViews, fills it in,
 * and pushes it through AppWidgetManager. Three separate tap areas are wired: two open network
 * settings and one launches the app. onUpdate renders every id, onReceive only adds a log line
 * after super has dispatched, and size changes are only logged.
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
import com.mb.whalewidget.ext.networkSettingsIntent
import com.mb.whalewidget.ext.widgetLaunchIntent
import app.ads.DeviceInfoUtils as DeviceInfo
import app.ads.getMobileNetworkText
import app.ads.getWifiText
import app.ads.setBatteryProgress
import app.ads.setMainBackground
import app.ads.setStorageProgress

class WidgetProvider10005 : AppWidgetProvider() {
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
    }

    /**
     * super.onUpdate runs first. Nothing is drawn if any argument is null.
     */
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        if (context == null || appWidgetIds == null || appWidgetManager == null) {
            return
        }
        // Iterating the array yields values, so index holds each widget id itself, not a position.
        for (index in appWidgetIds) {
            updateWidget(context, appWidgetManager, index)
        }
    }


    override fun onReceive(context: Context?, intent: Intent?) {
        // super.onReceive dispatches update broadcasts to onUpdate before the log line below is
        // written.
        super.onReceive(context, intent)
        if (intent == null) return
        when (intent.action) {
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                LogUtils.dTag("way", "更新 --- 》 ")
            }
        }
    }

    /**
     * Every id uses the same style lookup, keyed by 10005. The views are pushed only by the final
     * updateAppWidget call. The bottom padding of 80 is in pixels.
     */
    fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val remoteView = RemoteViews(context.packageName, R.layout.item_widget_10005)
        val widgetConfig = queryWidgetData(10005)
        val textColor = widgetConfig?.textColor ?: R.color.font_black
        // A null config and a stored 0 both mean R.color.font_black; any other value is passed to
        // getResColor as a color resource id.
        val realTextColor = if (textColor == 0) R.color.font_black else textColor
        // The elvis applies whenever the result is null, whether the config is missing or its
        // bgColor is null, so setMainBackground always receives a resource id here.
        val bgColor = widgetConfig?.bgColor ?: R.color.white
        val bgBorder = widgetConfig?.bgBorder

        remoteView.setTextColor(R.id.tv_year_month, getResColor(realTextColor))
        remoteView.setTextColor(R.id.tv_day, getResColor(realTextColor))
        remoteView.setTextColor(R.id.tv_storage, getResColor(realTextColor))
        remoteView.setTextColor(R.id.tv_capacity, getResColor(realTextColor))
        remoteView.setTextColor(R.id.tv_battery, getResColor(realTextColor))
        remoteView.setTextColor(R.id.tv_wifi, getResColor(realTextColor))
        remoteView.setTextColor(R.id.tv_honeycomb, getResColor(realTextColor))

        // 小组件 边框和背景
        if (bgBorder != null && bgBorder != 0){
            // A border id of 0 means no border, and the layout's own image stays in place.
            remoteView.setImageViewResource(R.id.iv_bg_border,bgBorder)
        }
        remoteView.setMainBackground(R.id.iv_main_bg,bgColor)



        // 手机电量
        remoteView.setTextViewText(R.id.tv_battery, "${DeviceInfo.getBatteryLevel(context)}%")
        // 手机存储空间
        val formatCapacitySp = DeviceInfo.getStoragePercent()
        // getStoragePercent is read once and shown inverted in both places: for example, 35 gives
        // the text "65%" and a progress of 65f. Widget 10004 passes the raw value to its progress
        // image instead.
        remoteView.setTextViewText(
            R.id.tv_storage, String.format(
                getResString(R.string.widget_capacity1).toString(),
                "${100 - formatCapacitySp}%"
            )
        )
        // 手机容量
        remoteView.setTextViewText(R.id.tv_capacity, String.format(getResString(R.string.widget_surp).toString(), DeviceInfo.getAvailableStorage(context)))
        //WIFI
        remoteView.setTextViewText(R.id.tv_wifi, getWifiText())
        // The Wi-Fi and mobile texts are wired below to networkSettingsIntent(1) and
        // networkSettingsIntent(2) on their own containers. The rest of the widget uses
        // widgetLaunchIntent(10005).
        remoteView.setTextViewText(R.id.tv_honeycomb, getMobileNetworkText())

        // 手机电量
        remoteView.setBatteryProgress(R.id.iv_phone_battery, DeviceInfo.getBatteryLevel(context))
        // 手机存储
        remoteView.setStorageProgress(R.id.iv_storage, (100 - formatCapacitySp).toFloat())
        // widget 跳转事件
        remoteView.setOnClickPendingIntent(R.id.ll_wifi, networkSettingsIntent(1))
        // widget 跳转事件
        remoteView.setOnClickPendingIntent(R.id.ll_honeycomb, networkSettingsIntent(2))
        // widget 跳转事件
        remoteView.setOnClickPendingIntent(R.id.widget_intent, widgetLaunchIntent(10005))
        // widget 的padding值
        remoteView.setViewPadding(R.id.widget_container, 0, 0, 0, 80)

        // 更新widget
        appWidgetManager.updateAppWidget(appWidgetId, remoteView)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ){
        // The manager's stored options are read before super, so the log compares the previous
        // size with newOptions; a missing key reads as 0.
        val oldOptions = appWidgetManager?.getAppWidgetOptions(appWidgetId)
        val oldMinWidth = oldOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val oldMinHeight = oldOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        val newMinWidth = newOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val newMinHeight = newOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)

        LogUtils.dTag("way","---> $oldMinWidth  $oldMinHeight  -->$newMinWidth  $newMinHeight")


        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

}
