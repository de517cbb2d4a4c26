/*
 * Drives the widget editor under Robolectric the way the catalogue opens it, then checks what a
 * save writes to the saved-widget rows and what a launcher-placed widget shows. Each test opens
 * EditDetailsActivity through openEditor, which records its controller in opened. Before and after
 * every test, reset destroys those screens, removes placed widgets and turns off the member and
 * audit flags. Saves and redraws finish later, so each step that depends on stored rows or drawn
 * views polls with waitFor instead of asserting at once. Non-members go through the ad offer and
 * reward video in saveThroughTheRewardVideo, or are sent to the pay screen.
 */
package com.mb.whalewidget.editor

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.ads.AdManager2
import app.ads.AdSdk
import app.ads.ClientInfo
import app.ads.LunarCalendar
import app.ads.PangleAdapter
import app.ads.TextPhrases
import app.ads.WidgetCatalog
import com.mb.whalewidget.R
import app.ads.DateUtils3
import com.mb.whalewidget.dao.getAppWidgets
import com.mb.whalewidget.dao.getWeatherById
import com.mb.whalewidget.dao.saveWeather
import com.mb.whalewidget.bean.WeatherWidgetBean
import com.mb.whalewidget.net.TestBackend
import com.mb.whalewidget.widgets.LargeWidget
import com.mb.whalewidget.widgets.SuperLargeWidget
import com.mb.whalewidget.dao.getMyWidgets
import com.mb.whalewidget.dao.getNoteById
import com.mb.whalewidget.dao.setAuditVersion
import com.mb.whalewidget.dao.setMember
import com.mb.whalewidget.dao.setUserToken
import com.mb.whalewidget.net.waitFor
import com.mb.whalewidget.ui.pay.MemPayActivity
import androidx.fragment.app.FragmentActivity
import com.mb.whalewidget.ui.activity.EditDetailsActivity
import com.mb.whalewidget.widgets.MediumWidget2x3
import com.mb.whalewidget.widgets.SmallWidget
import com.mb.whalewidget.widgets.WidgetKit
import com.mb.whalewidget.widgets.WidgetKit.app
import com.mb.whalewidget.widgets.WidgetKit.launcher
import com.mb.whalewidget.widgets.WidgetKit.shown
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.AdStandIn

/** The widget editor, from the catalogue's intent to the Room row and the pinned widget. */
@RunWith(RobolectricTestRunner::class)
class EditorTest {
    /**
     * Holds the controllers of every editor opened through openEditor or the unlock path, so reset
     * can destroy them and empty the list before the next test.
     */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /**
     * Runs both before and after each test, so state is cleared on entry as well as on exit.
     * Screens are destroyed first, then the widget and flag state they could still react to is
     * reset.
     */
    @Before
    @After
    fun reset() {
        // A screen left open would go on hearing the app-wide events of the next test.
        opened.forEach { it.destroy() }
        opened.clear()
        WidgetKit.removeAllPlaced()
        // Tests that switch the member flag on rely on this to return to the non-member default.
        setMember(false)
        setAuditVersion(false)
    }

    /** The editor as the catalogue opens it (PreloadFragment: EditDetailsActivity.startActivity). */
    private fun openEditor(widgetId: Int): EditDetailsActivity {
        // The start goes through the application, so the intent is read back from the
        // application's shadow. setup then takes the built activity through its lifecycle to a
        // resumed, visible state.
        EditDetailsActivity.startActivity(app, true, true, -1, widgetId)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(EditDetailsActivity::class.java, intent).setup().also { opened += it }.get()
    }

