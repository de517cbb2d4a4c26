/*
 * Checks that Robolectric builds the manifest's application class, WhaleApplication, as the test
 * application.
 */
package com.mb.whalewidget

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startsTheAppsOwnApplication() {
        assertTrue(RuntimeEnvironment.getApplication() is WhaleApplication)
    }
}
