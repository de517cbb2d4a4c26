/*
 * Loads one page of a wallpaper category from the test backend. It opens WallpaperActivity on the
 * first item, passing the whole page as JSON. The test then taps download and waits for a file in
 * the app's Pictures folder and for the loading dialog to close. Only after that does it tap set
 * and wait for the system wallpaper bitmap.
 */
package com.mb.whalewidget.wallpapers

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads.JsonUtils2
import com.mb.whalewidget.R
import com.mb.whalewidget.net.TestBackend
import com.mb.whalewidget.net.WhaleApiServer
import com.mb.whalewidget.net.await
import com.mb.whalewidget.net.waitFor
import com.mb.whalewidget.ui.activity.wallpaper.WallpaperActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WallpapersTest {
    private val app get() = RuntimeEnvironment.getApplication()


    private fun grantStorage() = shadowOf(app).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /** A listed wallpaper opened as the wallpaper tab opens it, downloaded into Pictures and set. */
    @Test
    fun wallpaperIsDownloadedAndSet() {
        TestBackend.server
        grantStorage()
        // pageSize 200 asks for the category in one page, so the list handed to the screen is the
        // one the row count is compared with.
        val page = WhaleApiServer.wallpaperList(mapOf("classify" to "风景", "pageNum" to 1, "pageSize" to 200)).await().getOrThrow()!!.data!!
        val item = page.list.first()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The screen receives the chosen id and image URL, plus every item of the page serialized
        // to JSON.
        WallpaperActivity.startActivity(host, item.id, item.imgUrl, JsonUtils2.toJson(page.list))
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(WallpaperActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_wallpaper)
        // Every item of the page must become one row of the screen's list.
        assertEquals(page.list.size, list.adapter!!.itemCount)

        activity.findViewById<View>(R.id.tv_wallpaper_download).performClick()
        val pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // Any non-empty file in Pictures counts as the finished download.
        waitFor { pictures.listFiles().orEmpty().any { it.length() > 0 } }
        // As a user would, the next tap comes once the download's loading dialog has closed.
        waitFor { activity.supportFragmentManager.findFragmentByTag("loading") == null }

        activity.findViewById<View>(R.id.tv_wallpaper_setting).performClick()
        // The shadow WallpaperManager keeps the last bitmap set, so a non-null system bitmap shows
        // the setting went through.
        waitFor { shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
    }
}