    /**
     * A member's save needs no ad. The text and the third colour swatch are set, and the save
     * writes a row with id 3004. Once the launcher creates a widget, that widget is tied to the
     * row and draws the text in the chosen colour.
     */
    @Test
    fun aMemberEditsTextAndColourSavesTheRowAndPinsIt() {
        setMember(true)
        // With pinning reported as supported, the save can ask the launcher to pin, and the later
        // createWidget answers that request.
        launcher.setRequestPinAppWidgetSupported(true)
        val editor = openEditor(3004)
        editor.findViewById<EditText>(R.id.et_basic).setText("Our first day")
        val colours = editor.findViewById<RecyclerView>(R.id.rv_font_color)
        // Item holders of a RecyclerView exist only once their position is scrolled into view and
        // bound, hence the wait before the click.
        colours.scrollToPosition(2)
        waitFor { colours.findViewHolderForAdapterPosition(2) != null }
        colours.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        editor.findViewById<TextView>(R.id.btn_save_widget).performClick()

        // The row appears only after the save completes, so the test polls before reading it with
        // single, which also fails on a duplicate.
        waitFor { getMyWidgets().any { it.id == 3004 } }
        val row = getMyWidgets().single { it.id == 3004 }
        assertEquals("Our first day", row.date?.sub1)
        // The row stores the colour as a resource id, while the drawn title is compared with the
        // resolved colour value. Position 2 of the colour list must give font_gray.
        assertEquals(R.color.font_gray, row.textColor)

        // The launcher accepts the pin request: the new widget reports its id to the editor.
        val appWidgetId = launcher.createWidget(SmallWidget::class.java, R.layout.widget_default_small)
        waitFor { getAppWidgets().any { it.appWidgetId == appWidgetId } }
        assertEquals(row.widgetId, getAppWidgets().single { it.appWidgetId == appWidgetId }.insertWidgetId)
        val title = shown<TextView>(appWidgetId, R.id.tv_title)
        assertEquals("Our first day", title.text.toString())
        assertEquals(app.getColor(R.color.font_gray), title.currentTextColor)
    }

    /**
     * Saving and then reopening the same catalogue id must show the stored text, so the editor
     * loads the existing row for that id.
     */
    @Test
    fun aSaved3029OpensWithItsText() {
        setMember(true)
        launcher.setRequestPinAppWidgetSupported(true)
        val editor = openEditor(3029)
        editor.findViewById<EditText>(R.id.et_basic).setText("Lucky cat day")
        editor.findViewById<TextView>(R.id.btn_save_widget).performClick()
        waitFor { getMyWidgets().any { it.id == 3029 } }
        // This opens a second, fresh editor. The first one stays in opened until reset destroys
        // it.
        assertEquals("Lucky cat day", openEditor(3029).findViewById<EditText>(R.id.et_basic).text.toString())
    }

    /**
     * With no member flag and no colour tapped, the first preview's lunar-day view is filled from
     * R.string.lunar, formatted with today's lunar date.
     */
    @Test
    fun theFirstPreviewWithNoColourChosenShowsTheLunarDay() {
        val lunarDay = openEditor(4020).findViewById<TextView>(R.id.tv_witch_day)
        assertEquals(String.format(app.getString(R.string.lunar), LunarCalendar.getLunarDate()), lunarDay.text.toString())
    }

    /**
     * On widget 25007, a tap on the time view fills the place and what fields. Each value only has
     * to be one of the phrases TextPhrases lists, so any listed phrase passes.
     */
    @Test
    fun aTapOnTheTrueLoveWidgetsTimeFillsEveryFieldStillAskingForATap() {
        val editor = openEditor(25007)
        editor.findViewById<View>(R.id.tv_time).performClick()
        assertTrue(editor.findViewById<TextView>(R.id.tv_place).text.toString() in TextPhrases.placePhrases())
        assertTrue(editor.findViewById<TextView>(R.id.tv_what).text.toString() in TextPhrases.whatPhrases())
    }

