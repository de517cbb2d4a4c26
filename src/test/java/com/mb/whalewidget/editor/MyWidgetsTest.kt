/*
 * Checks the "my widgets" page. A widget saved directly through saveMyWidgets must be listed in
 * MeActivity's small tab and be gone from storage after its delete icon is tapped. The saved row's
 * id comes back through a callback onto a queue, which the test blocks on for up to five seconds.
 * The list is found among MeFragment's child fragments as the shown RecyclerView whose models hold
 * that id. Its adapter position adds the header count to the model index.
 */
package com.mb.whalewidget.editor

import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.DataSoureBean
import com.mb.whalewidget.dao.getMyWidgetById
import com.mb.whalewidget.dao.saveMyWidgets
import com.mb.whalewidget.net.waitFor
import com.mb.whalewidget.ui.activity.MeActivity
import com.mb.whalewidget.ui.fragment.me.MeFragment
import com.mb.whalewidget.widgets.WidgetKit.widget
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** "my widgets" lists the saved widgets by size; deleting one removes its row. */
@RunWith(RobolectricTestRunner::class)
class MyWidgetsTest {
    @Test
    fun aSavedSmallWidgetIsListedUnderItsSizeAndDeletedFromThere() {
        // poll returns null after five seconds without a callback, and the !! then fails the test.
        val saved = LinkedBlockingQueue<Int>()
        saveMyWidgets(widget(3004, R.layout.item_widget_3004, 1)) { saved.put(it) }
        val id = saved.poll(5, TimeUnit.SECONDS)!!

        // As the home header opens it.
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MeActivity.startActivity(home)
        val page = Robolectric.buildActivity(MeActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val me = page.get()
        waitFor { me.findViewById<RadioButton>(R.id.rb_small) != null }
        me.findViewById<RadioButton>(R.id.rb_small).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)) // the page loads shortly after it shows

        // Several size lists can sit in child fragments. Only the shown one that holds the saved
        // id counts, and null means it has not loaded yet.
        fun list() = me.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single().childFragmentManager.fragments
            .mapNotNull { it.view?.findViewById<RecyclerView>(R.id.rv) }
            .firstOrNull { rv -> rv.isShown && rv.bindingAdapter.models?.any { (it as? DataSoureBean)?.widgetId == id } == true }
        waitFor { list() != null }
        val rv = list()!!
        // Models exclude header rows while adapter positions include them. With one header, model
        // index 0 is position 1.
        val position = rv.bindingAdapter.models!!.indexOfFirst { (it as? DataSoureBean)?.widgetId == id } + rv.bindingAdapter.headerCount
        rv.scrollToPosition(position)
        waitFor { rv.findViewHolderForAdapterPosition(position) != null }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.iv_delete).performClick()

        // Deletion is judged in storage: the row for id must no longer be found.
        waitFor { getMyWidgetById(id) == null }
        page.destroy()
    }
}
