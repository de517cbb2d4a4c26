/*
 * Draws a widget with a title and a day count that DateUtil.countDaysCn derives from a date in
 * year-month-day form with Chinese unit characters. onUpdate passes each instance id to
 * updateWidget. updateWidget takes the styling from getWidgetBean and the content from
 * getLiveDayBean, both keyed by 3029, builds a RemoteViews and hands it to AppWidgetManager. Every
 * instance shares those stored values.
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

class WidgetProvider3029 : AppWidgetProvider() {


    private fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.item_widget_3029)

        var bean = getWidgetBean(widgetId = 3029)


        // A null or zero textColor falls back to the font_black resource. Both branches feed
        // getColorValue.
        val tmpFontColor: Int = if (bean != null && bean.textColor != null && bean.textColor != 0) {
            bean.textColor!!
        } else {
            R.color.font_black
        }

        // A missing background value is handed on as null.
        val tmpBgColor: Int? = if (bean != null && bean.bgColor != null) {
            bean.bgColor
        } else {
            null
        }

        views.setTextColor(R.id.tv_title, getColorValue(tmpFontColor))
        views.setTextColor(R.id.tv_live_day, getColorValue(tmpFontColor))
        // tv_live_date is colored, but its text is not set in this method, so it shows whatever
        // text the layout holds.
        views.setTextColor(R.id.tv_live_date, getColorValue(tmpFontColor))

        // A null or zero bgBorder keeps the layout's default border drawable.
        if (bean?.bgBorder != null && bean.bgBorder != 0) {
            views.setImageViewResource(R.id.iv_bg_border, bean.bgBorder!!)
        }


        WidgetViewHelper.setBgColor(views, R.id.iv_main_bg, tmpBgColor)

        var tmpLive = getLiveDayBean(widgetId = 3029)

        // The title falls back to widget_live_title1. The date falls back to a literal in the same
        // Chinese year-month-day form that countDaysCn is given, rather than the dotted form
        // countDays takes.
        views.setTextViewText(R.id.tv_title, tmpLive?.sub1 ?: getResText(R.string.widget_live_title1).toString())
        views.setTextViewText(R.id.tv_live_day, DateUtil.countDaysCn(tmpLive?.date ?: "2021年01月01日").toString())


        // The intent is built from the type number 3029, not from the instance id.
        views.setOnClickPendingIntent(R.id.widget_intent, getClickIntent(appWidgetId = 3029))
        views.setViewPadding(R.id.widget_container, 0, 0, 0, 80)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super.onReceive delivers update broadcasts to onUpdate.
        super.onReceive(context, intent)
        if (intent?.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {

        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)

    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        // A null argument ends the call with nothing drawn. Each id gets a fresh RemoteViews.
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