    /**
     * tv_sel_app opens a dialog fragment tagged LDialog with an app list. Picking item 1 and
     * saving must draw that app style's icon in the placed widget's first slot.
     */
    @Test
    fun theQuickPanelSlotShowsThePickedAppsIcon() {
        setMember(true)
        launcher.setRequestPinAppWidgetSupported(true)
        val editor = openEditor(2045)
        editor.findViewById<View>(R.id.tv_sel_app).performClick()
        // The dialog's view exists only after its fragment transaction runs, so the test waits
        // before searching it for the list.
        waitFor { editor.supportFragmentManager.findFragmentByTag("LDialog")?.view != null }
        val apps = editor.supportFragmentManager.findFragmentByTag("LDialog")!!.requireView().findViewById<RecyclerView>(R.id.rv)
        waitFor { apps.findViewHolderForAdapterPosition(1) != null }
        apps.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_image).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)) // the save button ignores taps within 500 ms
        editor.findViewById<TextView>(R.id.btn_save_widget).performClick()
        waitFor { getMyWidgets().any { it.id == 2045 } }

        val appWidgetId = launcher.createWidget(MediumWidget2x3::class.java, R.layout.widget_default_medium_2x3)
        waitFor { getAppWidgets().any { it.appWidgetId == appWidgetId } }
        val slot = shown<ImageView>(appWidgetId, R.id.iv_style1)
        // createdFromResId tells which drawable resource the ImageView was given. It must be the
        // resId of the app style at index 1, the same position that was tapped.
        assertEquals(WidgetCatalog.getAppStyles()[1].resId, shadowOf(slot.drawable).createdFromResId)
    }

    /**
     * The first note row is put into edit mode with iv_edit, typed into and saved. The note must
     * then show on a placed small widget and still be first in the stored list after the editor is
     * opened again.
     */
    @Test
    fun aTypedToDoLineIsSavedAndShownOnThePlacedNotesWidget() {
        setMember(true)
        launcher.setRequestPinAppWidgetSupported(true)
        val editor = openEditor(7029)
        val notes = editor.findViewById<RecyclerView>(R.id.rv_notes)
        waitFor { notes.findViewHolderForAdapterPosition(0) != null }
        val row = notes.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.iv_edit).performClick()
        row.findViewById<EditText>(R.id.ed_input).setText("买菜做饭")
        editor.findViewById<TextView>(R.id.btn_save_widget).performClick()

        waitFor { getMyWidgets().any { it.id == 7029 } }
        val appWidgetId = launcher.createWidget(SmallWidget::class.java, R.layout.widget_default_small)
        waitFor { getAppWidgets().any { it.appWidgetId == appWidgetId } }
        assertEquals("买菜做饭", shown<TextView>(appWidgetId, R.id.tv_title_1).text.toString())
        openEditor(7029) // its preview shows the stored note and keeps it
        assertEquals("买菜做饭", getNoteById(7029)!!.list[0])
    }

    /** The ad offer (AdExcitationDialog) answered "watch", the reward video played and closed, granted or not. */
    private fun saveThroughTheRewardVideo(editor: EditDetailsActivity, granted: Boolean) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)) // the save button ignores taps within 500 ms
        editor.findViewById<TextView>(R.id.btn_save_widget).performClick()
        // The offer dialog is recognised by its confirm button among the editor's fragments. The
        // tap then goes to the last fragment in the list.
        waitFor { editor.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.bdp_tv_confirm) != null } }
        editor.supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.bdp_tv_confirm).performClick()
        // The video plays in a dialog whose close control carries AdStandIn.CLOSE_TAG. Finding
        // that control means the video screen is up.
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.findViewWithTag<View>(AdStandIn.CLOSE_TAG) != null }
        if (granted) {
            // Index 1 of providersFor is cast to PangleAdapter, and the cast throws if another
            // provider sits there. Its reward ad at REWARD_POSITION grants the reward before the
            // close, so the close reports a granted reward.
            val gromore = AdManager.getInstance(editor).providersFor(editor)[1] as PangleAdapter
            gromore.rewardAds[AdManager2.REWARD_POSITION]!!.rewardAd.grantRewardForTest()
        }
        ShadowDialog.getLatestDialog().window!!.decorView.findViewWithTag<View>(AdStandIn.CLOSE_TAG).performClick()
        // Waiting until the dialog stops showing lets the close's result be handled before the
        // caller checks the rows.
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
    }

    /**
     * The ungranted first pass must save nothing. The granted second pass saves, and exactly one
     * 9005 row exists, so the unrewarded attempt left no extra row.
     */
    @Test
    fun aNonMemberSavesAFreeWidgetOnlyAfterTheRewardVideo() {
        // The ad SDK is initialised before the editor opens, because the reward path below goes
        // through it.
        AdSdk.init2(app, ClientInfo.Builder().withAppId("http://ad.example").withAppKey("app-key").build())
        val editor = openEditor(9005)
        saveThroughTheRewardVideo(editor, granted = false)
        assertTrue(getMyWidgets().none { it.id == 9005 })

        saveThroughTheRewardVideo(editor, granted = true)
        waitFor { getMyWidgets().any { it.id == 9005 } }
        assertEquals(1, getMyWidgets().count { it.id == 9005 })
        AdManager2.release(editor)
    }

    /**
     * For a non-member with a token, saving VIP widget 3009 starts MemPayActivity, and nothing is
     * written even after 300 ms of main-looper time. Opening the editor through launch with a
     * final true lets the same save through.
     */
    @Test
    fun aNonMembersVipWidgetGoesToPayAndIsSavedOnlyWhenARewardUnlockedIt() {
        // A non-empty token is set here and cleared at the end, because reset does not touch it.
        setUserToken("editor-test-token")
        val editor = openEditor(3009)
        editor.findViewById<TextView>(R.id.btn_save_widget).performClick()
        assertEquals(MemPayActivity::class.java.name, shadowOf(editor).nextStartedActivity.component?.className)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertTrue(getMyWidgets().none { it.id == 3009 })

        // The daily reward (MainActivity, after the reward video) opens the editor with the widget unlocked.
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // launch is called on a host activity, so the started intent comes from that activity's
        // shadow, not the application's.
        EditDetailsActivity.launch(home, true, true, -1, 3009, true)
        val unlocked = Robolectric.buildActivity(EditDetailsActivity::class.java, shadowOf(home).nextStartedActivity).setup().also { opened += it }.get()
        unlocked.findViewById<TextView>(R.id.btn_save_widget).performClick()
        waitFor { getMyWidgets().any { it.id == 3009 } }
        setUserToken("")
    }

    /** The weather widgets read the daily list from yesterday (item[1] is today, item[2] tomorrow). */
    @Test
    fun aPlacedWeekWeatherWidgetStartsTodayAndAFullRefreshRedrawsTheWidgetsAfterIt() {
        // Touches TestBackend.server before the editor asks for weather. The value itself is
        // unused.
        TestBackend.server
        setMember(true)
        launcher.setRequestPinAppWidgetSupported(true)
        val editor = openEditor(6043)
        // The city view lives in the editor's single EditDynamicFragment. Finding more or fewer
        // than one such fragment makes single throw.
        val city = editor.supportFragmentManager.fragments.single { it is com.mb.whalewidget.ui.fragment.EditDynamicFragment }
            .requireView().findViewById<TextView>(R.id.tv_city)
        waitFor { city.text.isNotEmpty() } // the editor's weather has come
        editor.findViewById<TextView>(R.id.btn_save_widget).performClick()
        waitFor { getMyWidgets().any { it.id == 6043 } }
        val weekly = launcher.createWidget(LargeWidget::class.java, R.layout.widget_default_large)
        // Expected texts derive from today in Asia/Shanghai. tv_time shows today's short date and
        // tv_tab7 the weekday six days on, so the week starts today. For example, a Monday today
        // puts Sunday's name in tab7.
        val today = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai"))
        waitFor { shown<TextView>(weekly, R.id.tv_time).text.toString() == DateUtils3.formatShortDate(today.toString()) }
        assertEquals(DateUtils3.getChineseWeekdayOf(today.plusDays(6).toString()), shown<TextView>(weekly, R.id.tv_tab7).text.toString())

        // A super widget placed after it, whose weather arrives later: the provider's refresh of all widgets reaches it.
        val (superId, _) = WidgetKit.placeSaved(SuperLargeWidget::class.java, R.layout.widget_default_super_large,
            WidgetKit.widget(33001, R.layout.item_super_big_widget_33001, 4))
        // The super widget gets its weather row only after it was placed, copied from 6043's under
        // its own id 33001. Only a later refresh can draw it.
        val weather = getWeatherById(6043)!!
        saveWeather(WeatherWidgetBean(33001, weather.adcode, weather.weather))
        // The explicit component addresses the update broadcast to LargeWidget's provider alone.
        app.sendBroadcast(android.content.Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setComponent(android.content.ComponentName(app, LargeWidget::class.java)))
        // For example, if today is Monday, tv_time_2 must begin with Wednesday's name.
        val dayAfter = DateUtils3.getChineseWeekdayOf(today.plusDays(2).toString())
        waitFor { shown<TextView>(superId, R.id.tv_time_2).text.startsWith(dayAfter) }
    }
}
