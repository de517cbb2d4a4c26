/*
 * Opens MainActivity as a returning member and checks three of its entries: a banner item that
 * starts the smart island, the More tab's contact button opening the group, and which title-bar
 * icons show on two tabs. Before the activity is built, main() starts the backend and sets the
 * agreement and member flags. The StartKit helpers drive taps and the main looper, and the result
 * of waitFor is asserted. The group test repeats tap and drain inside waitFor, since the group
 * link comes from remote config.
 */
package com.mb.whalewidget.help

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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

/** The Home banner's way into the smart island, the More tab's QQ group and the tabs' title bars, for a returning member. */
@RunWith(RobolectricTestRunner::class)
class MainEntriesTest {
    /**
     * The flags are set before the activity is built, so its creation already sees an agreed
     * member.
     */
    private fun main(): Activity {
        backend()
        setAgree(true)
        setMember(true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
    }

    @Test
    fun theHomeBannersSmartItemOpensTheIsland() {
        val main = main()
        val banner = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_banner)
        // The smart item is the banner's second child, so at least two children must be laid out
        // before it is tapped.
        assertTrue(waitFor { banner.childCount > 1 })
        banner.getChildAt(1).findViewById<View>(R.id.iv_round_app).performClick()
        settle(300)
        assertEquals(SmartIslandMainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theQqGroupButtonOpensTheGroupFromTheRemoteConfig() {
        val main = main()
        click(main, R.id.cl_rb5)
        settle()
        val started = shadowOf(main)
        assertTrue(waitFor {
            main.findViewById<View>(R.id.cl_connect).performClick()
            settle(600)
            // Every intent started since the last check is drained. The check passes when any of
            // them has a data string ending with the group's uin.
            generateSequence { started.nextStartedActivity }.any { it.dataString?.endsWith("uin=700100200") == true }
        })
    }

    @Test
    fun theThemeAndMoreTitleBarsShowOnlyTheIconsTheirScreensUse() {
        val main = main()
        val titles = listOf(R.id.include_title, R.id.incloud_title) // the included title bars' roots
        // Collects the resource names of shown ImageViews inside either title bar. Once a title
        // root is passed, inTitle stays true for all its descendants, and a hidden view cuts off
        // its whole subtree.
        fun shownIcons(view: View, inTitle: Boolean = false): List<String> = when {
            !view.isShown -> emptyList()
            view is ImageView -> if (inTitle) listOf(main.resources.getResourceEntryName(view.id)) else emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { shownIcons(view.getChildAt(it), inTitle || view.id in titles) }
            else -> emptyList()
        }
        click(main, R.id.cl_rb2)
        settle()
        // The theme tab must show back and help. Sorting makes the check independent of view
        // order.
        assertEquals(listOf("iv_back", "iv_help_black"), shownIcons(main.window.decorView).sorted())
        click(main, R.id.cl_rb5)
        settle()
        // The More tab must show only the back icon, so a single name needs no sorting.
        assertEquals(listOf("iv_back"), shownIcons(main.window.decorView))
    }
}
