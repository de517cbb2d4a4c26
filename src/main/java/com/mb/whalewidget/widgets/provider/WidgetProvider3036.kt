/*
 * Renders the widget with key 3036 using the same flow as 3035. Style is read with
 * dataSource(3036) and names and date with liveDay(3036), then the result is pushed to every
 * requested id. onUpdate loops over the ids, storing each in widgetId before calling renderWidget.
 */
package com.mb.whalewidget.widgets.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.dataSource
import com.mb.whalewidget.dao.liveDay
import com.mb.whalewidget.ext.clickIntent
import com.mb.whalewidget.ext.colorOf
import com.mb.whalewidget.ext.stringOf
import app.ads.DateUtils3 as DateHelper
import app.ads.setBgColor

class WidgetProvider3036 : AppWidgetProvider() {

    @JvmField
    var widgetId: Int = 0

    fun renderWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.item_widget_3036)

        val dataSource = dataSource(3036)
        // This is a color resource id, resolved through colorOf. Without stored data it is
        // font_black.
        var textColor = dataSource?.textColor ?: R.color.font_black
        // a stored color of 0 means "not set"
        if (textColor == 0) {
            textColor = R.color.font_black
        }
        val bgColor = dataSource?.bgColor
        val bgBorderId = dataSource?.bgBorder

        views.setTextColor(R.id.tv_girl, textColor.colorOf())
        views.setTextColor(R.id.tv_boy, textColor.colorOf())
        views.setTextColor(R.id.tv_live_day, textColor.colorOf())

        // The border image changes only when a nonzero id is stored.
        bgBorderId?.takeIf { it != 0 }?.let {
            views.setImageViewResource(R.id.iv_bg_border, it)
        }

        views.setBgColor(R.id.iv_main_bg, bgColor)

        val liveDayBean = liveDay(3036)
        // Fixed literal names are shown when no bean is stored.
        views.setTextViewText(R.id.tv_girl, liveDayBean?.sub1 ?: "兔兔")
        views.setTextViewText(R.id.tv_boy, liveDay(3036)?.sub2 ?: "熊熊")
        // Two arguments fill live_day: the day count since the stored date (or a fallback date
        // string) and lunarText().
        views.setTextViewText(R.id.tv_live_day, String.format(stringOf(R.string.live_day).toString(), DateHelper.daysSince(liveDay(3036)?.date ?: "2021.01.01").toString(), DateHelper.lunarText()))

        views.setOnClickPendingIntent(R.id.widget_intent, 3036.clickIntent())
        views.setViewPadding(R.id.widget_container, 0, 0, 0, 80)

        // Publishing happens last, after every setter has been applied.
        appWidgetManager.updateAppWidget(appWidgetId,views)
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        // A missing context, manager or id array skips rendering.
        if (context == null || appWidgetIds == null || appWidgetManager == null)
            return
        appWidgetIds.forEach { widgetId ->
            this.widgetId = widgetId
            renderWidget(context, appWidgetManager, widgetId)
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (intent?.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {

        }
    }
}
