/*
 * Draws widget type 10012, which shows no live data. renderWidget applies only the saved
 * background and border for the type and a tap intent, then hands the views to AppWidgetManager.
 * onUpdate calls it once for each instance id and overwrites ids on each pass, so after the loop
 * ids holds the last id in the array.
 */
package com.mb.whalewidget.widgets.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.loadWidgetBean
import com.mb.whalewidget.ext.createWidgetIntent
import app.ads.WidgetViewHelper

class WidgetProvider10012 : AppWidgetProvider() {
    var ids: Int = 0

    fun renderWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val packageName = context.packageName
        val mRemoteViews = RemoteViews(packageName, R.layout.item_widget_10012)
        val widgetBean = loadWidgetBean(10012)
        // With no saved bean the background defaults to R.color.transparent, not to white as in
        // the status widgets.
        val bgColor = widgetBean?.bgColor ?: R.color.transparent
        val border = widgetBean?.bgBorder

        // This is skipped for a null or 0 border, leaving the layout's own iv_bg_border image,
        // because the views are rebuilt from the layout on every call.
        if (border != null && border != 0) {
            mRemoteViews.setImageViewResource(R.id.iv_bg_border, border)
        }
        WidgetViewHelper.setMainBackground(mRemoteViews, R.id.iv_main_bg, bgColor)
        mRemoteViews.setOnClickPendingIntent(R.id.widget_intent, createWidgetIntent(10012))
        mRemoteViews.setViewPadding(R.id.widget_container, 0, 0, 0, 80)

        appWidgetManager.updateAppWidget(appWidgetId, mRemoteViews)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (intent != null) {
            when (intent.action) {
                AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {
                }
            }
        }
    }

    /**
     * Null arguments or an empty id array leave every instance untouched; otherwise each id is
     * rendered in array order.
     */
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        if (context != null && appWidgetIds != null && appWidgetManager != null) {
            for (i in appWidgetIds.indices) {
                val appWidgetId = appWidgetIds[i]
                ids = appWidgetId
                renderWidget(context, appWidgetManager, appWidgetId)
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
