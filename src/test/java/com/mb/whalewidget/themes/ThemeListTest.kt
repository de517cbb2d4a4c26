/*
 * Opens the main screen, switches to the Theme tab and checks that the list first holds one full
 * page of 50 themes, then that scrolling to the bottom appends the rest, so ids 1 through 60 end
 * up in order.
 */
package com.mb.whalewidget.themes

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.ThemeCategoryListBean
import com.mb.whalewidget.dao.setAgree
import com.mb.whalewidget.net.TestBackend
import com.mb.whalewidget.themes.ThemeKit.waitUntil
import com.mb.whalewidget.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Theme tab's lists, paged 50 at a time from the backend stand-in (60 themes under "all"). */
@RunWith(RobolectricTestRunner::class)
class ThemeListTest {
    @Test
    fun scrollingToTheEndLoadsTheSecondPage() {
        TestBackend.server
        setAgree(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<android.view.View>(R.id.cl_rb2).performClick()
        // Waiting for exactly 50 proves only the first page had loaded before the scroll. The list
        // is looked up inside the check because the tab's view may not exist yet.
        waitUntil { (main.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount ?: 0) == 50 }
        val list = main.findViewById<RecyclerView>(R.id.rv)
        // Scrolling far past any content height reaches the end of the list, which is what loads
        // the next page.
        list.scrollBy(0, 100_000)
        waitUntil { list.adapter!!.itemCount >= 60 }
        // Models are read from the adapter, not from laid-out rows, so the check also covers items
        // that are off screen.
        assertEquals((1..60).toList(), list.bindingAdapter.models!!.map { (it as ThemeCategoryListBean.Any).id })
    }
}
