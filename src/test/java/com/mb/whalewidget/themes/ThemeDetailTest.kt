/*
 * Tests a theme's detail screen (saving its pictures, its entry in the history, the VIP gate) and
 * pinning an icon shortcut for an installed app. Login runs through LoginViewModel directly rather
 * than through screens. Membership is granted by setting the server's VIP flag and refreshing
 * through MemPayViewModel. Screens are reached the way the app starts them: openDetail starts
 * ThemeDetailActivity from a bare host activity, and ThemeKit.next builds the activity that was
 * started. The tests rely on the server's themes with ids 1 and 3.
 */
package com.mb.whalewidget.themes

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.ContentUris
import android.content.pm.ShortcutManager
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.getHistoryThemes
import com.mb.whalewidget.dao.getPhoneApps
import com.mb.whalewidget.dao.getUserToken
import com.mb.whalewidget.dao.isMember
import com.mb.whalewidget.net.TestBackend
import com.mb.whalewidget.themes.ThemeKit.next
import com.mb.whalewidget.themes.ThemeKit.installLaunchableApp
import com.mb.whalewidget.themes.ThemeKit.row
import com.mb.whalewidget.themes.ThemeKit.waitUntil
import com.mb.whalewidget.ui.activity.icon.ShortcutNavActivity
import com.mb.whalewidget.ui.activity.theme.ThemeDetailActivity
import com.mb.whalewidget.ui.activity.theme.ThemeHistoryListActivity
import com.mb.whalewidget.ui.activity.theme.ThemeUseActivity
import com.mb.whalewidget.vm.LoginViewModel
import com.mb.whalewidget.vm.MemPayViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.time.Duration

/** A theme's detail (its gates), its icon shortcuts and the history, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ThemeDetailTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server = TestBackend.server

    /**
     * Returns only once a non-empty token is stored, so later calls may use getUserToken()!!.
     */
    private fun login(code: String) {
        LoginViewModel(app).getLoginWx(code)
        waitUntil { !getUserToken().isNullOrEmpty() }
    }

    /** Membership comes only from the server: its VIP flag, read back by the pay screen's refresh. */
    private fun serverMakesMember() {
        server.setVip(getUserToken()!!, true)
        MemPayViewModel(app).refreshInfo()
        waitUntil { isMember() }
        // One more second of looper time lets the work that follows the refresh run before the
        // test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The catalogue opens the detail with the theme's id. */
    private fun openDetail(topicId: Int): ThemeDetailActivity {
        // A plain Activity is enough as the host, since only startActivity is needed from it.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ThemeDetailActivity.startActivity(host, topicId)
        val detail = next(host, ThemeDetailActivity::class.java)
        // A non-empty title marks the detail as loaded from the server.
        waitUntil { detail.findViewById<TextView>(R.id.tv_title)!!.text.isNotEmpty() }
        return detail
    }

    @Test
    fun theDetailShowsTheThemeSavesItsPicturesAndTheHistoryListsIt() {
        login("themes-detail")
        serverMakesMember()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val detail = openDetail(1)
        // These strings are theme 1's title and designer as the server returns them.
        assertEquals("薄荷小屋", detail.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertTrue(detail.findViewById<TextView>(R.id.tv_theme_from)!!.text.contains("设计师阿青"))

        // The gallery answers the first insert with row 1; the picture's bytes go to its stream.
        val saved = ByteArrayOutputStream()
        shadowOf(detail.contentResolver).apply {
            setNextDatabaseIdForInserts(0)
            // The stream is registered for the exact URI the insert will return, so the picture's
            // bytes can be captured.
            registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved)
        }
        detail.findViewById<View>(R.id.rb_save_photo)!!.performClick()
        waitUntil { saved.size() > 0 }

        // The history entry is written asynchronously, so it is polled before the history list is
        // built.
        waitUntil { getHistoryThemes().any { it.themeId == 1 } }
        val history = Robolectric.buildActivity(ThemeHistoryListActivity::class.java).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.rv)!!
        // The returned view is unused. Only the children that exist after this call are read
        // below.
        list.row<TextView>(0, R.id.tv_theme_title)
        val shown = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_theme_title).text.toString() }
        // The failure message lists the titles that were actually shown.
        assertTrue(shown.toString(), "薄荷小屋" in shown)
    }

    @Test
    fun aVipThemeSendsANonMemberToPayAndOpensForAMember() {
        login("themes-vip")
        // Theme 3 is gated: a non-member is sent to the pay screen, a member gets the use screen.
        val detail = openDetail(3)
        detail.findViewById<View>(R.id.btn_use_theme)!!.performClick()
        // The pay screen is matched by the end of its class name.
        assertTrue(shadowOf(detail).nextStartedActivity.component!!.className.endsWith(".MemPayActivity"))

        serverMakesMember()
        detail.findViewById<View>(R.id.btn_use_theme)!!.performClick()
        val use = next(detail, ThemeUseActivity::class.java)
        assertEquals("薄荷花园", use.findViewById<TextView>(R.id.tv_title)!!.text.toString())
    }

    @Test
    fun anIconShortcutIsPinnedForAnInstalledAppAndOpensItThroughTheTrampoline() {
        val wechat = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        // The app is registered as launchable, so getPhoneApps lists it and the use screen offers
        // a row for it.
        installLaunchableApp(wechat, "微信")
        val detail = openDetail(1)
        // The installed app list is filled asynchronously.
        waitUntil { getPhoneApps().any { it.packageName == wechat.packageName } }
        detail.findViewById<View>(R.id.btn_use_theme)!!.performClick()
        val use = next(detail, ThemeUseActivity::class.java)
        use.findViewById<View>(R.id.rb_medium)!!.performClick()
        val replace = use.findViewById<RecyclerView>(R.id.rv_app)!!.row<View>(0, R.id.tv_app_replace)

        // The first tap asks the user to allow icon shortcuts.
        replace.performClick()
        // The permission dialog is found by its fragment tag "setting".
        waitUntil { use.supportFragmentManager.findFragmentByTag("setting") != null }
        (use.supportFragmentManager.findFragmentByTag("setting") as DialogFragment).requireView()
            .findViewById<View>(R.id.iv_setting).performClick()
        // One second of looper time lets the setting tap take effect before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The second tap is the one that pins the shortcut.
        replace.performClick()

        val shortcuts = app.getSystemService(ShortcutManager::class.java)
        waitUntil { shortcuts.pinnedShortcuts.isNotEmpty() }
        // Exactly one shortcut may be pinned, with the installed app's label.
        val shortcut = shortcuts.pinnedShortcuts.single()
        assertEquals("微信", shortcut.shortLabel.toString())
        val intents = shortcut.intents!!
        // The shortcut's first intent targets ShortcutNavActivity.
        assertEquals(ShortcutNavActivity::class.java.name, intents.first().component!!.className)

        // The launcher starts the shortcut's intents: the trampoline closes and the app shows on top.
        assertTrue(Robolectric.buildActivity(ShortcutNavActivity::class.java, intents.first()).setup().get().isFinishing)
        // Starting all the shortcut's intents records two starts: the installed app's component
        // and ShortcutNavActivity.
        app.startActivities(intents)
        assertEquals(wechat, shadowOf(app).nextStartedActivity.component)
        assertEquals(ShortcutNavActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
