/*
 * Builds and publishes the views of a single-photo widget for each id in an update. onUpdate
 * returns early on null input and otherwise calls updateWidget per id. updateWidget applies the
 * optional border and the photos looked up under 5039, binds a click PendingIntent and pads the
 * container. It then hands the views to AppWidgetManager. The other callbacks defer to
 * AppWidgetProvider.
 */
package com.mb.whalewidget.widgets.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.queryPhotoWall
import com.mb.whalewidget.dao.queryDataSource
import com.mb.whalewidget.ext.createWidgetPendingIntent

class WidgetProvider5039 : AppWidgetProvider() {

    var widgetId = 0

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        if (context == null) return
        if (appWidgetIds == null) return
        if (appWidgetManager == null) return

        // An empty id array skips the loop, so nothing is drawn.
        val wLen = appWidgetIds.size
        for (i in 0 until wLen) {
            widgetId = appWidgetIds[i]
            updateWidget(context, appWidgetManager, widgetId)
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
        when (intent?.action) {
            AppWidgetManager.ACTION_APPWIDGET_UPDATE -> {

            }
        }
    }

    fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, widgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.item_widget_5039)

        queryDataSource(5039)?.let {
            it.bgBorder?.let { bgBorder ->
                if (bgBorder != 0) {
                    views.setImageViewResource(R.id.iv_bg_border, bgBorder)
                }
            }
        }

        queryPhotoWall(5039)?.let {
            // All photos target iv_photo, so the last photo in the list is the one left visible;
            // when the wall or its list is null, this step is skipped and the layout image stays.
            it.photos?.forEach { photo ->
                views.setImageViewBitmap(R.id.iv_photo, photo)
            }
        }

        val rIntent = createWidgetPendingIntent(5039)
        views.setOnClickPendingIntent(R.id.widget_intent, rIntent)

        views.setViewPadding(R.id.widget_container, 0, 0, 0, 80)

        appWidgetManager.updateAppWidget(widgetId, views)
    }
}
