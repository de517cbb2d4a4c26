/*
 * Builds the views for widget type 10010, a status panel of Wi-Fi, brightness, Bluetooth,
 * honeycomb, storage, battery and phone details, and pushes them to each placed instance. onUpdate
 * calls renderWidget once per instance id. renderWidget reads the saved style for the type, fills
 * every view on a fresh layout and hands the result to AppWidgetManager, keeping no state between
 * calls.
 */
package com.mb.whalewidget.widgets.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.blankj.utilcode.util.LogUtils
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.loadWidgetBean
import com.mb.whalewidget.ext.createActionIntent
import com.mb.whalewidget.ext.createWidgetIntent
import com.mb.whalewidget.ext.getStringRes
import com.mb.whalewidget.ext.resolveColor
import app.ads.DeviceInfoUtils as DeviceInfo
import app.ads.WidgetViewHelper

class WidgetProvider10010 : AppWidgetProvider() {
    /**
     * The style is looked up by the fixed type 10010, not by appWidgetId, so all instances share
     * one text color, background and border.
     */
    fun renderWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // 构建 RemoteViews 对象，加载布局资源
        val packageName = context.packageName
        val mRemoteViews = RemoteViews(packageName, R.layout.item_widget_10010)
        val widgetBean = loadWidgetBean(10010)
        // A missing bean or a stored textColor of 0 both fall back to R.color.font_black; any
        // other value reaches resolveColor unchanged.
        val textColor = widgetBean?.textColor.takeUnless { it == 0 } ?: R.color.font_black
        // Only a missing bean falls back to R.color.white; a stored bgColor of 0 is passed on as
        // is.
        val bgColor = widgetBean?.bgColor ?: R.color.white
        val border = widgetBean?.bgBorder
        // Each text view below needs its own call; a view left out here keeps the color declared
        // in the layout.
        mRemoteViews.setTextColor(R.id.tv_day, resolveColor(textColor))
        mRemoteViews.setTextColor(R.id.tv_year_month, resolveColor(textColor))
        mRemoteViews.setTextColor(R.id.tv_clock, resolveColor(textColor))
        mRemoteViews.setTextColor(R.id.tv_storage, resolveColor(textColor))
        mRemoteViews.setTextColor(R.id.tv_surp, resolveColor(textColor))
        mRemoteViews.setTextColor(R.id.tv_wifi, resolveColor(textColor))
        mRemoteViews.setTextColor(R.id.tv_light, resolveColor(textColor))
        mRemoteViews.setTextColor(R.id.tv_bluet, resolveColor(textColor))
        mRemoteViews.setTextColor(R.id.tv_honeycomb, resolveColor(textColor))

        mRemoteViews.setTextColor(R.id.tv_phone_name, resolveColor(textColor))
        mRemoteViews.setTextColor(R.id.tv_phone_processor, resolveColor(textColor))
        mRemoteViews.setTextColor(R.id.tv_iphone_model, resolveColor(textColor))
        mRemoteViews.setTextColor(R.id.tv_phone_firm, resolveColor(textColor))
        mRemoteViews.setTextColor(R.id.tv_battery, resolveColor(textColor))

        mRemoteViews.setTextViewText(
            R.id.tv_wifi,
            WidgetViewHelper.wifiName()
        )

        mRemoteViews.setTextViewText(
            R.id.tv_light,
            WidgetViewHelper.brightnessText()
        )

        mRemoteViews.setTextViewText(
            R.id.tv_bluet,
            WidgetViewHelper.bluetoothStatus(context)
        )

        mRemoteViews.setTextViewText(
            R.id.tv_honeycomb,
            WidgetViewHelper.honeycombStatus()
        )
        // The string resource is the format pattern and the free-storage value is its only
        // argument, so a pattern with two placeholders would throw when formatted.
        mRemoteViews.setTextViewText(
            R.id.tv_surp,
            String.format(
                getStringRes(R.string.widget_surp).toString(),
                DeviceInfo.freeStorage(context)
            )
        )
        mRemoteViews.setTextViewText(
            R.id.tv_battery,
            "${DeviceInfo.batteryLevel(context)}%"
        )

        mRemoteViews.setTextViewText(R.id.tv_phone_name, DeviceInfo.phoneName(context))

        mRemoteViews.setTextViewText(R.id.tv_phone_processor, DeviceInfo.processorName())

        mRemoteViews.setTextViewText(R.id.tv_iphone_model, DeviceInfo.modelName())

        mRemoteViews.setTextViewText(R.id.tv_phone_firm, DeviceInfo.firmwareVersion())

        // This is skipped for a null or 0 border, which leaves the layout's own iv_bg_border
        // image, since the views are rebuilt from the layout on each call.
        if (border != null && border != 0) {
            mRemoteViews.setImageViewResource(R.id.iv_bg_border, border)
        }
        WidgetViewHelper.setMainBackground(mRemoteViews, R.id.iv_main_bg, bgColor)
        WidgetViewHelper.setBatteryIcon(mRemoteViews, R.id.iv_phone_battery, DeviceInfo.batteryLevel(context), 80)
        WidgetViewHelper.setStorageIcon(mRemoteViews, R.id.iv_storage, DeviceInfo.storageUsage())

        mRemoteViews.setOnClickPendingIntent(R.id.ll_wifi, createActionIntent(1))
        mRemoteViews.setOnClickPendingIntent(R.id.ll_honeycomb, createActionIntent(2))
        mRemoteViews.setOnClickPendingIntent(R.id.ll_bluet, createActionIntent(3))

        mRemoteViews.setOnClickPendingIntent(R.id.widget_intent, createWidgetIntent(10010))

        // setViewPadding takes pixels, so this 80 px bottom inset differs in physical size across
        // screen densities.
        mRemoteViews.setViewPadding(R.id.widget_container, 0, 0, 0, 80)

        // 告诉 widget 管理器更新 widget
        appWidgetManager.updateAppWidget(appWidgetId, mRemoteViews)
    }

    /**
     * super.onReceive routes an update broadcast to onUpdate first, so this log line runs after
     * rendering.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (intent != null && intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
             LogUtils.dTag("way", "更新 --- 》 ")
        }
    }

    /**
     * Nothing is drawn if any argument is null; each id in the array gets its own full render.
     */
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        if (context != null && appWidgetIds != null && appWidgetManager != null) {
            for (appWidgetId in appWidgetIds) {
                renderWidget(context, appWidgetManager, appWidgetId)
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
