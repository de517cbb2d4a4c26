/*
 * Draws a widget with a title and the day count DateUtil.countDays returns for a stored dotted
 * date. onUpdate calls updateWidget once per placed instance id. updateWidget reads the styling
 * and the date entry kept under 3031, sets the text colors, border, background, texts and click
 * intent, and then replaces the instance's views. Every instance shares those stored values.
 */
package com.mb.whalewidget.widgets.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.getLiveDayBean
import com.mb.whalewidget.dao.getWidgetBean
import com.mb.whalewidget.ext.getClickIntent
import com.mb.whalewidget.ext.getColorValue
import com.mb.whalewidget.ext.getResText
import app.ads.DateUtils3 as DateUtil
import app.ads.WidgetViewHelper

class WidgetProvider3031 : AppWidgetProvider() {


    private fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.item_widget_3031)

        var bean = getWidgetBean(widgetId = 3031)


        // If no usable textColor exists (bean null, color null or zero), font_black is used.
        // Either way getColorValue converts the value before it is applied.
        val tmpFontColor: Int = if (bean != null && bean.textColor != null && bean.textColor != 0) {
            bean.textColor!!
        } else {
            R.color.font_black
        }

        // A missing bgColor is passed to setBgColor as null.
        val tmpBgColor: Int? = if (bean != null && bean.bgColor != null) {
            bean.bgColor
        } else {
            null
        }

        views.setTextColor(R.id.tv_title, getColorValue(tmpFontColor))
        views.setTextColor(R.id.tv_live_day, getColorValue(tmpFontColor))
        // tv_day is colored here but gets no text in this method, so the layout's text remains.
        views.setTextColor(R.id.tv_day, getColorValue(tmpFontColor))

        // A null or zero bgBorder leaves the layout's border image in place.
        if (bean?.bgBorder != null && bean.bgBorder != 0) {
            views.setImageViewResource(R.id.iv_bg_border, bean.bgBorder!!)
        }


        WidgetViewHelper.setBgColor(views, R.id.iv_main_bg, tmpBgColor)

        var tmpLive = getLiveDayBean(widgetId = 3031)

        // This title falls back to the app_widget_name string. When no entry is stored, the count
        // is computed from a fixed dotted date literal.
        views.setTextViewText(R.id.tv_title, tmpLive?.sub1 ?: getResText(R.string.app_widget_name).toString())
        views.setTextViewText(R.id.tv_live_day, DateUtil.countDays(tmpLive?.date ?: "2020.01.01").toString())


        // The click intent is built from type number 3031, not from the instance id.
        views.setOnClickPendingIntent(R.id.widget_intent, getClickIntent(appWidgetId = 3031))
        views.setViewPadding(R.id.widget_container, 0, 0, 0, 80)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The base class dispatch is what routes update broadcasts to onUpdate.
        super.onReceive(context, intent)
        if (intent?.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {

        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)

    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        // Null arguments skip rendering. Each remaining id gets its own freshly built RemoteViews.
        if (context != null && appWidgetIds != null && appWidgetManager != null) {
            for (i in appWidgetIds.indices) {
                val appWidgetId = appWidgetIds[i]
                this.appWidgetId = appWidgetId
                updateWidget(context, appWidgetManager, appWidgetId)
            }
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }


    private var appWidgetId = 0

}
