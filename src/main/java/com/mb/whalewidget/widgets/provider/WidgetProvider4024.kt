/*
 * Renders the widget with key 4024, a countdown to Friday. On weekdays it shows a title plus five
 * dated rows from DateUtils3. On the weekend it hides that row block and shows a separate frame
 * instead. Style comes from dataSource(4024). onUpdate renders each requested id through
 * renderWidget and records it in widgetId.
 */
package com.mb.whalewidget.widgets.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.RemoteViews
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.dataSource
import com.mb.whalewidget.ext.clickIntent
import com.mb.whalewidget.ext.colorOf
import com.mb.whalewidget.ext.stringOf
import app.ads.DateUtils3 as DateHelper
import app.ads.setBgColor

class WidgetProvider4024 : AppWidgetProvider() {

    @JvmField
    var widgetId: Int = 0

    fun renderWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.item_widget_4024)

        val dataSource = dataSource(4024)
        // A color resource id resolved by colorOf. It is font_black when nothing is stored.
        var textColor = dataSource?.textColor ?: R.color.font_black
        // a stored color of 0 means "not set"
        if (textColor == 0) {
            textColor = R.color.font_black
        }
        val bgColor = dataSource?.bgColor
        val bgBorderId = dataSource?.bgBorder

        // All eleven text views get the same color, whichever panel ends up visible.
        views.setTextColor(R.id.tv_title, textColor.colorOf())
        views.setTextColor(R.id.tv_week_name1, textColor.colorOf())
        views.setTextColor(R.id.tv_week_date1, textColor.colorOf())
        views.setTextColor(R.id.tv_week_name2, textColor.colorOf())
        views.setTextColor(R.id.tv_week_date2, textColor.colorOf())
        views.setTextColor(R.id.tv_week_name3, textColor.colorOf())
        views.setTextColor(R.id.tv_week_date3, textColor.colorOf())
        views.setTextColor(R.id.tv_week_name4, textColor.colorOf())
        views.setTextColor(R.id.tv_week_date4, textColor.colorOf())
        views.setTextColor(R.id.tv_week_name5, textColor.colorOf())
        views.setTextColor(R.id.tv_week_date5, textColor.colorOf())

        // The border image is replaced only for a nonzero stored id.
        bgBorderId?.takeIf { it != 0 }?.let {
            views.setImageViewResource(R.id.iv_bg_border, it)
        }

        views.setBgColor(R.id.iv_main_bg, bgColor)

        // days left until Friday; negative on the weekend
        val index = 5 - DateHelper.weekdayIndex()
        // For example, weekdayIndex() of 3 gives 2, 5 gives 0, and 6 gives -1, which takes the
        // weekend branch. Either branch leaves exactly one of the two panels visible.
        if (index >= 0) {
            views.setViewVisibility(R.id.ll_week_normal, VISIBLE)
            views.setViewVisibility(R.id.fl_weekend, GONE)
            // At 0 the Friday string replaces the count.
            if (index.toInt() == 0) {
                views.setTextViewText(R.id.tv_title, stringOf(R.string.weekend_week_friday).toString())
            } else {
                // The format takes the same difference again, so it shows 2 when weekdayIndex() is
                // 3.
                views.setTextViewText(R.id.tv_title, String.format(stringOf(R.string.weekend_overage_week).toString(), 5 - DateHelper.weekdayIndex()))
            }
            // The five dates are filled only in the weekday branch.
            views.setTextViewText(R.id.tv_week_date1, DateHelper.weekDate1())
            views.setTextViewText(R.id.tv_week_date2, DateHelper.weekDate2())
            views.setTextViewText(R.id.tv_week_date3, DateHelper.weekDate3())
            views.setTextViewText(R.id.tv_week_date4, DateHelper.weekDate4())
            views.setTextViewText(R.id.tv_week_date5, DateHelper.weekDate5())
        } else {
            // On the weekend the title and date rows keep the layout's text, because none of them
            // is set.
            views.setViewVisibility(R.id.ll_week_normal, GONE)
            views.setViewVisibility(R.id.fl_weekend, VISIBLE)
        }

        views.setOnClickPendingIntent(R.id.widget_intent, 4024.clickIntent())
        views.setViewPadding(R.id.widget_container, 0, 0, 0, 80)

        // The finished view set is published last for this id.
        appWidgetManager.updateAppWidget(appWidgetId,views)
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        // A null argument skips the update.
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
