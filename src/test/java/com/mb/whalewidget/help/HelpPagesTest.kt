/*
 * Checks the About page, the tutorial dialog and the rating letter by tapping their entries and
 * reading the intents they start. Help links must open WebViewActivity. loadedUrl asserts that
 * target, builds the page from the intent and returns the last URL its web view loaded. The web
 * view is found by a depth-first search of the page's container. Intents started through the
 * application are read from its shadow, one per tap.
 */
package com.mb.whalewidget.help

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.mb.whalewidget.R
import com.mb.whalewidget.ui.activity.more.AboutActivity
import com.mb.whalewidget.ui.activity.more.LetterActivity
import com.mb.whalewidget.ui.activity.more.WebViewActivity
import com.mb.whalewidget.ui.dialog.TutorialNewDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Help pages and About, and the rating letter. */
@RunWith(RobolectricTestRunner::class)
class HelpPagesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs the main-looper tasks that are due now without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each call takes the next started intent from the application's queue, so taps must be read
     * back in the order they happened.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    /** Opens the started help page as the system would and returns the URL its web view loaded. */
    private fun loadedUrl(intent: Intent): String? {
        assertEquals(WebViewActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        return shadowOf(findWebView(page.findViewById(R.id.fl_container))!!).lastLoadedUrl
    }

    /**
     * Searches depth first and returns the first WebView found, or null when the tree has none.
     * loadedUrl then fails on !!.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    @Test
    fun aboutShowsTheVersionAndOpensTermsAndPrivacy() {
        val about = open(AboutActivity::class.java)
        assertEquals("Version 1.0.0", about.findViewById<TextView>(R.id.tv_version).text.toString())

        about.findViewById<View>(R.id.cl_user).performClick()
        assertEquals("http://protocol.example/android/user-agreement.html", loadedUrl(nextStarted()))
        about.findViewById<View>(R.id.cl_ysxy).performClick()
        assertEquals("http://protocol.example/android/privacy-policy.html", loadedUrl(nextStarted()))
    }

    @Test
    fun theTutorialOpensTheFaqPage() {
        val host = open(AboutActivity::class.java)
        val dialog = TutorialNewDialog(host)
        dialog.show(host.supportFragmentManager, "tutorial")
        // Idling lets the show transaction run, so the dialog's views exist before the confirm
        // tap.
        idle()
        dialog.binding.bdpTvConfirm.performClick()
        val intent = nextStarted()
        // The title extra begins with a space, and the comparison keeps it.
        assertEquals(" FAQ", intent.getStringExtra(WebViewActivity.EXTRA_TITLE))
        assertEquals("http://protocol.example/android/faq/index.html", loadedUrl(intent))
    }

    @Test
    fun theLettersRateButtonOpensTheMarket() {
        val letter = open(LetterActivity::class.java)
        letter.findViewById<View>(R.id.iv_support).performClick()
        val intent = nextStarted()
        // Rating goes to a market app: ACTION_VIEW with a market details URI for this package.
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("market://details?id=com.mb.whalewidget"), intent.data)
    }
}
