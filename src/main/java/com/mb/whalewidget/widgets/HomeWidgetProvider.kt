/*
 * Base provider behind every home-screen widget size, where subclasses supply only a layout
 * resource and a size code. When the launcher asks for an update, onUpdate builds views from the
 * subclass layout for each id. It wires their container tap to a pending intent that carries the
 * size code and id, pushes them, and posts the id under the "AppWidgetId" bus key. onReceive also
 * arms a five-second ServiceStartTimer and redraws every stored widget record off the main thread.
 */
package com.mb.whalewidget.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.deleteAppWidget
import com.mb.whalewidget.dao.getAppWidgets
import com.mb.whalewidget.ext.createWidgetPendingIntentSimple
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.EventBus
import app.ads.WidgetHelper

abstract class HomeWidgetProvider : AppWidgetProvider() {

    /**
     * Holds the id last handled by onUpdate; each loop pass overwrites it, so after a batch it
     * holds the batch's final id.
     */
    var appWidgetId = 0

    abstract fun getLayoutResId(): Int

    /**
     * Code handed to the click pending intent; the subclasses here return -2, -1, 1, 2, 3, 4 and
     * 5.
     */
    abstract fun getWidgetSizeType(): Int

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?
    ) {
        val options = appWidgetManager?.getAppWidgetOptions(appWidgetId)
        val minWidth = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val minHeight = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        val maxWidth = newOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val maxHeight = newOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // Only the first id of the batch is used; a null or empty array falls back to 0, which
        // skips deletion.
        val widgetId = appWidgetIds?.firstOrNull() ?: 0
        if (widgetId != 0)
            deleteAppWidget(
                widgetId
            )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // For an update intent carrying widget ids, the base class dispatches to onUpdate here, so
        // the per-id views are pushed before the work below.
        super.onReceive(context, intent)
        if (context == null || intent == null) return
        val action = intent.action
        if (action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            ServiceStartTimer(context).start()
            // The stored list is read on an IO thread; each record is redrawn, whichever ids this
            // broadcast named.
            CoroutineScope(Dispatchers.IO).launch {
               val widgets =  getAppWidgets()
                widgets.forEach {
                    WidgetHelper.updateWidgetLayout(
                        context, it.insertWidgetId,
                        it.myWidgetId, it.appWidgetId, it.itemType, it.layout
                    )
                }
            }
        }
    }

    override fun onUpdate(
        context: Context?, appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        if (context == null || appWidgetManager == null || appWidgetIds == null)
            return
        val count = appWidgetIds.size
        for (i in 0 until count) {
            appWidgetId = appWidgetIds[i]
            // A fresh RemoteViews per id keeps one widget's click intent from being carried onto
            // the next.
            val views = RemoteViews(context.packageName, getLayoutResId())
            updateWidget(context, views, appWidgetId)
            EventBus.key("AppWidgetId").post(appWidgetId)
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
    }

    fun updateWidget(context: Context, views: RemoteViews, appWidgetId: Int) {
        views.setOnClickPendingIntent(
            R.id.widget_container, createWidgetPendingIntentSimple(
                getWidgetSizeType(), appWidgetId
            )
        )
        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

}
