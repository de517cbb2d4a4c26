package com.mb.whalewidget.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.view.View
import app.ads.WidgetHelper
import com.mb.whalewidget.bean.DataSoureBean
import com.mb.whalewidget.bean.PinnedWidgetBean
import com.mb.whalewidget.dao.deleteAppWidget
import com.mb.whalewidget.dao.getAppWidgets
import com.mb.whalewidget.dao.saveAppWidgets
import com.mb.whalewidget.dao.saveMyWidgets
import com.mb.whalewidget.net.waitFor
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The launcher of the tests: places widgets and shows what the app drew on them. */
object WidgetKit {
    val app get() = RuntimeEnvironment.getApplication()
    /** Builds a new view for every update, as a host does, so a redraw from another thread is never seen half done. */
    val launcher get() = shadowOf(AppWidgetManager.getInstance(app)).apply { alwaysRecreateViewsDuringUpdate = true }

    /**
     * Places a size widget, saves widget as the user's own and puts it on the placed one the way
     * the picker does (pinned row, then WidgetHelper.updateWidgetLayout). Returns the launcher's id
     * and the saved widget's id.
     */
    fun placeSaved(size: Class<out AppWidgetProvider>, defaultLayout: Int, widget: DataSoureBean): Pair<Int, Int> {
        val appWidgetId = launcher.createWidget(size, defaultLayout)
        val saved = LinkedBlockingQueue<Int>()
        saveMyWidgets(widget) { saved.put(it) }
        val insertId = saved.poll(5, TimeUnit.SECONDS)!!
        saveAppWidgets(PinnedWidgetBean(appWidgetId, insertId, widget.id, widget.layoutId, widget.itemType))
        waitFor { getAppWidgets().any { it.appWidgetId == appWidgetId && it.insertWidgetId == insertId } }
        WidgetHelper.instance.updateWidgetLayout(app, insertId, widget.id, appWidgetId, widget.itemType, widget.layoutId)
        return appWidgetId to insertId
    }

    /** Launcher ids start again in every test, and the database outlives one: no placed widget is left over. */
    fun removeAllPlaced() = getAppWidgets().forEach { deleteAppWidget(it.appWidgetId) }

    fun <T : View> shown(appWidgetId: Int, viewId: Int): T = launcher.getViewFor(appWidgetId).findViewById<T>(viewId)!!

    /** A saved widget of a catalog entry with no style of its own. */
    fun widget(catalogId: Int, layoutId: Int, itemType: Int) =
        DataSoureBean(catalogId, layoutId, itemType, "widget $catalogId", null, "", 0, 0, null, null, null, null, null)
}
