/*
 * Starts the app from its launcher intent through StartKit and follows a new user's first screens
 * against the test server. The paths are: consent accepted, leading through the paywall to the
 * main tabs; consent declined, leading to the preview; and a launch with consent already stored.
 * StartKit.settle and waitFor pass both looper time and real time, so the server's answers can
 * arrive. The stored agreement flag read through isAgree is what decides which of these paths the
 * splash takes.
 */
package com.mb.whalewidget.start

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.isAgree
import com.mb.whalewidget.dao.setAgree
import com.mb.whalewidget.start.StartKit.backend
import com.mb.whalewidget.start.StartKit.clickInDialog
import com.mb.whalewidget.start.StartKit.launch
import com.mb.whalewidget.start.StartKit.next
import com.mb.whalewidget.start.StartKit.settle
import com.mb.whalewidget.start.StartKit.shownDialog
import com.mb.whalewidget.start.StartKit.waitFor
import com.mb.whalewidget.ui.activity.PreviewActivity
import com.mb.whalewidget.ui.pay.MemPayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AdStandIn
import java.io.File

/** A new user's first launch from the launcher, the way out without consent, and a later launch. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * The privacy dialog is recognised as the showing dialog that has a bdp_tv_confirm view.
     */
    private val privacyShown get() = shownDialog()?.findViewById<View>(R.id.bdp_tv_confirm) != null

    @Test
    fun acceptingTheConsentLeadsThroughThePaywallToTheCatalogue() {
        backend()
        val splash = launch().get()
        settle()
        assertTrue("privacy dialog", privacyShown)

        clickInDialog(R.id.bdp_tv_confirm)
        assertTrue(isAgree())
        // The intent is only peeked, so it stays queued for next(splash) below.
        val paying = shadowOf(splash).peekNextStartedActivity()
        assertEquals(MemPayActivity::class.java.name, paying.component!!.className)
        // The splash passes type 3. A missing extra would read as the default 0 and fail here.
        assertEquals(3, paying.getIntExtra(MemPayActivity.TYPE_KEY, 0))

        val paywall = next(splash).get()
        val plans = paywall.findViewById<RecyclerView>(R.id.rv_mem)
        // The server serves exactly three plans.
        assertTrue("the stand-in's plans", waitFor { (plans.adapter?.itemCount ?: 0) == 3 })

        paywall.onBackPressed()
        val main = next(paywall).get()
        val tabs = main.findViewById<TabLayout>(R.id.widget_tablayout)
        waitFor { tabs.tabCount > 0 }
        // The expected tab names are the nameCn of each entry in home.json, in file order, read
        // relative to the working directory.
        val categories = JsonParser.parseString(File("stubs/stubs/backend/data/home.json").readText())
            .asJsonArray.map { it.asJsonObject["nameCn"].asString }
        assertEquals(categories, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun decliningTheConsentOpensThePreview() {
        backend()
        val splash = launch().get()
        settle()
        clickInDialog(R.id.bdp_tv_cancel)
        // PricacySureDialog asks once more; its exit opens the basic-mode preview.
        assertNotNull(shownDialog()?.findViewById<View>(R.id.bdp_tv_title))
        clickInDialog(R.id.bdp_tv_cancel)
        assertFalse(isAgree())
        // nextStartedActivity has no null check, so a splash that started nothing fails here too.
        assertEquals(PreviewActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun aLaterLaunchSkipsTheConsent() {
        backend()
        setAgree(true)
        val splash = launch().get()
        settle()
        // With consent already stored, the privacy dialog must not show.
        assertFalse(privacyShown)
        // The consenting non-member gets the splash ad; skipping it goes on to the paywall.
        splash.window.decorView.findViewWithTag<View>(AdStandIn.CLOSE_TAG).performClick()
        settle(300)
        // The paywall start is read only after the ad's close control is tapped and the looper has
        // run.
        assertEquals(MemPayActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
    }
}
