/*
 * Styles the widget with key 4020 without setting any text. Its three text views keep the content
 * the layout declares and only take the stored color. onUpdate renders each requested id in turn
 * through renderWidget, which reads dataSource(4020) once per call.
 */
package com.mb.whalewidget.widgets.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.dataSource
import com.mb.whalewidget.ext.clickIntent
import com.mb.whalewidget.ext.colorOf
import app.ads.setBgColor

class WidgetProvider4020 : AppWidgetProvider() {

    @JvmField
    var widgetId: Int = 0

    fun renderWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.item_widget_4020)

        val dataSource = dataSource(4020)
        // This is a resource id passed to colorOf. With no stored style, the font_black resource
        // is used.
        var textColor = dataSource?.textColor ?: R.color.font_black
        // a stored color of 0 means "not set"
        if (textColor == 0) {
            textColor = R.color.font_black
        }
        val bgColor = dataSource?.bgColor
        val bgBorderId = dataSource?.bgBorder

        views.setTextColor(R.id.tv_day, textColor.colorOf())
        views.setTextColor(R.id.tv_year_month, textColor.colorOf())
        views.setTextColor(R.id.tv_witch_day, textColor.colorOf())

        // A border is applied only when the stored id is non-null and nonzero.
        bgBorderId?.takeIf { it != 0 }?.let {
            views.setImageViewResource(R.id.iv_bg_border, it)
        }

        views.setBgColor(R.id.iv_main_bg, bgColor)

        views.setOnClickPendingIntent(R.id.widget_intent, 4020.clickIntent())
        // Sets bottom padding only, in pixels as RemoteViews takes it. The other three sides are
        // forced to 0.
        views.setViewPadding(R.id.widget_container, 0, 0, 0, 80)

        // This runs last, so the host receives every change made above.
        appWidgetManager.updateAppWidget(appWidgetId,views)
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        // Any null argument returns without drawing.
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
