/*
 * Draws a home-screen widget that marks the current weekday by showing one of seven flowerpot
 * images, picked from the label DateUtil.getWeekdayName returns. The system calls onUpdate with
 * the ids of the placed instances. Each id gets a fresh RemoteViews, built by updateWidget and
 * pushed through AppWidgetManager. Background and border settings come from getWidgetBean, keyed
 * by the fixed number 25008 rather than by the instance id, so every placed copy reads the same
 * settings.
 */
package com.mb.whalewidget.widgets.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.getWidgetBean
import com.mb.whalewidget.ext.getClickIntent
import app.ads.DateUtils3 as DateUtil
import app.ads.WidgetViewHelper

class WidgetProvider25008 : AppWidgetProvider() {


    private fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.item_widget_25008)

        var bean = getWidgetBean(widgetId = 25008)


        // If the bean or its bgColor is missing, the background falls back to the transparent
        // color resource instead of null.
        val tmpBgColor: Int? = if (bean != null && bean.bgColor != null) {
            bean.bgColor
        } else {
            R.color.transparent
        }

        // A null or zero bgBorder counts as no border, so iv_bg_border keeps whatever drawable the
        // layout declares.
        if (bean?.bgBorder != null && bean.bgBorder != 0) {
            views.setImageViewResource(R.id.iv_bg_border, bean.bgBorder!!)
        }

        WidgetViewHelper.setBgColor(views, R.id.iv_main_bg, tmpBgColor)

        // All seven pots are hidden first, so after the when below at most one is visible,
        // whatever visibility the layout gives them.
        views.setViewVisibility(R.id.iv_flowerpot_1, View.GONE)
        views.setViewVisibility(R.id.iv_flowerpot_2, View.GONE)
        views.setViewVisibility(R.id.iv_flowerpot_3, View.GONE)
        views.setViewVisibility(R.id.iv_flowerpot_4, View.GONE)
        views.setViewVisibility(R.id.iv_flowerpot_5, View.GONE)
        views.setViewVisibility(R.id.iv_flowerpot_6, View.GONE)
        views.setViewVisibility(R.id.iv_flowerpot_7, View.GONE)
        var timeDay = DateUtil.getWeekdayName()

        // The seven Chinese weekday labels, Monday through Sunday, map to pots 1 to 7 in order;
        // for example the Wednesday label shows pot 3. Any other value leaves every pot hidden.
        when (timeDay) {
            "周一" -> {
                views.setViewVisibility(R.id.iv_flowerpot_1, View.VISIBLE)
            }
            "周二" -> {
                views.setViewVisibility(R.id.iv_flowerpot_2, View.VISIBLE)
            }
            "周三" -> {
                views.setViewVisibility(R.id.iv_flowerpot_3, View.VISIBLE)
            }
            "周四" -> {
                views.setViewVisibility(R.id.iv_flowerpot_4, View.VISIBLE)
            }
            "周五" -> {
                views.setViewVisibility(R.id.iv_flowerpot_5, View.VISIBLE)
            }
            "周六" -> {
                views.setViewVisibility(R.id.iv_flowerpot_6, View.VISIBLE)
            }
            "周日" -> {
                views.setViewVisibility(R.id.iv_flowerpot_7, View.VISIBLE)
            }
            else -> {
                views.setViewVisibility(R.id.iv_flowerpot_1, View.GONE)
            }
        }


        // The click intent is built from the type number 25008, not the appWidgetId parameter, so
        // all instances get an intent built from the same input.
        views.setOnClickPendingIntent(R.id.widget_intent, getClickIntent(appWidgetId = 25008))
        // RemoteViews.setViewPadding takes pixels, so this sets 80 pixels of bottom padding on the
        // container.
        views.setViewPadding(R.id.widget_container, 0, 0, 0, 80)
        // This replaces the instance's whole view set, so nothing from an earlier render carries
        // over.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The base class sends update, enable and delete broadcasts on to the matching callbacks,
        // and onUpdate is reached through this call.
        super.onReceive(context, intent)
        if (intent?.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {

        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)

    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        // If any argument is null, the update is skipped. Otherwise each id is rendered on its
        // own, so one instance's views never feed another's.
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


    /**
     * Holds the id most recently handled by the loop in onUpdate.
     */
    private var appWidgetId = 0
}
