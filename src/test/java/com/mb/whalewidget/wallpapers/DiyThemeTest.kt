package com.mb.whalewidget.wallpapers

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.DiyThemeAdapter
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.getMyWidgets
import com.mb.whalewidget.dao.setMember
import com.mb.whalewidget.net.TestBackend
import com.mb.whalewidget.net.waitFor
import com.mb.whalewidget.ui.activity.diy.DIYThemeActivity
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

    /** The view of the dialog now showing over the screen. */
    private fun FragmentActivity.dialogView(id: Int): View? =
        supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<View>(id) }

    /**
     * The default theme: a 2x2 photo widget and three icons. Their pictures are on the code's own
     * host, which tests can't reach, so the test hands the icons their loaded pictures.
     */
    private fun openTheme(): DIYThemeActivity {
        TestBackend.server
        val activity = Robolectric.buildActivity(DIYThemeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val adapter = activity.findViewById<RecyclerView>(R.id.rv_theme).adapter as DiyThemeAdapter
        adapter.data.forEach { it.iconBmp = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888) }
        return activity
    }

    /** U17: a non-member's save goes to the VIP offer; nothing is saved or pinned. */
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

    /** U17: a member's save keeps the photo widget and pins one shortcut per icon. */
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
}
