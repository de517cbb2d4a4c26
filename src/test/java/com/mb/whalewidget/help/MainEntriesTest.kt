package com.mb.whalewidget.help

import android.app.Activity
import com.mb.smart.SmartIslandMainActivity
import com.mb.whalewidget.R
import com.mb.whalewidget.dao.setAgree
import com.mb.whalewidget.dao.setMember
import com.mb.whalewidget.start.StartKit.backend
import com.mb.whalewidget.start.StartKit.click
import com.mb.whalewidget.start.StartKit.settle
import com.mb.whalewidget.start.StartKit.waitFor
import com.mb.whalewidget.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Home banner's way into the smart island (U22) and the More tab's QQ group (U24), for a returning member. */
@RunWith(RobolectricTestRunner::class)
class MainEntriesTest {
    private fun main(): Activity {
        backend()
        setAgree(true)
        setMember(true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
    }

    @Test
    fun u22_theHomeBannersSmartItemOpensTheIsland() {
        val main = main()
        val banner = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_banner)
        assertTrue(waitFor { banner.childCount > 1 })
        banner.getChildAt(1).findViewById<android.view.View>(R.id.iv_round_app).performClick()
        settle(300)
        assertEquals(SmartIslandMainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun u24_theQqGroupButtonOpensTheGroupFromTheRemoteConfig() {
        val main = main()
        click(main, R.id.cl_rb5)
        settle()
        val started = shadowOf(main)
        assertTrue(waitFor {
            main.findViewById<android.view.View>(R.id.cl_connect).performClick()
            settle(600)
            generateSequence { started.nextStartedActivity }.any { it.dataString?.endsWith("uin=700100200") == true }
        })
    }
}
