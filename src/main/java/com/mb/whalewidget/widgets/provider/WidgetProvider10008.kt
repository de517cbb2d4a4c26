/*
 * Draws home-screen widget 10008. Besides date, battery and storage, it shows the device name,
 * processor, model and manufacturer, styled from the saved widget data stored under 10008.
 * onUpdate renders each id through updateWidget. For update broadcasts, onReceive also reads a
 * widget id and cell spans from the intent extras. updateWidgetSize turns those spans into a
 * dp-style min width and height and feeds them to onAppWidgetOptionsChanged, which only logs old
 * against new sizes.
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

class WidgetProvider10008 : AppWidgetProvider() {
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
    }

    /**
     * super.onUpdate runs first. A null argument stops all drawing. The loop variable holds each
     * widget id, not a position.
     */
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        if (context == null || appWidgetIds == null || appWidgetManager == null) {
            return
        }
        for (index in appWidgetIds) {
            updateWidget(context, appWidgetManager, index)
        }
    }


    override fun onReceive(context: Context?, intent: Intent?) {
        // super.onReceive handles the update broadcast first, so onUpdate has already redrawn
        // before updateWidgetSize runs.
        super.onReceive(context, intent)
        if (intent == null) return
        when (intent.action) {
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                LogUtils.dTag("way","更新 --- 》 ")
                // context must be non-null on this path, or the !! throws a NullPointerException.
                context!!.updateWidgetSize(intent)
            }
        }
    }


    /**
     * Being a member extension, it can only be called inside this class on a Context. Here this is
     * the Context, while onAppWidgetOptionsChanged resolves to the provider.
     */
    fun Context.updateWidgetSize(intent: Intent) {
        val appWidgetManager = AppWidgetManager.getInstance(this)
        // Each extra defaults to 0 when absent, and the check below then skips the work.
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        val widgetSpanX = intent.getIntExtra(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 0)
        val widgetSpanY = intent.getIntExtra(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 0)
        LogUtils.dTag("way","appWidgetId =$appWidgetId widgetSpanX =$widgetSpanX widgetSpanY=$widgetSpanY")
        // All three values must be positive; a missing id or a zero span does nothing beyond the
        // log line.
        if (appWidgetId > 0 && widgetSpanX > 0 && widgetSpanY > 0){

            // 按每格 74 换算最小宽高
            val options = Bundle()
            // Each cell counts as 74, so spans of 4 by 2 give a min width of 296 and a min height
            // of 148.
            options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 74 * widgetSpanY)
            options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 74 * widgetSpanX)

            // This calls the override directly with a locally built bundle, so AppWidgetManager's
            // stored options stay unchanged; the override only logs and passes the bundle to
            // super.
            onAppWidgetOptionsChanged(this, appWidgetManager, appWidgetId, options)
        }
    }

    /**
     * The flow matches the other providers: build from the layout, style, fill, and push once at
     * the end. The battery level is read twice, the storage text uses getAvailableStorage, and the
     * progress image uses getStoragePercent with an extra color resource, R.color.color_FECDE6.
     * The bottom padding of 80 is in pixels.
     */
    fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val remoteView = RemoteViews(context.packageName, R.layout.item_widget_10008)
        val widgetConfig = queryWidgetData(10008)
        val textColor = widgetConfig?.textColor ?: R.color.font_black
        // A null config and a stored 0 both fall back to R.color.font_black. Any other value is
        // treated as a color resource id.
        val realTextColor = if (textColor == 0) R.color.font_black else textColor
        // No fallback is chosen for bgColor, so setMainBackground can receive null when nothing is
        // saved for 10008.
        val bgColor = widgetConfig?.bgColor
        val bgBorder = widgetConfig?.bgBorder

        remoteView.setTextColor(R.id.tv_year, getResColor(realTextColor))
        remoteView.setTextColor(R.id.tv_day, getResColor(realTextColor))
        remoteView.setTextColor(R.id.tv_clock, getResColor(realTextColor))
        remoteView.setTextColor(R.id.tv_week, getResColor(realTextColor))
        remoteView.setTextColor(R.id.tv_storage, getResColor(realTextColor))
        remoteView.setTextColor(R.id.tv_capacity, getResColor(realTextColor))
        remoteView.setTextColor(R.id.tv_battery, getResColor(realTextColor))
        remoteView.setTextColor(R.id.tv_phone_name, getResColor(realTextColor))
        remoteView.setTextColor(R.id.tv_phone_processor, getResColor(realTextColor))
        remoteView.setTextColor(R.id.tv_iphone_model, getResColor(realTextColor))
        remoteView.setTextColor(R.id.tv_phone_firm, getResColor(realTextColor))
        // These four texts come from DeviceInfo at every update and are re-read each time rather
        // than cached.
        remoteView.setTextViewText(R.id.tv_phone_name, DeviceInfo.getDeviceName(context))
        remoteView.setTextViewText(R.id.tv_phone_processor, DeviceInfo.getProcessorName())
        remoteView.setTextViewText(R.id.tv_iphone_model, DeviceInfo.getDeviceModel())
        remoteView.setTextViewText(R.id.tv_phone_firm, DeviceInfo.getManufacturer())

        // 小组件 边框和背景
        if (bgBorder != null && bgBorder != 0){
            // This runs only for a non-zero border id; 0 leaves the layout's own border image.
            remoteView.setImageViewResource(R.id.iv_bg_border,bgBorder)
        }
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
        remoteView.setStorageProgress(R.id.iv_storage, DeviceInfo.getStoragePercent().toFloat(), R.color.color_FECDE6)
        // widget 跳转事件
        remoteView.setOnClickPendingIntent(R.id.widget_intent, widgetLaunchIntent(10008))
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
        // The stored options are read before super, so the logged old size is the one the manager
        // held before this call.
        val oldOptions = appWidgetManager?.getAppWidgetOptions(appWidgetId)
        val oldMinWidth = oldOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val oldMinHeight = oldOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        val newMinWidth = newOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val newMinHeight = newOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)

        LogUtils.dTag("way","---> $oldMinWidth  $oldMinHeight  -->$newMinWidth  $newMinHeight")


        // Nothing here redraws the widget; only the log line and the base class react to the new
        // size.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

}
