/*
 * Builds the widget view for layout 5040 and pushes it to AppWidgetManager. The view has an
 * optional border image, photo-wall bitmaps and a click intent. onUpdate calls updateWidget once
 * for each id the system passes. Every call looks up its data by the fixed key 5040.
 */
package com.mb.whalewidget.widgets.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.findDataSource
import com.mb.whalewidget.dao.findPhotoWall
import com.mb.whalewidget.ext.widgetClickIntent

/**
 * 创建新的Provider后，需要再清单文件中注册
 * 添加广播的接收者，定义继承AppWidgetProvider的小部件管理器
 */
class WidgetProvider5040 : AppWidgetProvider() {
    /**
     * Overwritten for each id in onUpdate, so after a pass it holds the last id handled.
     */
    var appWidgetId: Int = 0

    fun updateWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: Int
    ) {
        val views = RemoteViews(context.packageName, R.layout.item_widget_5040)
        val dataSource = findDataSource(5040)
        // 背景相关
        val bgBorder = dataSource?.bgBorder
        if (bgBorder != null && bgBorder != 0) {
            views.setImageViewResource(R.id.iv_bg_border, bgBorder)
        }
        // 图片相关：多于一张时隐藏第三张，第一张放 iv_photo1，其余放 iv_photo2
        val photoWallPath = findPhotoWall(5040)?.photos
        // With null, empty or single-photo data no bitmap is set at all and iv_photo3 is shown
        // instead; from two photos up, iv_photo3 is hidden.
        if (photoWallPath != null && photoWallPath.size > 1) {
            views.setViewVisibility(R.id.iv_photo3, View.GONE)
            // Each index above 0 writes iv_photo2 again, so the last photo wins: with three
            // photos, photos[0] goes to iv_photo1 and photos[2] to iv_photo2.
            photoWallPath.forEachIndexed { index, bitmap ->
                if (index == 0) {
                    views.setImageViewBitmap(R.id.iv_photo1, bitmap)
                } else {
                    views.setImageViewBitmap(R.id.iv_photo2, bitmap)
                }
            }

        } else {
            views.setViewVisibility(R.id.iv_photo3, View.VISIBLE)
        }
        views.setOnClickPendingIntent(R.id.widget_intent, widgetClickIntent(5040))
        // setViewPadding takes pixels, so this is an 80 px bottom padding, not dp.
        views.setViewPadding(R.id.widget_container, 0, 0, 0, 80)
        appWidgetManager.updateAppWidget(appWidgetIds, views)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The base class routes the update action to onUpdate, so the empty branch below does not
        // stop rendering.
        super.onReceive(context, intent)
        if (intent?.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            //目前无动态数据，暂时不作处理
        }
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        // If any argument is null, no widget is redrawn.
        if (context != null && appWidgetIds != null && appWidgetManager != null) {
            for (id in appWidgetIds) {
                appWidgetId = id
                updateWidget(context, appWidgetManager, id)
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
