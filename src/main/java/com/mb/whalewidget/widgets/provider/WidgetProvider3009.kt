/*
 * Draws a day-count widget from the item_widget_3009 layout: a title, a date and the number
 * DateUtil.countDays returns for that date. For every instance id passed to onUpdate, updateWidget
 * reads the styling and the content stored under the fixed number 3009, fills a new RemoteViews
 * and pushes it with AppWidgetManager. Because the lookups ignore the instance id, every placed
 * copy renders the same content.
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

class WidgetProvider3009 : AppWidgetProvider() {


    private fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.item_widget_3009)

        var bean = getWidgetBean(widgetId = 3009)


        // The font_black resource is used when no bean exists or its textColor is null or zero.
        // Either choice then goes through getColorValue before it reaches the three text views.
        val tmpFontColor: Int = if (bean != null && bean.textColor != null && bean.textColor != 0) {
            bean.textColor!!
        } else {
            R.color.font_black
        }

        // When bgColor is absent, null is passed on unchanged to WidgetViewHelper.setBgColor.
        val tmpBgColor: Int? = if (bean != null && bean.bgColor != null) {
            bean.bgColor
        } else {
            null
        }

        views.setTextColor(R.id.tv_title, getColorValue(tmpFontColor))
        views.setTextColor(R.id.tv_live_date, getColorValue(tmpFontColor))
        views.setTextColor(R.id.tv_live_day, getColorValue(tmpFontColor))

        // A zero bgBorder is treated like a missing one, and the layout's border image is kept.
        if (bean?.bgBorder != null && bean.bgBorder != 0) {
            views.setImageViewResource(R.id.iv_bg_border, bean.bgBorder!!)
        }


        WidgetViewHelper.setBgColor(views, R.id.iv_main_bg, tmpBgColor)

        var tmpLive = getLiveDayBean(widgetId = 3009)

        // When getLiveDayBean returns null, the title uses widget_live_title and both date lines
        // use the same fixed dotted date. For example, an empty store still shows a count computed
        // from that literal.
        views.setTextViewText(R.id.tv_title, tmpLive?.sub1 ?: getResText(R.string.widget_live_title).toString())
        views.setTextViewText(R.id.tv_live_day, DateUtil.countDays(tmpLive?.date ?: "2020.01.01").toString())
        views.setTextViewText(R.id.tv_live_date, tmpLive?.date ?: "2020.01.01")

        // The click target gets an intent built from 3009 rather than the appWidgetId parameter.
        views.setOnClickPendingIntent(R.id.widget_intent, getClickIntent(appWidgetId = 3009))
        views.setViewPadding(R.id.widget_container, 0, 0, 0, 80)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The base class turns update broadcasts into calls to onUpdate.
        super.onReceive(context, intent)
        if (intent?.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {

        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)

    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        // Null arguments skip rendering. Otherwise ids are handled one at a time, in array order.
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
