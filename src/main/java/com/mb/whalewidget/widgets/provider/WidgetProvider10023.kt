/*
 * Draws widget 10023 from its stored settings and device details. onUpdate passes each requested
 * id to updateWidget. updateWidget inflates item_widget_10023, colors eight text views, applies
 * the border and background, and fills the light text, the installed app count and the maker and
 * model. It also sets the battery icon and storage level, wires the taps and pushes the result
 * with updateAppWidget. Settings are read again on every call.
 */
package com.mb.whalewidget.widgets.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.blankj.utilcode.util.LogUtils
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.queryWidgetData
import com.mb.whalewidget.ext.resColor
import com.mb.whalewidget.ext.widgetPendingIntent
import com.mb.whalewidget.ext.switchPendingIntent
import app.ads.DeviceInfoUtils as DeviceInfo
import app.ads.WidgetViewHelper

class WidgetProvider10023:AppWidgetProvider() {

    /**
     * Builds a full view for one id. updateAppWidget swaps it in whole, so anything left unset
     * shows the layout's default.
     */
    fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int){
        val remoteViews = RemoteViews(
            context.packageName,
            R.layout.item_widget_10023
        )
        val bean = queryWidgetData(10023)

        // A null row, a null textColor or a stored 0 all end as font_black. Any other value is
        // passed to resColor as it is.
        var fontColor =bean?.textColor ?:R.color.font_black
        if (fontColor == 0) fontColor = R.color.font_black

        // Without a stored bgColor the background falls back to transparent, not white.
        val colorBg = bean?.bgColor ?:R.color.transparent
        val imgBorder = bean?.bgBorder

        remoteViews.setTextColor(R.id.tv_time, resColor(fontColor))
        remoteViews.setTextColor(R.id.tv_day, resColor(fontColor))
        remoteViews.setTextColor(R.id.tv_week, resColor(fontColor))
        remoteViews.setTextColor(R.id.tv_phone_model, resColor(fontColor))
        remoteViews.setTextColor(R.id.tv_phone_firm, resColor(fontColor))
        remoteViews.setTextColor(R.id.tv_light, resColor(fontColor))
        remoteViews.setTextColor(R.id.tv_capacity, resColor(fontColor))
        // tv_time, tv_day, tv_week, tv_capacity and tv_battery get a color but no text here.
        remoteViews.setTextColor(R.id.tv_battery, resColor(fontColor))

        if (imgBorder != null && imgBorder!=0 ) remoteViews.setImageViewResource(R.id.iv_bg_border,imgBorder)

        WidgetViewHelper.setMainBackground(remoteViews, R.id.iv_main_bg, colorBg)

        remoteViews.setTextViewText(R.id.tv_light, WidgetViewHelper.lightText())

        // Here freeStorage feeds only the storage level icon, and no percent text is set. Example:
        // 40 used gives 60.0.
        val freeStorage = 100 - DeviceInfo.getStoragePercent()
        // tv_phone_model receives the installed app count as a decimal string.
        remoteViews.setTextViewText(R.id.tv_phone_model, DeviceInfo.installedAppCount(context).toString())
        // Maker and model are joined by a single space.
        remoteViews.setTextViewText(R.id.tv_phone_firm, DeviceInfo.manufacturer() + " " + DeviceInfo.model())
        WidgetViewHelper.setBatteryIcon(remoteViews, R.id.iv_phone_battery, DeviceInfo.batteryIcon(context))
        // iv_storage shows the free share of internal storage, as in 10022.
        WidgetViewHelper.setStorageLevel(remoteViews, R.id.iv_storage, freeStorage.toFloat())

        // The switch arguments 1 to 4 map to iv_wifi, iv_honeycomb, iv_bluet and iv_airplane in
        // that order.
        remoteViews.setOnClickPendingIntent(R.id.iv_wifi, switchPendingIntent(1))
        remoteViews.setOnClickPendingIntent(R.id.iv_honeycomb, switchPendingIntent(2))
        remoteViews.setOnClickPendingIntent(R.id.iv_bluet, switchPendingIntent(3))
        remoteViews.setOnClickPendingIntent(R.id.iv_airplane, switchPendingIntent(4))
        // The tap target is tied to 10023, the same number as the layout and the query.
        remoteViews.setOnClickPendingIntent(R.id.widget_intent, widgetPendingIntent(10023))
        // Sets 80 px of bottom padding on widget_container.
        remoteViews.setViewPadding(R.id.widget_container, 0, 0, 0, 80)

        // 更新 widget
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    /**
     * The base class handles the dispatch. Update broadcasts are then also logged under the tag
     * way.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (intent != null && intent!!.action != null && intent!!.action.equals(
                AppWidgetManager.ACTION_APPWIDGET_UPDATE
            )
        ) {
            LogUtils.dTag("way", "更新 --- 》 ")
        }
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // A null argument skips the refresh, and the ids are updated in array order.
        if (context != null && appWidgetIds != null && appWidgetManager != null) {
            for (appWidgetId in appWidgetIds) {
                // 更新小部件显示的内容
                updateWidget(context, appWidgetManager, appWidgetId)
            }
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
    }
}
