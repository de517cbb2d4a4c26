/*
 * Draws widget 25005, which has only a background, an optional border and a tap target. onUpdate
 * stores each requested id in currentWidgetId and passes it to updateWidget. updateWidget rebuilds
 * item_widget_25005 and hands it to updateAppWidget.
 */
package com.mb.whalewidget.widgets.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.queryWidgetData
import com.mb.whalewidget.ext.widgetPendingIntent
import app.ads.WidgetViewHelper

class WidgetProvider25005:AppWidgetProvider() {
    @JvmField
    var currentWidgetId:Int = 0

    fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int){
        val remoteViews = RemoteViews(
            context.packageName,
            R.layout.item_widget_25005
        )
        val bean = queryWidgetData(25005)

        val imgBorder = bean?.bgBorder
        // With no stored row or bgColor, the background is transparent.
        val colorBg = bean?.bgColor?: R.color.transparent

        // Only a non-null, nonzero id replaces the border image.
        if (imgBorder != null && imgBorder!=0 ) remoteViews.setImageViewResource(R.id.iv_bg_border,imgBorder)

        WidgetViewHelper.setMainBackground(remoteViews, R.id.iv_main_bg, colorBg)

        // The click target uses 25005, matching the layout and the query.
        remoteViews.setOnClickPendingIntent(R.id.widget_intent, widgetPendingIntent(25005))
        // Adds 80 px of bottom padding to widget_container.
        remoteViews.setViewPadding(R.id.widget_container, 0, 0, 0, 80)

        // 更新 widget
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // After the base class dispatches, update actions hit an empty branch.
        if (intent != null && intent!!.action != null && intent!!.action.equals(
                AppWidgetManager.ACTION_APPWIDGET_UPDATE
            )
        ) {
            //自定义广播处理器
        }
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        // A null argument means no widget is refreshed, and super.onUpdate is not called.
        if (context != null && appWidgetIds != null && appWidgetManager != null) {
            var counts =  appWidgetIds!!.size
            for(i in 0 until counts){
                currentWidgetId = appWidgetIds!![i]
                // 更新小部件显示的内容
                updateWidget(context, appWidgetManager, currentWidgetId)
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
