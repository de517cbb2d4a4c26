/*
 * Exercises SuperLargePreActivity, the setup screen of 4x4 widgets. Its save button opens a
 * settings fragment tagged "super", and that fragment's done button writes the saved-widget row.
 * The first test saves a new widget as the catalogue would. It checks that the system wallpaper
 * gets a bitmap and that a widget the launcher then creates is linked to the row. The others place
 * an already saved widget with WidgetKit.placeSaved and reopen the screen from a tap on it. They
 * check that edits update the same row and reach the widget, and that stored values come back into
 * the settings.
 */
package com.mb.whalewidget.editor

import android.app.WallpaperManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.LiveDayBean
import com.mb.whalewidget.dao.getAppWidgets
import com.mb.whalewidget.dao.getMyWidgetById
import com.mb.whalewidget.dao.getMyWidgets
import com.mb.whalewidget.dao.setMember
import com.mb.whalewidget.net.TestBackend
import com.mb.whalewidget.net.waitFor
import com.mb.whalewidget.ui.activity.appwidget.SuperLargePreActivity
import com.mb.whalewidget.widgets.SuperLargeWidget
import com.mb.whalewidget.widgets.WidgetKit
import com.mb.whalewidget.widgets.WidgetKit.app
import com.mb.whalewidget.widgets.WidgetKit.launcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A super (4x4) widget set up, saved and pinned, with its wallpaper. */
@RunWith(RobolectricTestRunner::class)
class SuperWidgetTest {
    @Before
    @After
    fun reset() {
        WidgetKit.removeAllPlaced()
        setMember(false)
    }

    @Test
    fun aMemberSavesAndPinsASuperWidgetAndItsWallpaperIsSet() {
        TestBackend.server
        setMember(true)
        launcher.setRequestPinAppWidgetSupported(true)
        // As the catalogue opens it (PreloadFragment, item type 4).
        val home = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        SuperLargePreActivity.startActivity(home, 33005, -1, true)
        val page = Robolectric.buildActivity(SuperLargePreActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val activity = page.get()
        // The preview icon arrives later, so the save button is tapped only once it is drawn.
        waitFor { activity.findViewById<ImageView>(R.id.iv_preIcon).drawable != null }

        // This tap only opens the settings fragment tagged "super". The row is written by that
        // fragment's done button.
        activity.findViewById<View>(R.id.btn_save_widget).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("super")?.view != null }
        activity.supportFragmentManager.findFragmentByTag("super")!!.requireView().findViewById<View>(R.id.tv_done).performClick()

        waitFor { getMyWidgets().any { it.id == 33005 } }
        val row = getMyWidgets().single { it.id == 33005 }
        // "Also set the wallpaper" is ticked by default: the super widget's wallpaper is set.
        waitFor { shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null }

        val appWidgetId = launcher.createWidget(SuperLargeWidget::class.java, R.layout.widget_default_super_large)
        waitFor { getAppWidgets().any { it.appWidgetId == appWidgetId } }
        assertEquals(row.widgetId, getAppWidgets().single { it.appWidgetId == appWidgetId }.insertWidgetId)
        assertNotNull(launcher.getViewFor(appWidgetId).findViewById<View>(R.id.widget_container))
        page.destroy()
    }

    /**
     * Re-editing from the widget's own tap must update the row it is linked to. Afterwards there
     * is still one 33009 row, its date's sub1 holds the new text, and the widget draws it.
     */
    @Test
    fun aPlacedSuperWidgetReEditedFromItsTapKeepsOneRowAndShowsTheEdit() {
        TestBackend.server
        setMember(true)
        // placeSaved returns the placed app-widget id and the saved row's insert id. The insert id
        // is the row the edit must update.
        val (appWidgetId, insertId) = WidgetKit.placeSaved(
            SuperLargeWidget::class.java, R.layout.widget_default_super_large,
            WidgetKit.widget(33009, R.layout.item_super_big_widget_33009, 4)
        )
        // The widget's tap starts the setup screen through the application, so the intent is read
        // from the application's shadow.
        WidgetKit.shown<View>(appWidgetId, R.id.widget_intent).performClick()
        val page = Robolectric.buildActivity(SuperLargePreActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val activity = page.get()
        activity.findViewById<View>(R.id.btn_save_widget).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("super")?.view != null }
        val setting = activity.supportFragmentManager.findFragmentByTag("super")!!.requireView()
        setting.findViewById<EditText>(R.id.et_basic).setText("Our day")
        setting.findViewById<View>(R.id.tv_done).performClick()

        waitFor { getMyWidgetById(insertId)?.date?.sub1 == "Our day" }
        // Counting rows by catalogue id catches an edit saved as a second row instead of an
        // update.
        assertEquals(1, getMyWidgets().count { it.id == 33009 })
        waitFor { WidgetKit.shown<TextView>(appWidgetId, R.id.tv_memorial_title).text.toString() == "Our day" }
        page.destroy()

        // Opened again from its tap, the settings show the saved name.
        WidgetKit.shown<View>(appWidgetId, R.id.widget_intent).performClick()
        val again = Robolectric.buildActivity(SuperLargePreActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        again.get().findViewById<View>(R.id.btn_save_widget).performClick()
        waitFor { again.get().supportFragmentManager.findFragmentByTag("super")?.view != null }
        val shown = again.get().supportFragmentManager.findFragmentByTag("super")!!.requireView().findViewById<EditText>(R.id.et_basic)
        assertEquals("Our day", shown.text.toString())
        again.destroy()
    }

    /**
     * The payday widget stores its end of work in the date value after a semicolon. From
     * "14;19:30:00", the settings must show "19:30:00" in tv_date1.
     */
    @Test
    fun aSavedPaydayWidgetsSettingsShowItsSavedEndOfWork() {
        TestBackend.server
        setMember(true)
        val payday = WidgetKit.widget(33013, R.layout.item_super_big_widget_33013, 4).apply { date = LiveDayBean(33013, "Payday", "14;19:30:00") }
        val (appWidgetId, _) = WidgetKit.placeSaved(SuperLargeWidget::class.java, R.layout.widget_default_super_large, payday)
        WidgetKit.shown<View>(appWidgetId, R.id.widget_intent).performClick()
        val page = Robolectric.buildActivity(SuperLargePreActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        page.get().findViewById<View>(R.id.btn_save_widget).performClick()
        waitFor { page.get().supportFragmentManager.findFragmentByTag("super")?.view != null }
        val setting = page.get().supportFragmentManager.findFragmentByTag("super")!!.requireView()
        assertEquals("19:30:00", setting.findViewById<TextView>(R.id.tv_date1).text.toString())
        page.destroy()
    }
}
