/*
 * Renders widget type 10013 as a battery gauge. The saved style for the type sets the background,
 * border and text color. WidgetViewHelper draws a progress image from the current battery level,
 * and the same level is shown as a percentage. onUpdate drives renderWidget once per instance id
 * and records each id in ids as it goes. Every instance gets the same style because the bean is
 * looked up by type.
 */
package com.mb.whalewidget.widgets.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.loadWidgetBean
import com.mb.whalewidget.ext.createWidgetIntent
import com.mb.whalewidget.ext.resolveColor
import app.ads.DeviceInfoUtils as DeviceInfo
import app.ads.WidgetViewHelper

class WidgetProvider10013 : AppWidgetProvider() {

    var ids : Int = 0

    fun renderWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val packageName = context.packageName
        val mRemoteViews = RemoteViews(packageName, R.layout.item_widget_10013)
        val widgetBean = loadWidgetBean(10013)
        // The fallback works in two steps: a missing bean gives R.color.font_black, then a stored
        // 0 is replaced as well. For example, a bean with textColor 0 and a null bean both end as
        // font_black.
        val textColor = widgetBean?.textColor ?: R.color.font_black
        val fixedTextColor = if (textColor == 0) R.color.font_black else textColor
        val bgColor = widgetBean?.bgColor ?: R.color.transparent
        val border = widgetBean?.bgBorder

        if (border != null && border != 0) {
            mRemoteViews.setImageViewResource(R.id.iv_bg_border, border)
        }
        WidgetViewHelper.setMainBackground(mRemoteViews, R.id.iv_main_bg, bgColor)
        // The level bounds are passed as 116 and 116 + 184, which is 300. The progress color
        // R.color.color_66DCA2A1 is fixed and does not follow the saved text color.
        WidgetViewHelper.setBatteryProgress(
            mRemoteViews,
            R.id.iv_phone_battery,
            DeviceInfo.batteryLevel(context),
            116,
            116 + 184,
            R.color.color_66DCA2A1
        )
        mRemoteViews.setTextColor(R.id.tv_battery, resolveColor(fixedTextColor))

        // The level is read a second time for the text, so the text and the gauge come from
        // separate reads.
        mRemoteViews.setTextViewText(
            R.id.tv_battery,
            "${DeviceInfo.batteryLevel(context)}%"
        )
        mRemoteViews.setOnClickPendingIntent(R.id.widget_intent, createWidgetIntent(10013))
        mRemoteViews.setViewPadding(R.id.widget_container, 0, 0, 0, 80)

        appWidgetManager.updateAppWidget(appWidgetId, mRemoteViews)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (intent != null) {
            when (intent.action) {
                AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                }
            }
        }
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        if (context != null && appWidgetIds != null && appWidgetManager != null) {
            for (i in appWidgetIds.indices) {
                val appWidgetId = appWidgetIds[i]
                ids = appWidgetId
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
