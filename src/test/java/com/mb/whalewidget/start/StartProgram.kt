package com.mb.whalewidget.start

import com.mb.whalewidget.R
import com.mb.whalewidget.start.StartKit.backend
import com.mb.whalewidget.start.StartKit.click
import com.mb.whalewidget.start.StartKit.clickInDialog
import com.mb.whalewidget.start.StartKit.clickTagInDialog
import com.mb.whalewidget.start.StartKit.launch
import com.mb.whalewidget.start.StartKit.next
import com.mb.whalewidget.start.StartKit.screenshot
import com.mb.whalewidget.start.StartKit.settle
import org.junit.Test
import standin.AdStandIn
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README "Start"): the backend stand-in, then the launcher activity with the
 * app's own Application, through a new user's first launch: the privacy consent, the cold-start
 * paywall and its exit, the main screen and each of its tabs. Each screen it reaches is written
 * to target/screens/NN-name.png. Not a test of its own (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartProgram {
    @Test
    fun firstLaunch() {
        backend()
        val splash = launch().get()
        settle()
        screenshot(splash, "01-splash-privacy")
        clickInDialog(R.id.bdp_tv_confirm)
        val paywall = next(splash).get()
        settle()
        screenshot(paywall, "02-paywall")
        paywall.onBackPressed()
        val main = next(paywall).get()
        settle(3000)
        screenshot(main, "03-main-interstitial")
        clickTagInDialog(AdStandIn.CLOSE_TAG)
        settle()
        screenshot(main, "04-main-daily-reward")
        // The reward dialog's second choice, then its close.
        clickInDialog(R.id.tv_cancel)
        clickInDialog(R.id.btn_vip_complete)
        settle()
        screenshot(main, "05-main-home")
        click(main, R.id.cl_rb2)
        settle(2000)
        screenshot(main, "06-main-theme")
        click(main, R.id.cl_rb3)
        settle(2000)
        screenshot(main, "07-main-wallpaper")
        click(main, R.id.cl_rb5)
        settle(1000)
        screenshot(main, "08-main-more")
    }
}
