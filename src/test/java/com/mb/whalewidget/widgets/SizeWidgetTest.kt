/*
 * Uses WidgetKit's launcher to place widgets on the Medium and Small providers, reads the views
 * they show and taps them. It checks which screen each tap starts and with which extras.
 * placeSaved stores a widget bean and links it to a placed id. That widget is then redrawn after
 * its stored date changes and the refresh broadcast is sent. Placed widgets are cleared before and
 * after each test.
 */
package com.mb.whalewidget.widgets

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.ads.DateUtils3
import app.ads.WidgetHelper
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.LiveDayBean
import com.mb.whalewidget.dao.getAppWidgets
import com.mb.whalewidget.dao.getMyWidgetById
import com.mb.whalewidget.dao.updateMyWidget
import com.mb.whalewidget.net.waitFor
import com.mb.whalewidget.widgets.WidgetKit.app
import com.mb.whalewidget.widgets.WidgetKit.launcher
import com.mb.whalewidget.widgets.WidgetKit.placeSaved
import com.mb.whalewidget.widgets.WidgetKit.shown
import com.mb.whalewidget.widgets.WidgetKit.widget
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Placing a size widget, pinning a saved widget on it, refreshing, removing. */
@RunWith(RobolectricTestRunner::class)
class SizeWidgetTest {
    /**
     * Running cleanup on both sides means a test starts with no placed rows, even after a test
     * that failed midway.
     */
    @Before
    @After
    fun removeAllPlaced() = WidgetKit.removeAllPlaced()


    @Test
    fun aPlacedSizeWidgetShowsItsDefaultAndATapOpensItsPicker() {
        val appWidgetId = launcher.createWidget(MediumWidget::class.java, R.layout.widget_default_medium)
        shown<View>(appWidgetId, R.id.widget_container).performClick()
        val picker = shadowOf(app).nextStartedActivity
        assertEquals(
            "com.mb.whalewidget.ui.activity.pinnable.PinnableWidgetsActivity\$Medium",
            picker.component?.className
        )
        // The picker must get the placed id under EXTRA_APPWIDGET_ID. The -1 is only the fallback
        // used when the extra is missing.
        assertEquals(appWidgetId, picker.getIntExtra("EXTRA_APPWIDGET_ID", -1))
    }

    @Test
    fun aPinnedWidgetShowsItsSavedDaysRedrawsOnTheRefreshBroadcastAndItsTapOpensTheEditor() {
        val saved = widget(3004, R.layout.item_widget_3004, 1).apply { date = LiveDayBean(3004, "", "2020.01.01", "First date") }
        val (appWidgetId, insertId) = placeSaved(SmallWidget::class.java, R.layout.widget_default_small, saved)
        assertEquals("First date", shown<TextView>(appWidgetId, R.id.tv_title).text.toString())
        // The shown day count is compared with DateUtils3's own result for the same date, so the
        // check does not depend on today's date.
        assertEquals(DateUtils3.getDaysBetweenDot("2020.01.01").toString(), shown<TextView>(appWidgetId, R.id.tv_live_day).text.toString())

        updateMyWidget(getMyWidgetById(insertId)!!.apply { date = LiveDayBean(3004, "", "2023.06.01", "Moved in") })
        // The stored update is awaited before the broadcast, so the redraw reads the new date.
        waitFor { getMyWidgetById(insertId)?.date?.sub1 == "Moved in" }
        WidgetHelper.sendUpdateBroadcast(app)
        waitFor { shown<TextView>(appWidgetId, R.id.tv_title).text.toString() == "Moved in" }
        assertEquals(DateUtils3.getDaysBetweenDot("2023.06.01").toString(), shown<TextView>(appWidgetId, R.id.tv_live_day).text.toString())

        // The tap goes to widget_intent, not the container, and must open the editor for this
        // saved widget.
        shown<View>(appWidgetId, R.id.widget_intent).performClick()
        val editor = shadowOf(app).nextStartedActivity
        assertEquals("com.mb.whalewidget.ui.activity.EditDetailsActivity", editor.component?.className)
        assertEquals(3004, editor.getIntExtra("widgetId", -1))
        // The editor gets both the widget type id, 3004 under widgetId, and the stored row id
        // under AutoWidgetId.
        assertEquals(insertId, editor.getIntExtra("AutoWidgetId", -1))
    }

    @Test
    fun aRemovedWidgetLosesItsRow() {
        val (appWidgetId, _) = placeSaved(SmallWidget::class.java, R.layout.widget_default_small, widget(3004, R.layout.item_widget_3004, 1))
        // The deleted broadcast is delivered straight to the provider that owns this id, with the
        // id as its extra.
        launcher.getAppWidgetProviderFor(appWidgetId).onReceive(
            app, Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        )
        // Since cleanup ran before the test, this widget was the only placed one, so no stored row
        // may remain.
        assertEquals(emptyList<Int>(), getAppWidgets().map { it.appWidgetId })
    }
}
