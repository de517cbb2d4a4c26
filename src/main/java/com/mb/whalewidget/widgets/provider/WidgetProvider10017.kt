/*
 * Renders widget type 10017, which adds date, week, phone model and firmware text views to the
 * clock, battery and capacity views, all colored from the saved style for the type. Only the
 * capacity text and the five battery bars get content here; the other text views receive a color,
 * but this code sets no text for them. onUpdate calls renderWidget once per instance id, and all
 * instances look the same because the style is looked up by type.
 */
package com.mb.whalewidget.widgets.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.blankj.utilcode.util.LogUtils
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.loadWidgetBean
import com.mb.whalewidget.ext.createWidgetIntent
import com.mb.whalewidget.ext.getStringRes
import com.mb.whalewidget.ext.resolveColor
import app.ads.DeviceInfoUtils as DeviceInfo
import app.ads.WidgetViewHelper

class WidgetProvider10017 : AppWidgetProvider() {
    fun renderWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // 构建 RemoteViews 对象，加载布局资源
        val packageName = context.packageName
        val mRemoteViews = RemoteViews(packageName, R.layout.item_widget_10017)
        val bean = loadWidgetBean(10017)
        // A null bean or a textColor of 0 selects R.color.font_black. Without this, a saved 0
        // would pass 0 to resolveColor for all eleven text views below.
        val textColor = bean?.textColor.takeUnless { it == 0 } ?: R.color.font_black
        val bgColor = bean?.bgColor ?: R.color.white
        val border = bean?.bgBorder

        // The border is set only for a non-null, non-zero id. Because the views are rebuilt from
        // the layout on each call, a removed border reverts to the layout's own image on the next
        // update.
        if (border != null && border != 0) {
            mRemoteViews.setImageViewResource(R.id.iv_bg_border, border)
        }
        WidgetViewHelper.setMainBackground(mRemoteViews, R.id.iv_main_bg, bgColor)


        mRemoteViews.setTextColor(R.id.tv_date_count, resolveColor(textColor))
        mRemoteViews.setTextColor(R.id.tv_year_month, resolveColor(textColor))
        mRemoteViews.setTextColor(R.id.tv_day, resolveColor(textColor))
        mRemoteViews.setTextColor(R.id.tv_week, resolveColor(textColor))
        mRemoteViews.setTextColor(R.id.tc_hour, resolveColor(textColor))
        mRemoteViews.setTextColor(R.id.tv_space, resolveColor(textColor))
        mRemoteViews.setTextColor(R.id.tc_min, resolveColor(textColor))
        mRemoteViews.setTextColor(R.id.tv_battery, resolveColor(textColor))
        mRemoteViews.setTextColor(R.id.tv_capacity, resolveColor(textColor))
        mRemoteViews.setTextColor(R.id.tv_phone_model, resolveColor(textColor))
        mRemoteViews.setTextColor(R.id.tv_phone_firm, resolveColor(textColor))

        // The string resource takes the free-storage value as its single format argument, so a
        // pattern with more placeholders would throw.
        mRemoteViews.setTextViewText(
            R.id.tv_capacity,
            String.format(
                getStringRes(R.string.widget_10004_capacity).toString(),
                DeviceInfo.freeStorage(context)
            )
        )
        val batteryLevel = DeviceInfo.batteryLevel(context)
        // A level of 80 or more shows all five bars. Below that, bars are hidden from the top:
        // 60–79 hides bar 5, 40–59 bars 4–5, 20–39 bars 3–5, and under 20 bars 2–5, so iv_battery
        // always stays as laid out. For example, a level of 19 lands in the else branch and leaves
        // iv_battery as the only bar not hidden.
        if (batteryLevel >= 80) {
            mRemoteViews.setViewVisibility(R.id.iv_battery, View.VISIBLE)
            mRemoteViews.setViewVisibility(R.id.iv_battery2, View.VISIBLE)
            mRemoteViews.setViewVisibility(R.id.iv_battery3, View.VISIBLE)
            mRemoteViews.setViewVisibility(R.id.iv_battery4, View.VISIBLE)
            mRemoteViews.setViewVisibility(R.id.iv_battery5, View.VISIBLE)
        } else if (batteryLevel in 60..79){
            mRemoteViews.setViewVisibility(R.id.iv_battery5, View.INVISIBLE)
        } else if (batteryLevel in 40..59){
            mRemoteViews.setViewVisibility(R.id.iv_battery4, View.INVISIBLE)
            mRemoteViews.setViewVisibility(R.id.iv_battery5, View.INVISIBLE)
        } else if (batteryLevel in 20..39){
            mRemoteViews.setViewVisibility(R.id.iv_battery3, View.INVISIBLE)
            mRemoteViews.setViewVisibility(R.id.iv_battery4, View.INVISIBLE)
            mRemoteViews.setViewVisibility(R.id.iv_battery5, View.INVISIBLE)
        } else {
            mRemoteViews.setViewVisibility(R.id.iv_battery2, View.INVISIBLE)
            mRemoteViews.setViewVisibility(R.id.iv_battery3, View.INVISIBLE)
            mRemoteViews.setViewVisibility(R.id.iv_battery4, View.INVISIBLE)
            mRemoteViews.setViewVisibility(R.id.iv_battery5, View.INVISIBLE)
        }
        mRemoteViews.setOnClickPendingIntent(R.id.widget_intent, createWidgetIntent(10017))
        mRemoteViews.setViewPadding(R.id.widget_container, 0, 0, 0, 80)

        // 告诉 widget 管理器更新 widget
        appWidgetManager.updateAppWidget(appWidgetId, mRemoteViews)
    }

    /**
     * super.onReceive dispatches update broadcasts to onUpdate, so the log is written after
     * rendering.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (intent != null && intent.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
             LogUtils.dTag("way", "更新 --- 》 ")
        }
    }

    /**
     * All three arguments must be non-null for anything to render; each id is then drawn
     * independently.
     */
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        if (context != null && appWidgetIds != null && appWidgetManager != null) {
            for (appWidgetId in appWidgetIds) {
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
