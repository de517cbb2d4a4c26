/*
 * Renders the widget with key 3035, which shows two names and a formatted day line. Style comes
 * from dataSource(3035) and text from liveDay(3035). onUpdate calls renderWidget once for each id
 * in the batch and records it in widgetId. onReceive then logs that field for update broadcasts.
 */
package com.mb.whalewidget.widgets.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.blankj.utilcode.util.LogUtils
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.dataSource
import com.mb.whalewidget.dao.liveDay
import com.mb.whalewidget.ext.clickIntent
import com.mb.whalewidget.ext.colorOf
import com.mb.whalewidget.ext.stringOf
import app.ads.DateUtils3 as DateHelper
import app.ads.setBgColor

class WidgetProvider3035 : AppWidgetProvider() {

    @JvmField
    var widgetId: Int = 0

    fun renderWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.item_widget_3035)

        val dataSource = dataSource(3035)
        // The color is a resource id that colorOf resolves. A missing style falls back to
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

        // A null or 0 border keeps the layout's own image.
        bgBorderId?.takeIf { it != 0 }?.let {
            views.setImageViewResource(R.id.iv_bg_border, it)
        }

        views.setBgColor(R.id.iv_main_bg, bgColor)

        val liveDayBean = liveDay(3035)
        // With no stored bean, each name falls back to a fixed literal.
        views.setTextViewText(R.id.tv_girl, liveDayBean?.sub1 ?: "兔兔")
        views.setTextViewText(R.id.tv_boy, liveDay(3035)?.sub2 ?: "熊熊")
        // The live_day format gets two arguments in this order: the daysSince count and then
        // lunarText(). With nothing stored, the count runs from a fixed fallback date string.
        views.setTextViewText(R.id.tv_live_day, String.format(stringOf(R.string.live_day).toString(), DateHelper.daysSince(liveDay(3035)?.date ?: "2021.01.01").toString(), DateHelper.lunarText()))

        views.setOnClickPendingIntent(R.id.widget_intent, 3035.clickIntent())
        views.setViewPadding(R.id.widget_container, 0, 0, 0, 80)

        // This is the last step. Every setter above must run before the view set is handed to the
        // host.
        appWidgetManager.updateAppWidget(appWidgetId,views)
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        // A null argument ends the update silently.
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
            // This runs after super.onReceive, which calls onUpdate for this action when ids are
            // present. So it logs the last id rendered.
            LogUtils.dTag("way", "widgetId = $widgetId")
        }
    }
}
