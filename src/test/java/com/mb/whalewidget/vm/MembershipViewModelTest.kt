/*
 * Drives LoginViewModel, MemPayViewModel and RedEnvelopeViewModel directly against the test
 * backend. Each action is run through next, which triggers the call and returns the next value its
 * result field emits. Each test first logs in with WeChat, which stores the token that later calls
 * use. Membership is set on the server and only reaches the device through refreshInfo.
 */
package com.mb.whalewidget.vm

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.ads.EventBus
import com.mb.whalewidget.dao.getUserInfo
import com.mb.whalewidget.dao.getUserToken
import com.mb.whalewidget.dao.isMember
import com.mb.whalewidget.dao.setUserToken
import com.mb.whalewidget.net.TestBackend
import com.mb.whalewidget.net.next
import com.mb.whalewidget.net.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Login, membership, paying and red packets through their view models, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MembershipViewModelTest {
    private val server = TestBackend.server
    private val app: Application = RuntimeEnvironment.getApplication()



    /**
     * Each test passes its own code. The login must report true, and the token is then read back
     * from storage, where the view model saved it.
     */
    private fun loginWx(code: String): String {
        assertTrue(LoginViewModel(app).run { loginResult.next { getLoginWx(code) } })
        return getUserToken()!!
    }

    @Test
    fun wechatLoginStoresUserAndRefreshTakesServerMembership() {
        val token = loginWx("vm-wx-login")
        assertTrue(token.isNotEmpty())
        assertTrue(getUserInfo()!!.nickname.isNotEmpty())
        assertFalse(isMember())

        // Membership changes only on the server here, so isMember stays false until refreshInfo
        // fetches and stores it. waitFor polls for that.
        server.setVip(token, true)
        MemPayViewModel(app).refreshInfo()
        waitFor { isMember() }
    }

    @Test
    fun payNeedsLoginAndAnUnpaidWechatPayLeavesNonMember() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val vm = MemPayViewModel(app)
        val goods = vm.memberInfo.next { vm.getProductList(app) }.goodsList.first()

        // With an empty token the order call must report failure through its callback and start no
        // screen.
        setUserToken("")
        var failed: Boolean? = null
        vm.createPayOrder(activity, 0, goods.goodsUuid, goods.aliContinuePayGoods) { failed = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, failed)
        assertNull(shadowOf(app).nextStartedActivity)

        loginWx("vm-wx-pay")
        vm.createPayOrder(activity, 0, goods.goodsUuid, goods.aliContinuePayGoods) {}
        // With a token, the order ends by starting the WeChat pay entry screen. That payment is
        // never completed, so refreshing on UPDATE_VIP_INFO still leaves a non-member.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.endsWith(".wxapi.WXPayEntryActivity"))
        EventBus.with<Long>("UPDATE_VIP_INFO").next { vm.refreshInfo() }
        assertFalse(isMember())
    }

    @Test
    fun redPacketExchangeUsesOneExchange() {
        loginWx("vm-wx-red")
        val vm = RedEnvelopeViewModel(app)
        val before = vm.exchange.next { vm.loadExchangeCount() }.exchanges
        val cover = vm.coverList.next { vm.loadRedCoverList() }.first()
        assertTrue(vm.exchangeResult.next { vm.exchangeRedPacket(cover.id) }.isNotEmpty())
        // One exchange of the first cover lowers the count, read again from the server, by exactly
        // one.
        assertEquals(before - 1, vm.exchange.next { vm.loadExchangeCount() }.exchanges)
    }
}
