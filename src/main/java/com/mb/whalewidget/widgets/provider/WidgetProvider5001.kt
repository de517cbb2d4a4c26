/*
 * Renders the photo widget with key 5001. It applies an optional border from dataSource(5001) and
 * then the bitmaps from photoWall(5001) to a single image view. No text or background color is
 * set. onUpdate renders each requested id in turn and records it in widgetId.
 */
package com.mb.whalewidget.widgets.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.dataSource
import com.mb.whalewidget.dao.photoWall
import com.mb.whalewidget.ext.clickIntent

class WidgetProvider5001 : AppWidgetProvider() {

    @JvmField
    var widgetId: Int = 0

    fun renderWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.item_widget_5001)

        val dataSource = dataSource(5001)
        val bgBorderId = dataSource?.bgBorder

        // A null or 0 border leaves the layout's image in place.
        bgBorderId?.takeIf { it != 0 }?.let {
            views.setImageViewResource(R.id.iv_bg_border, it)
        }

        // If there is no bean or its photos list is null, iv_photo keeps what the layout declares.
        photoWall(5001)?.let { photoWallBean ->
            photoWallBean.photos?.forEach { bitmap ->
                views.setImageViewBitmap(R.id.iv_photo, bitmap)
            }
        }

        views.setOnClickPendingIntent(R.id.widget_intent, 5001.clickIntent())
        // Only the bottom padding is set, in pixels; the other sides are 0.
        views.setViewPadding(R.id.widget_container, 0, 0, 0, 80)

        // This is called last so the bitmaps and click intent reach the host together.
        appWidgetManager.updateAppWidget(appWidgetId,views)
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        // Any null argument ends the update without rendering.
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
