/*
 * Drives the membership screens under Robolectric against the shared test server: logging in
 * through WeChat or QQ from the red-packet screen, exchanging a cover, buying credits, deleting
 * the account, logging out from the More tab and paying for membership. Each test builds
 * activities with Robolectric.buildActivity, taps their views, and then calls waitFor, which runs
 * the main looper until the app's background calls land in the stored login state or a view model.
 * Most tests first go through loginWithWechat, which uses loginDialogFromRedScreen and then
 * answers the WeChat request by building WXEntryActivity from the intent the dialog started.
 * Results are read back through the dao functions (token, login type, user info, member flag).
 */
package com.mb.whalewidget.member

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ads.EventBus
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.getLoginType
import com.mb.whalewidget.dao.getUserInfo
import com.mb.whalewidget.dao.getUserToken
import com.mb.whalewidget.dao.hasUserToken
import com.mb.whalewidget.dao.isMember
import com.mb.whalewidget.net.TestBackend
import com.mb.whalewidget.net.next
import com.mb.whalewidget.net.waitFor
import com.mb.whalewidget.ui.activity.AccountManageActivity
import com.mb.whalewidget.ui.activity.red.RedEnvelopeActivity
import com.mb.whalewidget.ui.activity.red.RedRecordsActivity
import com.mb.whalewidget.ui.dialog.LoginDialog
import com.mb.whalewidget.ui.pay.MemPayActivity
import com.mb.whalewidget.ui.dialog.MemBuyPayDialog
import com.mb.whalewidget.ui.dialog.red.RedFeedDialog
import com.mb.whalewidget.ui.dialog.red.RedExchangeDialog
import com.mb.whalewidget.ui.dialog.red.RedSerialNumberDialog
import com.mb.whalewidget.wxapi.WXEntryActivity
import com.mb.whalewidget.wxapi.WXPayEntryActivity
import com.alipay.sdk.app.PayTask
import com.mb.whalewidget.dao.setAgree
import com.mb.whalewidget.dao.setMember
import com.mb.whalewidget.ui.activity.MainActivity
import com.tencent.connect.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Log in (WeChat, QQ), log out, delete the account and exchange a red-packet cover, from the screens. */
@RunWith(RobolectricTestRunner::class)
class MembershipScreensTest {
    /**
     * Reading TestBackend.server sets the base URL before any net is built. The server object is
     * shared by the whole sandbox, so state set on it, such as a VIP flag, outlives a test unless
     * it is reset, as the Alipay test does.
     */
    private val server = TestBackend.server
    private val app: Application = RuntimeEnvironment.getApplication()



