package com.mb.whalewidget.wallpapers

import android.app.Activity
import android.content.ComponentName
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.DiyThemeAdapter
import com.mb.whalewidget.adapter.diy.DiyIconsAdapter
import app.ads.JsonUtils2
import com.luck.picture.lib.utils.DoubleUtils
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.DiyPhotoBean
import com.mb.whalewidget.dao.getLocalApps
import com.mb.whalewidget.dao.getMyWidgets
import com.mb.whalewidget.dao.setMember
import com.mb.whalewidget.net.TestBackend
import com.mb.whalewidget.net.waitFor
import com.mb.whalewidget.themes.ThemeKit.installLaunchableApp
import com.mb.whalewidget.themes.ThemeKit.row
import com.mb.whalewidget.themes.ThemeKit.waitUntil
import com.mb.whalewidget.ui.activity.diy.DIYThemeActivity
import com.mb.whalewidget.ui.activity.wallpaper.DIYDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DiyThemeTest {
    private val app get() = RuntimeEnvironment.getApplication()


    private fun pinned() = ShortcutManagerCompat.getShortcuts(app, ShortcutManagerCompat.FLAG_MATCH_PINNED)

    private fun photoWalls() = getMyWidgets().count { it.id == 5001 }

    /** The view of the dialog now showing over the screen (the top one first). */
    private fun FragmentActivity.dialogView(id: Int): View? =
        supportFragmentManager.fragments.asReversed().firstNotNullOfOrNull { it.view?.findViewById<View>(id) }

    /** Hands the theme's icons their loaded pictures (see openTheme). */
    private fun handPictures(activity: DIYThemeActivity): DiyThemeAdapter {
        val adapter = activity.findViewById<RecyclerView>(R.id.rv_theme).adapter as DiyThemeAdapter
        adapter.data.forEach { it.iconBmp = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888) }
        return adapter
    }

    /**
     * The default theme: a 2x2 photo widget and three icons. Their pictures are on the code's own
     * host, which tests can't reach, so the test hands the icons their loaded pictures.
     */
    private fun openTheme(): DIYThemeActivity {
        TestBackend.server
        val activity = Robolectric.buildActivity(DIYThemeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        handPictures(activity)
        return activity
    }

    /** A non-member's save goes to the VIP offer; nothing is saved or pinned. */
    @Test
    fun nonMemberSaveIsGated() {
        setMember(false)
        val before = photoWalls()
        val activity = openTheme()
        activity.findViewById<View>(R.id.iv_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(activity.dialogView(R.id.tv_complete))
        assertEquals(before, photoWalls())
        assertTrue(pinned().isEmpty())
    }

    /** A member's save keeps the photo widget and pins one shortcut per icon. */
    @Test
    fun memberThemeSavesWidgetAndPinsIcons() {
        setMember(true)
        val before = photoWalls()
        val activity = openTheme()
        activity.findViewById<View>(R.id.iv_save).performClick()
        waitFor { photoWalls() == before + 1 }
        activity.dialogView(R.id.tv_install_icon)!!.performClick()
        waitFor { pinned().size == 3 }
        assertEquals(setOf("2", "3", "4"), pinned().map { it.id }.toSet())
    }

    /** The app picker's row that shows this name. */
    private fun DIYThemeActivity.appRow(name: String): View {
        waitUntil { dialogView(R.id.rv_local_apps) != null }
        val apps = dialogView(R.id.rv_local_apps) as RecyclerView
        val at = (0 until 20).first { apps.row<TextView>(it, R.id.app_name).text == name }
        return apps.findViewHolderForAdapterPosition(at)!!.itemView
    }

    /**
     * The screen caches the installed apps at its start; "+" checks apps and returns them, an
     * icon's app tap points it at one; a member's save pins its shortcut, which opens that app.
     */
    @Test
    fun anIconPickedForAnInstalledAppOpensIt() {
        val notes = ComponentName("com.example.notes", "com.example.notes.Main")
        installLaunchableApp(notes, "Notes")
        setMember(true)
        val activity = openTheme()
        waitFor { getLocalApps().any { it.packageName == notes.packageName } }
        activity.findViewById<View>(R.id.tv_icon).performClick()
        waitUntil { activity.dialogView(R.id.rv_icon) != null }
        val icons = activity.dialogView(R.id.rv_icon) as RecyclerView

        activity.dialogView(R.id.iv_add)!!.performClick()
        val check = activity.appRow("Notes").findViewById<View>(R.id.cb_app)
        check.performClick()
        assertTrue(check.isSelected)
        activity.dialogView(R.id.tv_sure)!!.performClick()
        assertEquals("Notes", icons.row<TextView>(3, R.id.tv_name).text.toString())

        for (i in 3 downTo 1) icons.row<View>(i, R.id.iv_del).performClick()
        icons.row<View>(0, R.id.iv_app).performClick()
        activity.appRow("Notes").performClick()
        waitFor { icons.row<TextView>(0, R.id.tv_name).text.toString() == "Notes" }
        activity.dialogView(R.id.tv_sure)!!.performClick()
        waitFor { handPictures(activity).data.count { it.type == 1 } == 1 }

        activity.findViewById<View>(R.id.iv_save).performClick()
        waitFor { activity.dialogView(R.id.tv_install_icon) != null }
        activity.dialogView(R.id.tv_install_icon)!!.performClick()
        waitFor { pinned().size == 1 }
        app.startActivities(pinned().single().intents)
        assertEquals(notes, shadowOf(app).nextStartedActivity.component)
    }

    /** After rows are deleted, re-pointing one row at an app leaves every other row its own name. */
    @Test
    fun deletedRowsLeaveEachIconItsOwnName() {
        installLaunchableApp(ComponentName("com.example.clock", "com.example.clock.Main"), "Clock")
        installLaunchableApp(ComponentName("com.example.maps", "com.example.maps.Main"), "Maps")
        val activity = openTheme()
        waitFor { getLocalApps().count { it.packageName.startsWith("com.example.") } == 2 }
        activity.findViewById<View>(R.id.tv_icon).performClick()
        waitUntil { activity.dialogView(R.id.rv_icon) != null }
        val icons = activity.dialogView(R.id.rv_icon) as RecyclerView
        activity.dialogView(R.id.iv_add)!!.performClick()
        for (name in listOf("Clock", "Maps")) activity.appRow(name).findViewById<View>(R.id.cb_app).performClick()
        activity.dialogView(R.id.tv_sure)!!.performClick()
        for (i in 1 downTo 0) {
            waitUntil { !icons.isAnimating }
            icons.row<View>(i, R.id.iv_del).performClick()
        }
        waitUntil { !icons.isAnimating }
        val data = (icons.adapter as DiyIconsAdapter).data
        val names = data.map { it.name }

        icons.row<View>(2, R.id.iv_app).performClick()
        activity.appRow("Clock").performClick()
        waitUntil { icons.row<TextView>(2, R.id.tv_name).text.toString() == "Clock" }
        assertEquals(names.dropLast(1) + "Clock", data.map { it.name })
    }

    /** PictureSelector ignores a start within 600 ms of its last, kept in a static that outlives a test's clock. */
    private fun pickerReady() = DoubleUtils::class.java.getDeclaredField("lastClickTime")
        .apply { isAccessible = true }.setLong(null, SystemClock.elapsedRealtime() - 600)

    /** The DIY details screen's "+" and a photo's replace open the photo picker, a screen the manifest registers. */
    @Test
    fun detailsPhotoPickersOpenARegisteredScreen() {
        TestBackend.server
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DIYDetailsActivity.start(host, 6, JsonUtils2.toJson(listOf(DiyPhotoBean("photo.png", false))), "DIY")
        val details = Robolectric.buildActivity(DIYDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val photos = details.findViewById<RecyclerView>(R.id.rv_photo)
        pickerReady()
        photos.row<View>(1, R.id.fiv).performClick()
        assertNotNull(app.packageManager.resolveActivity(shadowOf(details).nextStartedActivity, 0))

        details.findViewById<View>(R.id.iv_preview1).performClick()
        waitUntil { photos.row<View>(0, R.id.tv_replace).isShown }
        pickerReady()
        photos.row<View>(0, R.id.tv_replace).performClick()
        assertNotNull(app.packageManager.resolveActivity(shadowOf(details).nextStartedActivity, 0))
    }
}
