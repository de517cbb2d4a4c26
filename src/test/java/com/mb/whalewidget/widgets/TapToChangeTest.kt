/*
 * Robolectric tests that place a tap-to-change widget through WidgetKit, click a view in the
 * launcher's copy, then poll with waitFor until the redrawn state shows, because the redraw
 * arrives after the click returns.
 */
package com.mb.whalewidget.widgets

import android.view.View
import android.widget.ImageView
import app.ads.WidgetCatalog
import com.mb.whalewidget.R
import com.mb.whalewidget.net.waitFor
import com.mb.whalewidget.widgets.WidgetKit.launcher
import com.mb.whalewidget.widgets.WidgetKit.placeSaved
import com.mb.whalewidget.widgets.WidgetKit.shown
import com.mb.whalewidget.widgets.WidgetKit.widget
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A tap on a tap-to-change widget goes to WidgetUpdataReceiver, which redraws it in its next state. */
@RunWith(RobolectricTestRunner::class)
class TapToChangeTest {
    @Before
    @After
    fun removeAllPlaced() = WidgetKit.removeAllPlaced()

    /**
     * Reads the resource id that the image view's drawable was created from, via Robolectric's
     * shadow, so the tests compare mipmap ids instead of pixels.
     */
    private fun imageOf(appWidgetId: Int, viewId: Int) =
        shadowOf(shown<ImageView>(appWidgetId, viewId).drawable).createdFromResId

    @Test
    fun tapsCycleTheLittleSun() {
        val (appWidgetId, _) = placeSaved(SmallWidget::class.java, R.layout.widget_default_small, widget(25021, R.layout.item_widget_25021, 1))
        // Expected images in tap order: the first tap must show lv1, the second lv2 and the third
        // close. Each one is awaited before the next tap.
        for (next in listOf(R.mipmap.icon_widget_little_sun_lv1_style1, R.mipmap.icon_widget_little_sun_lv2_style1, R.mipmap.icon_widget_little_sun_close_style1)) {
            shown<View>(appWidgetId, R.id.widget_container).performClick()
            waitFor { imageOf(appWidgetId, R.id.img_flower_sun) == next }
        }
    }

    @Test
    fun aTappedMoodFaceTakesAMood() {
        val (appWidgetId, _) = placeSaved(MediumWidget::class.java, R.layout.widget_default_medium, widget(25012, R.layout.item_widget_25012, 2))
        // The launcher rebuilds the view on every update, so a new view object means the tap's
        // redraw has landed.
        val before = launcher.getViewFor(appWidgetId)
        shown<View>(appWidgetId, R.id.iv_feel_3).performClick()
        waitFor { launcher.getViewFor(appWidgetId) !== before }
        // The test does not fix which mood is drawn, only that it is one of the catalogue's feel
        // icons.
        assertTrue(imageOf(appWidgetId, R.id.iv_feel_3) in WidgetCatalog.getFeel25011Icons())
    }
}