    /**
     * Idles the main looper so pending fragment transactions commit, then returns the one attached
     * fragment of type T. single() throws if there is none or more than one, so each call also
     * asserts that exactly one such dialog is showing.
     */
    private inline fun <reified T> FragmentActivity.shown(): T {
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** The red-packet screen, logged out: its exchange button asks for a login; the user agrees to the terms. */
    private fun loginDialogFromRedScreen(): LoginDialog {
        // Precondition: nobody is logged in, otherwise the exchange tap would not lead to the
        // login dialog.
        assertFalse(hasUserToken())
        val screen = Robolectric.buildActivity(RedEnvelopeActivity::class.java).setup().get()
        screen.findViewById<TextView>(R.id.bdp_tv_confirm).performClick()
        // apply returns the dialog itself after the agree tap, so callers can go straight on to
        // clWechat or clQq.
        return screen.shown<LoginDialog>().apply { binding.ivAgree.performClick() }
    }

    /** WeChat sign-in: WeChat answers by starting the app's WXEntryActivity, which hands the code on. */
    private fun loginWithWechat(): String {
        loginDialogFromRedScreen().binding.clWechat.performClick()
        // Taking the intent consumes it, so a later nextStartedActivity call only sees starts made
        // after this login.
        val answer = shadowOf(app).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, answer.component!!.className)
        // Only create() is run, so onCreate gets the intent. The login then finishes off the main
        // thread, which is why the token is polled for instead of read at once.
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).create()
        waitFor { hasUserToken() }
        // The !! relies on the waitFor above, which returns only once hasUserToken is true.
        return getUserToken()!!
    }

    @Test
    fun wechatLoginFromTheRedPacketScreenStoresTheToken() {
        loginWithWechat()
        // A WeChat login is stored as type 0. The QQ test below expects 1.
        assertEquals(0, getLoginType())
        assertTrue(getUserInfo()!!.nickname.isNotEmpty())
        // A fresh WeChat user is not VIP on the server, so the stored state must stay non-member.
        assertFalse(isMember())
    }

    @Test
    fun qqLoginStoresTheTokenAndTheQqUser() {
        // QQ has no answering activity to build here: the tap alone must end in a stored token.
        loginDialogFromRedScreen().binding.clQq.performClick()
        waitFor { hasUserToken() }
        assertEquals(1, getLoginType())
        // The stored nickname must equal UserInfo.LOCAL_NICKNAME, so the QQ user the SDK returns
        // is the one the app saves.
        assertEquals(UserInfo.LOCAL_NICKNAME, getUserInfo()!!.nickname)
    }

    @Test
    fun exchangeShowsTheSerialAndTheRecordsListIt() {
        // Registers the new token with the server through addFeeding before the red screen is
        // built, so the counts that screen loads already include it.
        server.addFeeding(loginWithWechat())
        val screen = Robolectric.buildActivity(RedEnvelopeActivity::class.java).setup().get()
        val confirm = screen.findViewById<TextView>(R.id.bdp_tv_confirm)
        // Tapping confirm only after both LiveData values are set keeps the tap from racing the
        // screen's own loading calls.
        waitFor { screen.viewModel!!.exchange.value != null && screen.viewModel!!.coverList.value != null }
        confirm.performClick()
        screen.shown<RedExchangeDialog>().binding.bdpTvConfirm.performClick()
        // The serial dialog appears only after the exchange call answers. shown() idles just once,
        // so the test keeps running the looper with waitFor until the fragment is attached.
        waitFor { screen.supportFragmentManager.fragments.any { it is RedSerialNumberDialog } }
        // The serial shown as the dialog's title is the code later searched for in the records
        // list.
        val serial = screen.shown<RedSerialNumberDialog>().binding.bdpTvTitle.text.toString()
        assertTrue(serial.isNotEmpty())

        val records = Robolectric.buildActivity(RedRecordsActivity::class.java).setup().get()
        val list = records.findViewById<RecyclerView>(R.id.rv)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Under Robolectric the RecyclerView has no size and no child rows until it is measured
        // and laid out. Laying it out at 1080×1920 creates the visible rows that the next lines
        // read.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val codes = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_redemption_code).text }
        // The check uses contains rather than equality, so the row text may carry more than the
        // bare serial.
        assertTrue(codes.any { it.contains(serial) })
    }

    @Test
    fun buyingCreditsGoesThroughWechatPayAndAnUnpaidAnswerAddsNone() {
        loginWithWechat()
        val screen = Robolectric.buildActivity(RedEnvelopeActivity::class.java).setup().get()
        val vm = screen.viewModel!!
        waitFor { vm.exchange.value != null && vm.goods.value != null }
        // The credit count before any purchase, compared after the unpaid answer.
        val before = vm.exchange.value!!.exchanges
        // cl_original opens the feed dialog. Its confirm opens the pay dialog, whose confirm
        // starts the WeChat payment.
        screen.findViewById<android.view.View>(R.id.cl_original).performClick()
        screen.shown<RedFeedDialog>().binding.bdpTvConfirm.performClick()
        screen.shown<MemBuyPayDialog>().binding.bdpTvConfirm.performClick()
        // The pay start comes after an order call off the main thread, so the test waits for a
        // started activity instead of taking one at once.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val answer = shadowOf(app).nextStartedActivity
        assertEquals(WXPayEntryActivity::class.java.name, answer.component!!.className)
        // The pay intent is handed back unchanged. The test treats this as an unpaid answer, so no
        // credits may be added.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, answer).create()
        // next() reloads the count and returns the value set by that reload, so a value already in
        // the LiveData cannot pass the check. The reloaded count must still equal before.
        assertEquals(before, vm.exchange.next { vm.loadExchangeCount() }.exchanges)
    }

    @Test
    fun deleteAccountForgetsTheLogin() {
        loginWithWechat()
        val account = Robolectric.buildActivity(AccountManageActivity::class.java).setup().get()
        // Deleting the account takes two dialogs. The bdp_tv_cancel button is tapped on each, and
        // idling in between lets the second dialog show before getLatestDialog is read again.
        account.findViewById<android.view.View>(R.id.cl_account_out).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.bdp_tv_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.bdp_tv_cancel).performClick()
        // No waiting is done before these checks, so the second tap must clear the token and
        // finish the screen synchronously.
        assertFalse(hasUserToken())
        assertTrue(account.isFinishing)
    }

    @Test
    fun theMoreTabLogsInShowsTheNicknameAndLogsOut() {
        // The terms are marked agreed before MainActivity starts.
        setAgree(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<android.view.View>(R.id.cl_rb5).performClick()
        // Moves the looper clock 1.6 s past the tab switch, so delayed work on the More tab has
        // run before its views are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600))
        val nickname = main.findViewById<TextView>(R.id.tv_nickName)
        // The logged-out text is kept so the test can check that logout restores it.
        val loggedOut = nickname.text.toString()
        // The exit entry must be hidden while logged out.
        assertFalse(main.findViewById<android.view.View>(R.id.cl_exit).isShown)
        nickname.performClick()
        // On this tab the login dialog opens from a tap on the nickname, not from a red-packet
        // button.
        main.shown<LoginDialog>().apply { binding.ivAgree.performClick() }.binding.clWechat.performClick()
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).create()
        // The tab showing the stored nickname also proves that the login has finished.
        waitFor { nickname.text.toString() == getUserInfo()?.nickname }

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600))
        // The exit entry only becomes visible after the clock has moved on again.
        assertTrue(main.findViewById<android.view.View>(R.id.cl_exit).isShown)
        main.findViewById<android.view.View>(R.id.cl_exit).performClick()
        // This tap logs out. The two assertions after it run without waiting, so the token and the
        // user info must be cleared synchronously.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.bdp_tv_cancel).performClick()
        assertFalse(hasUserToken())
        assertEquals(null, getUserInfo())
        // The nickname view goes back to its logged-out text only after the looper runs, so it is
        // polled.
        waitFor { nickname.text.toString() == loggedOut }
    }

    @Test
    fun anAlipayPaymentTheServerConfirmsMakesAMember() {
        // The token is kept to flip this user's VIP flag on the server.
        val token = loginWithWechat()
        val paywall = Robolectric.buildActivity(MemPayActivity::class.java).setup().get()
        val plans = paywall.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_mem)
        // The plan list must be filled before a payment can be made.
        waitFor { (plans.adapter?.itemCount ?: 0) > 0 }
        assertFalse(isMember())
        // PayTask is primed before the tap so the payment step answers without user input.
        // Membership itself comes from the server flag set on the next line.
        PayTask.approveNextPaymentForTest()
        server.setVip(token, true)
        // cl_payment_ali selects Alipay before tv_payment starts the payment.
        paywall.findViewById<android.view.View>(R.id.cl_payment_ali).performClick()
        // The finally block resets both the server's flag and the local member flag even when
        // waitFor fails, since the shared server would otherwise report this token as VIP to later
        // tests.
        try {
            paywall.findViewById<TextView>(R.id.tv_payment).performClick()
            waitFor { isMember() }
        } finally {
            server.setVip(token, false)
            setMember(false)
        }
    }

    @Test
    fun payingOnThePaywallAsksForALoginAndAnUnpaidWechatAnswerLeavesANonMember() {
        // TYPE_KEY 3 is the type the splash passes to the paywall, as StartTest checks.
        val paywall = Robolectric.buildActivity(
            MemPayActivity::class.java,
            android.content.Intent(app, MemPayActivity::class.java).putExtra(MemPayActivity.TYPE_KEY, 3)
        ).setup().get()
        val plans = paywall.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_mem)
        waitFor { (plans.adapter?.itemCount ?: 0) > 0 }
        assertEquals("By paying, you agree to the User Agreement and Privacy Policy", paywall.findViewById<TextView>(R.id.tv_sub_desc).text.toString())
        // Paying while logged out opens the login dialog instead of starting a payment.
        paywall.findViewById<TextView>(R.id.tv_payment).performClick()
        val login = paywall.shown<LoginDialog>().apply { binding.ivAgree.performClick() }
        // The login's success refreshes the user; its answer is awaited so it lands in this test.
        EventBus.with<Long>("UPDATE_VIP_INFO").next {
            login.binding.clWechat.performClick()
            Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).create()
        }
        // By the time UPDATE_VIP_INFO has been set, the token is already stored.
        assertTrue(hasUserToken())

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600)) // one tap in 1.5 s
        paywall.findViewById<TextView>(R.id.tv_payment).performClick()
        // The test waits for this particular start, since the order call answers off the main
        // thread.
        waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == WXPayEntryActivity::class.java.name }
        Robolectric.buildActivity(WXPayEntryActivity::class.java, shadowOf(app).nextStartedActivity).create()
        // The pay intent is handed back unchanged, and after idling the user must still not be a
        // member.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(isMember())
    }
}
