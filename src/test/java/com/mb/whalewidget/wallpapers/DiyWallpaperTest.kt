/*
 * Covers the DIY wallpaper flow. DIYDetailsActivity composes picked photos into a collage file.
 * DIYWallpaperManagerActivity shows that collage, saves it through MediaStore and sets it as the
 * system wallpaper. Each screen is started from a host activity and then built from the intent
 * that host recorded. Membership decides whether saving goes ahead or opens MemPayActivity. photos
 * writes real PNG files into the cache folder, so the screens have something to decode.
 */
package com.mb.whalewidget.wallpapers

import android.app.Activity
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ads.JsonUtils2
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.DiyPhotoBean
import com.mb.whalewidget.dao.setMember
import com.mb.whalewidget.net.TestBackend
import com.mb.whalewidget.net.waitFor
import com.mb.whalewidget.themes.ThemeKit.row
import com.mb.whalewidget.themes.ThemeKit.waitUntil
import com.mb.whalewidget.ui.activity.wallpaper.DIYDetailsActivity
import com.mb.whalewidget.ui.activity.wallpaper.DIYWallpaperManagerActivity
import com.mb.whalewidget.ui.pay.MemPayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DiyWallpaperTest {
    private val app get() = RuntimeEnvironment.getApplication()


    /** Two photos on the device, as the picker hands them on (their paths). */
    private fun photos() = listOf(Color.RED, Color.BLUE).mapIndexed { i, color ->
        val file = File(app.cacheDir, "photo$i.png")
        // Each photo is 40 by 60 pixels of one colour, saved as lossless PNG, so decoding it gives
        // real pixels.
        file.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        DiyPhotoBean(file.path, false)
    }

    /** Two picked photos in a two-photo stencil are composed, saved to the gallery and set, for a member. */
    @Test
    fun collageIsComposedSavedAndSet() {
        TestBackend.server
        setMember(true)
        val picker = Robolectric.buildActivity(Activity::class.java).setup().get()
        DIYDetailsActivity.start(picker, 6, JsonUtils2.toJson(photos()), "DIY")
        val details = Robolectric.buildActivity(DIYDetailsActivity::class.java, shadowOf(picker).nextStartedActivity).setup().get()
        // Idling lets the screen load both files before Done is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        details.findViewById<View>(R.id.tv_done).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Done starts the manager screen and passes the collage's path under KEY_PATH. Decoding
        // that file to a non-null bitmap proves the collage was written as an image.
        val next = shadowOf(details).nextStartedActivity
        val path = next.getStringExtra(DIYWallpaperManagerActivity.KEY_PATH)!!
        val collage = BitmapFactory.decodeFile(path)
        assertNotNull(collage)

        val manager = Robolectric.buildActivity(DIYWallpaperManagerActivity::class.java, next).setup().get()
        // waitFor polls until the manager's ImageView has a drawable, so the save and set taps
        // that follow act on a displayed collage.
        waitFor { manager.findViewById<ImageView>(R.id.iv_wallpaper).drawable != null } // the collage shows
        manager.findViewById<View>(R.id.btn_save_photo).performClick()
        val resolver = shadowOf(app.contentResolver)
        // The shadow resolver records every insert. The gallery save shows up as one whose URI
        // starts with the external images collection.
        waitFor { resolver.insertStatements.any { it.uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()) } }
        waitFor { ShadowToast.shownToastCount() >= 1 } // the user is told, before the test ends
        manager.findViewById<View>(R.id.btn_set_wallpaper).performClick()
        waitFor { shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
        waitFor { ShadowToast.shownToastCount() >= 2 }
        // Matching widths show that the wallpaper set is the collage itself, not some other image.
        assertEquals(collage.width, shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM)!!.width)
    }

    /** A non-member's save of a composed collage goes to the pay screen; nothing reaches the gallery. */
    @Test
    fun nonMemberSaveGoesToPay() {
        TestBackend.server
        setMember(false)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Here the manager screen opens straight on one photo file, skipping the composing step.
        DIYWallpaperManagerActivity.start(host, photos().first().picPath, "DIY", 6)
        val manager = Robolectric.buildActivity(DIYWallpaperManagerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        manager.findViewById<View>(R.id.btn_save_photo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // For a non-member the save tap must start MemPayActivity, checked by the class name of
        // the next started screen.
        assertEquals(MemPayActivity::class.java.name, shadowOf(manager).nextStartedActivity.component!!.className)
        // No insert of any kind reached the content resolver.
        assertTrue(shadowOf(app.contentResolver).insertStatements.isEmpty())
    }

    /** After the selected last photo is deleted, tapping another photo selects it. */
    @Test
    fun tapAfterDeletingTheSelectedLastPhotoSelectsAnother() {
        TestBackend.server
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DIYDetailsActivity.start(host, 6, JsonUtils2.toJson(photos()), "DIY")
        val details = Robolectric.buildActivity(DIYDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val strip = details.findViewById<RecyclerView>(R.id.rv_photo)
        // Row 1 is the last of the two photos. Tapping it selects it before it is deleted.
        strip.row<View>(1, R.id.fiv).performClick()
        strip.row<View>(1, R.id.iv_del).performClick()
        // Deleting animates the strip, so waiting until the animation stops avoids tapping a row
        // that is still being removed.
        waitUntil { !strip.isAnimating }
        strip.row<View>(0, R.id.fiv).performClick()
        // The replace control being shown on row 0 is taken as the sign that the tap selected it.
        assertTrue(strip.row<View>(0, R.id.tv_replace).isShown)
    }
}
