/*
 * Draws a widget that shows a stored date as text next to the day count DateUtil.countDaysCn
 * derives from that date, under a title. For every instance id given to onUpdate, updateWidget
 * combines the styling and the date entry stored under 3030 into a new RemoteViews and pushes it
 * through AppWidgetManager. Because both lookups use the fixed number, all placed copies display
 * the same date and count.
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

class WidgetProvider3030 : AppWidgetProvider() {


    private fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.item_widget_3030)

        var bean = getWidgetBean(widgetId = 3030)


        // The font_black resource is the fallback when the bean, or its nonzero textColor, is
        // absent.
        val tmpFontColor: Int = if (bean != null && bean.textColor != null && bean.textColor != 0) {
            bean.textColor!!
        } else {
            R.color.font_black
        }

        // No default background is chosen here; null goes straight to setBgColor.
        val tmpBgColor: Int? = if (bean != null && bean.bgColor != null) {
            bean.bgColor
        } else {
            null
        }

        views.setTextColor(R.id.tv_title, getColorValue(tmpFontColor))
        views.setTextColor(R.id.tv_live_day, getColorValue(tmpFontColor))
        views.setTextColor(R.id.tv_day, getColorValue(tmpFontColor))
        // tv_time_day only gets a color here; its text comes from the layout.
        views.setTextColor(R.id.tv_time_day, getColorValue(tmpFontColor))

        // A zero bgBorder is skipped just like a null one.
        if (bean?.bgBorder != null && bean.bgBorder != 0) {
            views.setImageViewResource(R.id.iv_bg_border, bean.bgBorder!!)
        }


        WidgetViewHelper.setBgColor(views, R.id.iv_main_bg, tmpBgColor)

        var tmpLive = getLiveDayBean(widgetId = 3030)

        views.setTextViewText(R.id.tv_title, tmpLive?.sub1 ?: getResText(R.string.widget_live_title1).toString())
        // tv_live_day shows the raw date string, while tv_day below shows the count. Both use the
        // same Chinese-form fallback literal, so the displayed date and the count always come from
        // one value.
        views.setTextViewText(R.id.tv_live_day, tmpLive?.date ?: "2021年01月01日")
        views.setTextViewText(R.id.tv_day, DateUtil.countDaysCn(tmpLive?.date ?: "2021年01月01日").toString())


        // The intent takes 3030 rather than the appWidgetId being drawn.
        views.setOnClickPendingIntent(R.id.widget_intent, getClickIntent(appWidgetId = 3030))
        views.setViewPadding(R.id.widget_container, 0, 0, 0, 80)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Update broadcasts reach onUpdate through the base class's dispatch.
        super.onReceive(context, intent)
        if (intent?.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {

        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)

    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        // If any argument is null, nothing is drawn. Otherwise each id is rendered separately.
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
