/*
 * Covers two ways of filling a widget. First, a placed medium widget opens a picker list, and
 * choosing a saved widget there links and redraws it. Second, the editor's photo pick launches a
 * picture selector screen. Placed widgets are removed before and after each test. The picker must
 * finish with RESULT_OK and the app-widget id. The photo picker must resolve to a registered
 * activity and request no permission once the declared ones are granted.
 */
package com.mb.whalewidget.editor

import android.Manifest
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.luck.picture.lib.utils.DoubleUtils
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.DataSoureBean
import com.mb.whalewidget.bean.LiveDayBean
import com.mb.whalewidget.dao.getAppWidgets
import com.mb.whalewidget.dao.saveMyWidgets
import com.mb.whalewidget.net.waitFor
import com.mb.whalewidget.themes.ThemeKit.row
import com.mb.whalewidget.ui.activity.EditDetailsActivity
import com.mb.whalewidget.ui.activity.pinnable.PinnableWidgetsActivity
import com.mb.whalewidget.widgets.MediumWidget
import com.mb.whalewidget.widgets.WidgetKit
import com.mb.whalewidget.widgets.WidgetKit.app
import com.mb.whalewidget.widgets.WidgetKit.launcher
import com.mb.whalewidget.widgets.WidgetKit.shown
import com.mb.whalewidget.widgets.WidgetKit.widget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** A widget placed from the launcher is filled from the picker with one of the user's saved widgets. */
@RunWith(RobolectricTestRunner::class)
class PickerTest {
    /**
     * Placed widgets are cleared on both sides of every test, so none outlives the test that
     * placed it.
     */
    @Before
    @After
    fun removeAllPlaced() = WidgetKit.removeAllPlaced()

    @Test
    fun aPlacedMediumWidgetRedrawsWithTheSavedWidgetPickedFromItsList() {
        val saved = LinkedBlockingQueue<Int>()
        // The title "Our cat" in the saved widget's date is what the placed medium widget must
        // later show. The callback hands over the row's insert id.
        saveMyWidgets(widget(3009, R.layout.item_widget_3009, 2).apply { date = LiveDayBean(3009, "", "2020.01.01", "Our cat") }) { saved.put(it) }
        val insertId = saved.poll(5, TimeUnit.SECONDS)!!
        val appWidgetId = launcher.createWidget(MediumWidget::class.java, R.layout.widget_default_medium)

        // A tap on the placed widget's container starts PinnableWidgetsActivity.Medium through the
        // application, so the intent is read from the application's shadow.
        shown<View>(appWidgetId, R.id.widget_container).performClick()
        val page = Robolectric.buildActivity(PinnableWidgetsActivity.Medium::class.java, shadowOf(app).nextStartedActivity).setup()
        val list = page.get().findViewById<RecyclerView>(R.id.rv)
        waitFor { list.bindingAdapter.models?.any { (it as DataSoureBean).widgetId == insertId } == true }
        // Adapter positions count header rows ahead of the models, hence headerCount is added to
        // the model index.
        val position = list.bindingAdapter.models!!.indexOfFirst { (it as DataSoureBean).widgetId == insertId } + list.bindingAdapter.headerCount
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.cl_item).performClick()

        // The pick writes insertId onto this widget's record before this unpolled check, while the
        // redrawn title needs a wait.
        assertEquals(insertId, getAppWidgets().single { it.appWidgetId == appWidgetId }.insertWidgetId)
        waitFor { shown<TextView>(appWidgetId, R.id.tv_title).text.toString() == "Our cat" }
        // The picker finishes as a widget configuration screen: RESULT_OK, with EXTRA_APPWIDGET_ID
        // naming the placed widget.
        assertEquals(Activity.RESULT_OK, shadowOf(page.get()).resultCode)
        assertEquals(appWidgetId, shadowOf(page.get()).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        page.destroy()
    }

    /** The editor's photo pick (a photo widget's slot) opens PictureSelector's screen, which the manifest registers and which, with the declared photo permission granted, asks for nothing more. */
    @Test
    fun theEditorsPhotoPickOpensARegisteredPicker() {
        // A phone grants only what the manifest declares; on Android 13 and later the picker reads photos with READ_MEDIA_IMAGES.
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!
        assertTrue(Manifest.permission.READ_MEDIA_IMAGES in declared)
        // Both storage permissions and READ_MEDIA_IMAGES are granted up front, so the picker
        // should find nothing left to ask for.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        EditDetailsActivity.startActivity(app, true, true, -1, 5001)
        val editor = Robolectric.buildActivity(EditDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // PictureSelector ignores a start within 600 ms of its last, kept in a static that outlives a test's clock.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, SystemClock.elapsedRealtime() - 600)
        // Tapping iv_del_picture on the first photo row must start the picker, read next from the
        // editor's shadow.
        editor.get().findViewById<RecyclerView>(R.id.rv_picture).row<View>(0, R.id.iv_del_picture).performClick()
        val intent = shadowOf(editor.get()).nextStartedActivity
        // resolveActivity gives null for an activity the manifest does not register, so non-null
        // proves the picker is declared.
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        @Suppress("UNCHECKED_CAST")
        val picker = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        // After the looper idles, null means the picker made no permission request at all.
        assertNull(shadowOf(picker.get()).lastRequestedPermission)
        editor.destroy()
    }
}
