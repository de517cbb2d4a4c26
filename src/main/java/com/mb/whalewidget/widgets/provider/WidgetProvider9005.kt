/*
 * Renders the widget for layout 9005. updateWidget reads the stored settings for key 9005, picks
 * text and background colours with fallbacks, applies the optional border image and click intent,
 * and pushes the RemoteViews to AppWidgetManager. onUpdate calls it once for every id the system
 * passes, and onReceive relies on the base class to route update broadcasts there.
 */
package com.mb.whalewidget.widgets.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.findDataSource
import com.mb.whalewidget.ext.resolveColor
import com.mb.whalewidget.ext.widgetClickIntent
import app.ads.WidgetViewHelper

/**
 * 创建新的Provider后，需要再清单文件中注册
 * 添加广播的接收者，定义继承AppWidgetProvider的小部件管理器
 */
class WidgetProvider9005 : AppWidgetProvider() {
    /**
     * Overwritten for each id in onUpdate, so after a pass it holds the last id handled.
     */
    var appWidgetId: Int = 0

    fun updateWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: Int
    ) {
        val views = RemoteViews(context.packageName, R.layout.item_widget_9005)
        val dataSource = findDataSource(9005)
        //文字、背景颜色处理
        var textColor = if (dataSource?.textColor != null) dataSource.textColor else R.color.font_black
        if (textColor == null || textColor == 0) {
            //非法参数赋值默认色值：黑色
            textColor = R.color.font_black
        }
        // Unlike the text colour, a stored 0 is kept and passed on; only a null setting or data
        // source becomes transparent.
        val bgColor =
            if (dataSource?.bgColor != null) dataSource.bgColor else R.color.transparent
        // 背景相关
        val bgBorder = dataSource?.bgBorder
        if (bgBorder != null && bgBorder != 0) {
            views.setImageViewResource(R.id.iv_bg_border, bgBorder)
        }
        WidgetViewHelper.setBgColor(views, R.id.iv_main_bg, bgColor)
        views.setTextColor(R.id.tv_rabbit_time, resolveColor(textColor))
        views.setOnClickPendingIntent(R.id.widget_intent, widgetClickIntent(9005))
        // The bottom padding is 80 pixels, since setViewPadding takes pixels.
        views.setViewPadding(R.id.widget_container, 0, 0, 0, 80)
        appWidgetManager.updateAppWidget(appWidgetIds, views)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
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
        // Nothing is redrawn when any argument is null.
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
