/*
 * Draws a widget showing a title, a stored date and a number that DateUtil.countDays derives from
 * that date, all in one text color over a background that can be set. onUpdate hands each placed
 * instance id to updateWidget. updateWidget reads the styling from getWidgetBean and the content
 * from getLiveDayBean, both keyed by the fixed number 3004, so every instance shows the same data.
 * The finished RemoteViews replaces the instance's view through AppWidgetManager.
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

class WidgetProvider3004 : AppWidgetProvider() {


    private fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.item_widget_3004)

        var bean = getWidgetBean(widgetId = 3004)


        // A null bean, a null color or a zero color all fall back to the font_black resource. Both
        // branches pass through getColorValue, so textColor is used in the same form as that
        // resource id.
        val tmpFontColor: Int = if (bean != null && bean.textColor != null && bean.textColor != 0) {
            bean.textColor!!
        } else {
            R.color.font_black
        }

        // There is no fallback here: a missing bean or bgColor reaches WidgetViewHelper.setBgColor
        // as null.
        val tmpBgColor: Int? = if (bean != null && bean.bgColor != null) {
            bean.bgColor
        } else {
            null
        }


        views.setTextColor(R.id.tv_title, getColorValue(tmpFontColor))
        views.setTextColor(R.id.tv_live_date, getColorValue(tmpFontColor))
        views.setTextColor(R.id.tv_live_day, getColorValue(tmpFontColor))

        // A null or zero bgBorder means the layout's own iv_bg_border drawable stays.
        if (bean?.bgBorder != null && bean.bgBorder != 0) {
            views.setImageViewResource(R.id.iv_bg_border, bean.bgBorder!!)
        }


        WidgetViewHelper.setBgColor(views, R.id.iv_main_bg, tmpBgColor)

        var tmpLive = getLiveDayBean(widgetId = 3004)

        // Without a stored entry, the title falls back to widget_live_title and the date to a
        // fixed dotted literal. The day count and the date line use that same literal, so the two
        // lines agree.
        views.setTextViewText(R.id.tv_title, tmpLive?.sub1 ?: getResText(R.string.widget_live_title).toString())
        views.setTextViewText(R.id.tv_live_day, DateUtil.countDays(tmpLive?.date ?: "2020.01.01").toString())
        views.setTextViewText(R.id.tv_live_date, tmpLive?.date ?: "2020.01.01")


        // The intent takes the type number 3004, not the system-assigned appWidgetId, so every
        // instance's intent is built from the same input.
        views.setOnClickPendingIntent(R.id.widget_intent, getClickIntent(appWidgetId = 3004))
        views.setViewPadding(R.id.widget_container, 0, 0, 0, 80)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super.onReceive sends update broadcasts on to onUpdate, which does the rendering.
        super.onReceive(context, intent)
        if (intent?.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {

        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)

    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        // If any argument is null, nothing is drawn. Otherwise each id is rebuilt from the layout
        // with its own RemoteViews.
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
