/*
 * Drives the smart-island activities and services under Robolectric and checks what they leave
 * behind: rows in the Room pet table, views added to the window manager, services started or
 * stopped, and stored preferences. Each test starts from an empty pet table. It sets preferences
 * and the overlay and accessibility settings through the app's extension functions and
 * Robolectric's settings shadows, then builds a screen or service and clicks views by id. The main
 * looper is paused, so idle() has to run before posted work, layouts and dialogs can be checked.
 * Results written off the main thread are polled for with waitFor.
 */
package com.mb.smart

import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.mb.banner.grid.GridViewPager
import com.mb.smart.database.AppDatabase
import com.mb.smart.ext.addNotifyApp
import com.mb.smart.ext.featureItems
import com.mb.smart.ext.saveNotifySwitch
import com.mb.smart.ext.petInfos
import com.mb.smart.ext.saveFloatingApps
import com.mb.smart.ext.updatePetStates
import com.mb.smart.notify.NotificationService
import com.mb.smart.service.SmartAccessibilityService
import com.mb.smart.service.SmartIslandService1
import com.mb.smart.ui.SmartNewPetInfoActivity
import com.mb.smart.ui.SmartPetBookActivity
import com.mb.smart.ui.SmartPetInfoActivity
import app.ads.AdManager
import app.ads.AdManager2
import app.ads.AdSdk
import app.ads.AppIconBean2
import app.ads.ClientInfo
import app.ads.JsonUtils2
import app.ads.PangleAdapter
import com.mb.whalewidget.dao.getSmartPid
import com.mb.whalewidget.dao.setMember
import com.mb.whalewidget.net.waitFor
import standin.AdStandIn
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SmartIslandTest {
    /**
     * The Robolectric application; its shadow records each service started or stopped through it,
     * and the island tests read those records one intent at a time.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks AppDatabase.instance for the DAO again instead of keeping one in
     * the field.
     */
    private val dao get() = AppDatabase.instance.getPetInfoDao()

    @Before
    fun emptyTable() {
        // Clears rows left by an earlier test; firstVisitSeedsTheThreePets expects exactly three
        // rows after one start, which holds only if no earlier rows remain.
        dao.deleteAll()
    }

    /**
     * Moves the paused main looper's clock forward by millis, 600 by default, and runs every task
     * due by then; a task posted with a longer delay stays queued.
     */
    private fun idle(millis: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))


    @Test
    fun firstVisitSeedsTheThreePets() {
        // setup() runs create, start and resume; the pets are expected in the empty table once it
        // returns.
        Robolectric.buildActivity(SmartIslandMainActivity::class.java).setup()
        // Sorted by petId so the check does not depend on the order the DAO returns rows; of the
        // three, only pet 1 starts owned.
        val pets = dao.getAllPets().sortedBy { it.petId }
        assertEquals(listOf(1, 2, 3), pets.map { it.petId })
        assertEquals(listOf("白猫", "橘猫", "布偶猫"), pets.map { it.petVariety })
        assertEquals(listOf(true, false, false), pets.map { it.isHave })
    }

    @Test
    fun thePetBookMarksTheTappedOwnedPet() {
        updatePetStates(false)
        val rows = Robolectric.buildActivity(SmartPetBookActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.rv)
        idle()
        // Force-unwraps the holder, so the row must already be laid out; the idle() before it lets
        // the list bind its rows.
        fun row(at: Int) = rows.findViewHolderForAdapterPosition(at)!!.itemView
        // The DAO list's index is used as the adapter position, so the book is expected to show
        // the pets in the DAO's order; with no owned pet indexOfFirst gives -1.
        val owned = dao.getAllPets().indexOfFirst { it.isHave }
        row(owned).performClick()
        idle()
        assertTrue(row(owned).findViewById<TextView>(R.id.tv_pet_name).isSelected)
        // (owned + 1) % 3 picks another of the three rows, wrapping round: if owned is 2, row 0 is
        // checked.
        assertFalse(row((owned + 1) % 3).findViewById<TextView>(R.id.tv_pet_name).isSelected)
    }

    @Test
    fun openingTheIslandStartsItsServiceOnceAllowedAndClosingStopsIt() {
        val activity = Robolectric.buildActivity(SmartIslandMainActivity::class.java).setup().get()
        val open = activity.findViewById<View>(R.id.btn_complete)
        open.performClick()
        // The first click comes before overlay permission is granted and the accessibility service
        // is enabled, so no service may start yet.
        assertNull(shadowOf(app).nextStartedService)

        ShadowSettings.setCanDrawOverlays(true)
        // Enabled accessibility services are stored in this secure setting as flattened component
        // names; writing the island's service here makes it count as enabled.
        Settings.Secure.putString(
            app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            ComponentName(app, SmartAccessibilityService::class.java).flattenToString()
        )
        // Runs any work the settings change posted before the second click.
        idle()
        open.performClick()
        // nextStartedService takes the oldest recorded start; since the first click started
        // nothing, this is the second click's.
        assertEquals(SmartIslandService1::class.java.name, shadowOf(app).nextStartedService.component?.className)

        activity.findViewById<View>(R.id.tv_close_smart).performClick()
        // The close button is expected to stop the same service class the open button started.
        assertEquals(SmartIslandService1::class.java.name, shadowOf(app).nextStoppedService.component?.className)
    }

    @Test
    fun aNotificationFromAChosenAppShowsOnTheIsland() {
        // Three conditions are set before the notification arrives: overlay permission, the
        // sending package in the chosen-app list, and feature 1's switch saved as on.
        ShadowSettings.setCanDrawOverlays(true)
        addNotifyApp("com.tencent.mm")
        // copy keeps the feature item's other fields and changes only its switch.
        saveNotifySwitch(featureItems.first { it.skillIdValue == 1 }.copy(isSwitchValue = true))
        // Flags 0 and startId 1; the overlay is expected to be added during this start.
        val island = Robolectric.buildService(SmartIslandService1::class.java).create().startCommand(0, 1)
        // The listener is created but not connected by the system; the test calls its
        // posted-notification callback directly.
        val listener = Robolectric.buildService(NotificationService::class.java).create().get()

        val notification = Notification.Builder(app, "chat").setContentTitle("小明").setContentText("在吗").build()
        // The source app travels in the android.appInfo extra, with only its packageName set; it
        // matches the package added to the chosen list above.
        notification.extras.putParcelable("android.appInfo", ApplicationInfo().apply { packageName = "com.tencent.mm" })
        // An 8 by 8 bitmap as the large icon, so the notification carries an icon bitmap too.
        notification.extras.putParcelable(Notification.EXTRA_LARGE_ICON, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        // Arguments in order: package, op package, id 1, no tag, uid 0, pid 0, the notification,
        // the current user, no override group key and post time 0.
        listener.onNotificationPosted(
            StatusBarNotification("com.tencent.mm", "com.tencent.mm", 1, null, 0, 0, notification, Process.myUserHandle(), null, 0L)
        )

        // single() fails unless exactly one view was added, the island overlay whose title and
        // text are read next.
        val window = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views.single()
        assertEquals("小明", window.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("在吗", window.findViewById<TextView>(R.id.text).text.toString())
        // Runs the service's onDestroy before the test ends.
        island.destroy()
    }

    @Test
    fun turningTheIslandOnWhileItRunsKeepsOneOverlay() {
        ShadowSettings.setCanDrawOverlays(true)
        // The same service receives two start commands, startIds 1 and 2, as when the island is
        // switched on while already running; the count shows the second start adds no second
        // window.
        val island = Robolectric.buildService(SmartIslandService1::class.java).create().startCommand(0, 1).startCommand(0, 2)
        assertEquals(1, Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views.size)
        island.destroy()
    }

    @Test
    fun anEmptyAppBoxStillOpensOnALongPress() {
        ShadowSettings.setCanDrawOverlays(true)
        // An empty JSON list, so the app box has no icons.
        saveFloatingApps("[]")
        // Feature 6's switch is saved as on, and the island then starts with no apps stored.
        saveNotifySwitch(featureItems.first { it.skillIdValue == 6 }.copy(isSwitchValue = true))
        val island = Robolectric.buildService(SmartIslandService1::class.java).create().startCommand(0, 1)

        val window = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views.single()
        // rv_apps present in the window after the long press means the box opened even though its
        // list is empty.
        window.findViewById<View>(R.id.fl_container).performLongClick()
        assertNotNull(window.findViewById<RecyclerView>(R.id.rv_apps))
        island.destroy()
    }

    @Test
    fun afterTheLastBoxIconIsPickedAndTheBoxShrinksAnEarlierIconCanBePicked() {
        // Eight box entries whose names end in their index, 0 to 7, all using the test app's
        // package name.
        saveFloatingApps(JsonUtils2.toJson(List(8) { AppIconBean2("应用$it", app.packageName) }))
        val activity = Robolectric.buildActivity(SmartIslandMainActivity::class.java).setup().get()
        activity.findViewById<GridViewPager>(R.id.gp_preview).setCurrentPosition(5) // the user swipes to the app box
        idle()
        val titles = ArrayList<View>()
        // Finds the view showing feature 5's host text; single() expects exactly one such view.
        activity.window.decorView.findViewsWithText(titles, featureItems[5].hostText, View.FIND_VIEWS_WITH_TEXT)
        titles.single().performClick()
        idle()

        // Tapping that title is expected to open the box editor as the latest dialog.
        val dialog = ShadowDialog.getLatestDialog()
        val icons = dialog.findViewById<RecyclerView>(R.id.rv_apps)
        // Picks the last of the eight icons, position 7, and then shrinks the box with
        // iv_icon_sub.
        icons.findViewHolderForAdapterPosition(7)!!.itemView.performClick()
        dialog.findViewById<View>(R.id.iv_icon_sub).performClick()
        idle()
        // After the shrink, an earlier icon at position 0 can still be picked, and its name shows
        // as the current app.
        icons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("应用0", dialog.findViewById<TextView>(R.id.tv_current_app_name).text.toString())
    }

    @Test
    fun theArrowsChangeThePetThePetHouseOpensItAndOpeningTheIslandStoresIt() {
        // With membership on, pet 2 can be chosen; aNonMembersLockedPetStaysLockedWithoutAReward
        // shows pet 2 locked for a non-member.
        setMember(true)
        val activity = Robolectric.buildActivity(SmartIslandMainActivity::class.java).setup().get()
        // The next arrow moves from pet 1 to pet 2.
        activity.findViewById<View>(R.id.iv_next_page).performClick()
        activity.findViewById<View>(R.id.tv_start_float).performClick()
        // The pet house opens with the chosen pet in PET_ID; getIntExtra gives 0 when the extra is
        // absent, which fails the check.
        assertEquals(2, shadowOf(activity).nextStartedActivity.getIntExtra("PET_ID", 0))

        ShadowSettings.setCanDrawOverlays(true)
        Settings.Secure.putString(
            app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            ComponentName(app, SmartAccessibilityService::class.java).flattenToString()
        )
        idle()
        // With both permissions in place, btn_complete opens the island and stores the shown pet's
        // id as the smart pid.
        activity.findViewById<View>(R.id.btn_complete).performClick()
        assertEquals(2, getSmartPid())
    }

    @Test
    fun aRenameIsStoredInRoom() {
        updatePetStates(false)
        val intent = Intent(app, SmartNewPetInfoActivity::class.java).putExtra("PET_ID", 1)
        val activity = Robolectric.buildActivity(SmartNewPetInfoActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.iv_edit).performClick()
        activity.findViewById<EditText>(R.id.et_name).setText("雪球")

        // The keyboard opens (the window's visible part shrinks), then closes.
        val decor = activity.window.decorView
        val content = activity.findViewById<View>(android.R.id.content)
        val bottom = decor.bottom
        // Raising the decor's bottom by 800 pixels and then restoring it gives the screen's
        // global-layout listeners two different sizes, one after each dispatch.
        decor.bottom = bottom + 800
        content.viewTreeObserver.dispatchOnGlobalLayout()
        decor.bottom = bottom
        content.viewTreeObserver.dispatchOnGlobalLayout()

        // The rename reaches Room off the main thread, so the test polls the row until its name
        // changes.
        waitFor { dao.getPetById(1)?.petName == "雪球" }
    }

    @Test
    fun aNonMembersLockedPetStaysLockedWithoutAReward() {
        updatePetStates(false)
        val intent = Intent(app, SmartNewPetInfoActivity::class.java).putExtra("PET_ID", 2)
        val controller = Robolectric.buildActivity(SmartNewPetInfoActivity::class.java, intent).setup()
        val button = controller.get().findViewById<TextView>(R.id.tv_complete)
        // A locked pet's button shows this string.
        val locked = app.getString(R.string.smart_pet_now_island_item3)
        assertEquals(locked, button.text.toString())

        controller.get().findViewById<View>(R.id.btn_complete).performClick()
        // Pausing and resuming after the click, as on return from another screen, must change
        // neither the stored pet nor the label without a reward.
        controller.pause().resume()

        assertFalse(dao.getPetById(2)!!.isHave)
        assertEquals(locked, button.text.toString())
    }

    @Test
    fun theRewardVideoUnlocksALockedPetOnlyWhenEarned() {
        // The ad SDK is set up so that the unlock button has a reward video to show.
        AdSdk.init2(app, ClientInfo.Builder().withAppId("http://ad.example").withAppKey("app-key").build())
        updatePetStates(false)
        // Pet 1 is stored unowned, so there is a locked pet to unlock.
        dao.insert(petInfos[0].copy(isHave = false))
        val intent = Intent(app, SmartPetInfoActivity::class.java).putExtra("PET_ID", 1)
        val activity = Robolectric.buildActivity(SmartPetInfoActivity::class.java, intent).setup().get()
        val pages = activity.findViewById<ViewPager2>(R.id.viewpager)
        pages.setCurrentItem(1, false) // the user swipes to the next pet and back
        pages.setCurrentItem(0, false)
        idle()
        val bottomBar = pages.parent as ViewGroup // the pages hold views with the same ids
        // One round: press the unlock button in the bottom bar, confirm in the dialog it opens,
        // then close the ad dialog; with earned set, the reward is granted on the loaded reward ad
        // before the close.
        fun watchTheAd(earned: Boolean) {
            bottomBar.children.first { it.id == R.id.btn_complete }.performClick()
            idle()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_complete).performClick()
            idle()
            val ad = ShadowDialog.getLatestDialog()
            if (earned) {
                // The second provider for this activity is expected to be the PangleAdapter that
                // holds the reward ad at REWARD_POSITION.
                val gromore = AdManager.getInstance(activity).providersFor(activity)[1] as PangleAdapter
                gromore.rewardAds[AdManager2.REWARD_POSITION]!!.rewardAd.grantRewardForTest()
            }
            ad.window!!.decorView.findViewWithTag<View>(AdStandIn.CLOSE_TAG).performClick()
            idle()
        }

        watchTheAd(earned = false)
        // Closing without the reward leaves pet 1 unowned.
        assertFalse(dao.getPetById(1)!!.isHave)
        watchTheAd(earned = true)
        // The unlock is written off the main thread, so the test polls for it.
        waitFor { dao.getPetById(1)!!.isHave }
        val owned = activity.getString(R.string.smart_pet_now_island_item1) // the bar shows it owned
        waitFor { bottomBar.children.first { it.id == R.id.btn_complete }.findViewById<TextView>(R.id.tv_complete).text.toString() == owned }
    }
}
