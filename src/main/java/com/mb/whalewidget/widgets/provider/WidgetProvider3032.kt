/*
 * Renders the widget with key 3032. It reads the stored style from dataSource(3032) and the title
 * and start date from liveDay(3032), applies them to a RemoteViews, and pushes that to each
 * instance id the system asks to update. onUpdate drives the flow by calling renderWidget once per
 * id. Nothing is cached, so every update reads the stored data again.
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

class WidgetProvider3032 : AppWidgetProvider() {

    /**
     * Holds the id most recently rendered by onUpdate. After a batch, it is the last id in the
     * array.
     */
    @JvmField
    var widgetId: Int = 0

    fun renderWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.item_widget_3032)

        val dataSource = dataSource(3032)
        // The color is a resource id that colorOf resolves. When no style is stored, the
        // font_black resource is used.
        var textColor = dataSource?.textColor ?: R.color.font_black
        // a stored color of 0 means "not set"
        if (textColor == 0) {
            textColor = R.color.font_black
        }
        val bgColor = dataSource?.bgColor
        val bgBorderId = dataSource?.bgBorder

        views.setTextColor(R.id.tv_title, textColor.colorOf())
        views.setTextColor(R.id.tv_live_day, textColor.colorOf())
        views.setTextColor(R.id.tv_day, textColor.colorOf())

        // A null or 0 border leaves whatever image the layout declares.
        bgBorderId?.takeIf { it != 0 }?.let {
            views.setImageViewResource(R.id.iv_bg_border, it)
        }
        views.setBgColor(R.id.iv_main_bg, bgColor)

        val liveDayBean = liveDay(3032)
        views.setTextViewText(R.id.tv_title, liveDayBean?.sub1 ?: stringOf(R.string.app_widget_name).toString())
        // Shows the day count from daysSince. Without a stored bean, the count runs from a fixed
        // fallback date string.
        views.setTextViewText(R.id.tv_live_day, DateHelper.daysSince(liveDayBean?.date ?: "2020.01.01").toString())

        views.setOnClickPendingIntent(R.id.widget_intent, 3032.clickIntent())
        views.setViewPadding(R.id.widget_container, 0, 0, 0, 80)

        // This must come last, because it hands the finished view set to the host for this id.
        appWidgetManager.updateAppWidget(appWidgetId,views)
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        // A null argument skips the whole update without an error.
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
