package com.mb.whalewidget.themes

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the theme tests share: waiting for the screens' background work, the next screen, a list row, an installed app. */
object ThemeKit {
    /** Runs the main looper (and its clock) until check holds, for work the screens do on other threads. */
    fun waitUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (check()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** The screen that from started last, brought up as the system does. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun <T : View> RecyclerView.row(position: Int, id: Int): T {
        waitUntil { (adapter?.itemCount ?: 0) > position && findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)!!
    }

    /** Installs an app with a launcher activity under this label, which the app may list (QUERY_ALL_PACKAGES). */
    fun installLaunchableApp(launcher: ComponentName, label: String) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).apply {
            installPackage(PackageInfo().apply {
                packageName = launcher.packageName
                applicationInfo = ApplicationInfo().apply { packageName = launcher.packageName; nonLocalizedLabel = label }
            })
            addActivityIfNotPresent(launcher)
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        shadowOf(app).grantPermissions(Manifest.permission.QUERY_ALL_PACKAGES)
    }
}
