package com.mb.whalewidget.editor

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.ads.AdManager2
import app.ads.AdSdk
import app.ads.ClientInfo
import app.ads.PangleAdapter
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.getAppWidgets
import com.mb.whalewidget.dao.getMyWidgets
import com.mb.whalewidget.dao.setAuditVersion
import com.mb.whalewidget.dao.setMember
import com.mb.whalewidget.dao.setUserToken
import com.mb.whalewidget.net.waitFor
import com.mb.whalewidget.ui.pay.MemPayActivity
import androidx.fragment.app.FragmentActivity
import com.mb.whalewidget.ui.activity.EditDetailsActivity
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

/** U4: the widget editor, from the catalogue's intent to the Room row and the pinned widget. */
@RunWith(RobolectricTestRunner::class)
class EditorTest {
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    @After
    fun reset() {
        // A screen left open would go on hearing the app-wide events of the next test.
        opened.forEach { it.destroy() }
        opened.clear()
        WidgetKit.removeAllPlaced()
        setMember(false)
        setAuditVersion(false)
    }

    /** The editor as the catalogue opens it (PreloadFragment: EditDetailsActivity.startActivity). */
    private fun openEditor(widgetId: Int): EditDetailsActivity {
        EditDetailsActivity.startActivity(app, true, true, -1, widgetId)
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(EditDetailsActivity::class.java, intent).setup().also { opened += it }.get()
    }

    @Test
    fun aMemberEditsTextAndColourSavesTheRowAndPinsIt() {
        setMember(true)
        launcher.setRequestPinAppWidgetSupported(true)
        val editor = openEditor(3004)
        editor.findViewById<EditText>(R.id.et_basic).setText("Our first day")
        val colours = editor.findViewById<RecyclerView>(R.id.rv_font_color)
        colours.scrollToPosition(2)
        waitFor { colours.findViewHolderForAdapterPosition(2) != null }
        colours.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        editor.findViewById<TextView>(R.id.btn_save_widget).performClick()

        waitFor { getMyWidgets().any { it.id == 3004 } }
        val row = getMyWidgets().single { it.id == 3004 }
        assertEquals("Our first day", row.date?.sub1)
        assertEquals(R.color.font_gray, row.textColor)

        // The launcher accepts the pin request: the new widget reports its id to the editor.
        val appWidgetId = launcher.createWidget(SmallWidget::class.java, R.layout.widget_default_small)
        waitFor { getAppWidgets().any { it.appWidgetId == appWidgetId } }
        assertEquals(row.widgetId, getAppWidgets().single { it.appWidgetId == appWidgetId }.insertWidgetId)
        val title = shown<TextView>(appWidgetId, R.id.tv_title)
        assertEquals("Our first day", title.text.toString())
        assertEquals(app.getColor(R.color.font_gray), title.currentTextColor)
    }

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
    }

    /** The ad offer (AdExcitationDialog) answered "watch", the reward video played and closed, granted or not. */
    private fun saveThroughTheRewardVideo(editor: EditDetailsActivity, granted: Boolean) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)) // the save button ignores taps within 500 ms
        editor.findViewById<TextView>(R.id.btn_save_widget).performClick()
        waitFor { editor.supportFragmentManager.fragments.any { it.view?.findViewById<View>(R.id.bdp_tv_confirm) != null } }
        editor.supportFragmentManager.fragments.last().requireView().findViewById<View>(R.id.bdp_tv_confirm).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.findViewWithTag<View>(AdStandIn.CLOSE_TAG) != null }
        if (granted) {
            val gromore = AdManager.getInstance(editor).providersFor(editor)[1] as PangleAdapter
            gromore.splashAds[AdManager2.REWARD_POSITION]!!.rewardAd.grantRewardForTest()
        }
        ShadowDialog.getLatestDialog().window!!.decorView.findViewWithTag<View>(AdStandIn.CLOSE_TAG).performClick()
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
    }

    @Test
    fun aNonMemberSavesAFreeWidgetOnlyAfterTheRewardVideo() {
        AdSdk.init2(app, ClientInfo.Builder().withAppId("http://ad.example").withAppKey("app-key").build())
        val editor = openEditor(9005)
        saveThroughTheRewardVideo(editor, granted = false)
        assertTrue(getMyWidgets().none { it.id == 9005 })

        saveThroughTheRewardVideo(editor, granted = true)
        waitFor { getMyWidgets().any { it.id == 9005 } }
        assertEquals(1, getMyWidgets().count { it.id == 9005 })
        AdManager2.release(editor)
    }

    @Test
    fun aNonMembersVipWidgetGoesToPayAndIsSavedOnlyWhenARewardUnlockedIt() {
        setUserToken("editor-test-token")
        val editor = openEditor(3009)
        editor.findViewById<TextView>(R.id.btn_save_widget).performClick()
        assertEquals(MemPayActivity::class.java.name, shadowOf(editor).nextStartedActivity.component?.className)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertTrue(getMyWidgets().none { it.id == 3009 })

        // The daily reward (MainActivity, after the reward video) opens the editor with the widget unlocked.
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        EditDetailsActivity.launch(home, true, true, -1, 3009, true)
        val unlocked = Robolectric.buildActivity(EditDetailsActivity::class.java, shadowOf(home).nextStartedActivity).setup().also { opened += it }.get()
        unlocked.findViewById<TextView>(R.id.btn_save_widget).performClick()
        waitFor { getMyWidgets().any { it.id == 3009 } }
        setUserToken("")
    }
}
