/*
 * Fetches theme 1 through the same API call the app uses and opens ThemeUseActivity with it. It
 * then checks the screen's two actions. Adding the first widget must leave a SmallWidget id and a
 * stored row with its background file. Saving the wallpaper must write exactly one matching file
 * into the app's Pictures folder. Storage permissions are granted before each test, and placed
 * widgets are removed after it.
 */
package com.mb.whalewidget.themes

import android.Manifest
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads.JsonUtils2
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.getAppWidgets
import com.mb.whalewidget.dao.getMyWidgetById
import com.mb.whalewidget.net.TestBackend
import com.mb.whalewidget.net.WhaleApiServer
import com.mb.whalewidget.net.await
import com.mb.whalewidget.themes.ThemeKit.next
import com.mb.whalewidget.themes.ThemeKit.row
import com.mb.whalewidget.themes.ThemeKit.waitUntil
import com.mb.whalewidget.ui.activity.theme.ThemeUseActivity
import com.mb.whalewidget.widgets.SmallWidget
import com.mb.whalewidget.widgets.WidgetKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Using theme 1 of the backend stand-in, opened with its JSON as the theme detail opens it. */
@RunWith(RobolectricTestRunner::class)
class ThemeUseTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The database outlives a test: the widget placed here goes again. */
    @After
    fun removePlaced() = WidgetKit.removeAllPlaced()

    @Before
    fun allowStorage() {
        // The server is read only for the side effect of setting it up before any screen makes a
        // request.
        TestBackend.server
        // Both read and write storage are granted, so the screen's download and save paths run
        // without asking for them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun useTheme1(): ThemeUseActivity {
        // await waits for the response. getOrThrow and the non-null assertions make a failed or
        // empty answer fail the test here rather than deep inside the screen.
        val theme = WhaleApiServer.themeDetails(mapOf("topicId" to 1)).await().getOrThrow()!!.data!!
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The screen is started from a plain host activity. next then asserts the started class
        // and builds that screen from the exact intent.
        ThemeUseActivity.startActivity(host, JsonUtils2.toJson(theme), theme.heading)
        return next(host, ThemeUseActivity::class.java)
    }

    @Test
    fun aThemeWidgetIsDownloadedPinnedAndSaved() {
        val manager = AppWidgetManager.getInstance(app)
        // The shadow manager is told that pin requests are supported, so the add-widget tap can
        // request a pin.
        shadowOf(manager).setRequestPinAppWidgetSupported(true)
        val use = useTheme1()
        use.findViewById<RecyclerView>(R.id.rv)!!.row<View>(0, R.id.iv_add_widget).performClick()

        val small = ComponentName(app, SmallWidget::class.java)
        // waitUntil keeps running the main looper until the manager lists an id for the
        // SmallWidget provider. The first such id is the one followed from here on.
        waitUntil { manager.getAppWidgetIds(small).isNotEmpty() }
        val appWidgetId = manager.getAppWidgetIds(small).first()
        // The launcher places the pinned widget and asks its provider to draw it.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(small)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId)))
        // The stored row must pair this appWidgetId with myWidgetId 25011. Polling covers saving
        // that finishes after the broadcast has returned.
        waitUntil { getAppWidgets().any { it.appWidgetId == appWidgetId && it.myWidgetId == 25011 } }
        val row = getAppWidgets().first { it.appWidgetId == appWidgetId && it.myWidgetId == 25011 }
        // The saved widget's bgColor holds a file path here, and a non-empty file there shows the
        // background was downloaded.
        assertTrue(File(getMyWidgetById(row.insertWidgetId)!!.bgColor).length() > 0)
    }

    @Test
    fun theThemeWallpaperIsSavedIntoPictures() {
        val use = useTheme1()
        use.findViewById<View>(R.id.rb_small)!!.performClick()
        // A second of looper time lets the size switch settle before the save tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        use.findViewById<View>(R.id.iv_save_wallpaper)!!.performClick()
        val pictures = use.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // Matching by suffix allows any prefix before the file name. The count of one then shows
        // that only one such file was written.
        waitUntil { pictures.listFiles().orEmpty().any { it.name.endsWith("theme_1_wallpaper.png") && it.length() > 0 } }
        assertEquals(1, pictures.listFiles().orEmpty().count { it.name.endsWith("theme_1_wallpaper.png") })
    }
}
