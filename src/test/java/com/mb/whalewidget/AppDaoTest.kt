/*
 * Checks that the app's stored data round-trips: a saved widget and its placements read back
 * through the dao helpers, and the consent and membership flags kept in MMKV. Widget writes
 * complete asynchronously, so the test waits on a queue or polls with waitFor.
 */
package com.mb.whalewidget

import com.mb.whalewidget.bean.DataSoureBean
import com.mb.whalewidget.bean.LiveDayBean
import com.mb.whalewidget.bean.PinnedWidgetBean
import com.mb.whalewidget.dao.getAppWidgets
import com.mb.whalewidget.dao.getMyWidgetById
import com.mb.whalewidget.dao.isAgree
import com.mb.whalewidget.dao.isMember
import com.mb.whalewidget.dao.saveAppWidgets
import com.mb.whalewidget.dao.saveMyWidgets
import com.mb.whalewidget.dao.setAgree
import com.mb.whalewidget.dao.setMember
import com.mb.whalewidget.net.waitFor
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppDaoTest {

    @Test
    fun savedWidgetIsPinnedAndUpdatedInPlace() {
        // saveMyWidgets hands the new widget id to its callback, possibly off this thread; poll
        // waits up to 5 seconds and gives null on timeout, which assertNotNull catches.
        val ids = LinkedBlockingQueue<Int>()
        val live = LiveDayBean(3004, "纪念日", "2020.01.01")
        saveMyWidgets(DataSoureBean(3004, 11, 2, "纪念日", null, "", -65536, 0, live, null, null, null, null)) { ids.put(it) }
        val widgetId = ids.poll(5, TimeUnit.SECONDS)
        assertNotNull(widgetId)
        val saved = getMyWidgetById(widgetId!!)
        assertEquals(3004, saved?.id)
        assertEquals(-65536, saved?.textColor)
        assertEquals(live, saved?.date)

        // Waiting for this first write makes the second one an update of appWidgetId 7 rather than
        // a race with the insert; single() below fails if the update added a second row.
        saveAppWidgets(PinnedWidgetBean(7, widgetId, 3004, 11, 2))
        waitFor { getAppWidgets().any { it.appWidgetId == 7 } }
        saveAppWidgets(PinnedWidgetBean(7, widgetId, 3009, 12, 2))
        // Other tests' placed widgets may share the database: this test looks at its own (id 7).
        waitFor { getAppWidgets().single { it.appWidgetId == 7 }.myWidgetId == 3009 }
        assertEquals(PinnedWidgetBean(7, widgetId, 3009, 12, 2), getAppWidgets().single { it.appWidgetId == 7 })
    }

    @Test
    fun consentAndMembershipSurviveARestartOfTheStore() {
        setAgree(true)
        setMember(true)
        // Initializing MMKV again, as at a restart, must keep both flags.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        assertTrue(isAgree())
        assertTrue(isMember())
        // Clearing membership must leave consent as it was.
        setMember(false)
        MMKV.initialize(RuntimeEnvironment.getApplication())
        assertFalse(isMember())
        assertTrue(isAgree())
    }
}
