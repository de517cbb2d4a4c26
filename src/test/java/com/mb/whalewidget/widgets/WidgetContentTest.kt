/*
 * Places catalogue widgets on a Robolectric launcher, feeds them saved data such as weather,
 * photos, notes and battery level, and reads the launcher's view to check what was drawn. Every
 * placement goes through WidgetKit.placeSaved, which saves the widget and has the app draw it.
 * shown then looks up one view in the launcher's current copy. Content that arrives later, from
 * the foreground service, the test server or a list adapter, is polled with waitFor. The layout
 * tests measure the launcher's view at the provider's minimum size with laidOut and walk the tree,
 * adding up offsets.
 */
package com.mb.whalewidget.widgets

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.BatteryManager
import android.provider.Settings
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.AnalogClock
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextClock
import android.widget.TextView
import app.ads.LunarCalendar
import app.ads.SkyconIcon
import app.ads.WidgetCatalog
import com.mb.whalewidget.R
import com.mb.whalewidget.bean.CitysBean
import com.mb.whalewidget.bean.NotesBean
import com.mb.whalewidget.bean.PhotoWallBean
import com.mb.whalewidget.bean.WeatherBean
import com.mb.whalewidget.bean.WeatherWidgetBean
import com.mb.whalewidget.dao.getWeatherById
import com.mb.whalewidget.dao.saveNote
import com.mb.whalewidget.dao.saveWeather
import com.mb.whalewidget.dao.setLoadData
import com.mb.whalewidget.net.TestBackend
import com.mb.whalewidget.net.waitFor
import com.mb.whalewidget.widgets.WidgetKit.app
import com.mb.whalewidget.widgets.WidgetKit.launcher
import com.mb.whalewidget.widgets.WidgetKit.placeSaved
import com.mb.whalewidget.widgets.WidgetKit.shown
import com.mb.whalewidget.widgets.WidgetKit.widget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL
import java.util.Calendar

/** Each widget family drawn from its saved data. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetContentTest {
    @Before
    @After
    fun removeAllPlaced() = WidgetKit.removeAllPlaced()

    /** The size provider of a catalogue entry's itemType, its default layout and its minimum size in dp. */
    private val sizes = mapOf(
        1 to Triple(SmallWidget::class.java, R.layout.widget_default_small, 110 to 110),
        2 to Triple(MediumWidget::class.java, R.layout.widget_default_medium, 250 to 110),
        3 to Triple(LargeWidget::class.java, R.layout.widget_default_large, 250 to 250),
        4 to Triple(SuperLargeWidget::class.java, R.layout.widget_default_super_large, 250 to 390),
    )

    /** A catalogue entry placed on the size provider of its itemType: its appWidgetId and the provider's minimum size in dp. */
    private fun placeFromCatalog(catalogId: Int): Pair<Int, Pair<Int, Int>> {
        // An id missing from the catalogue throws here. An itemType outside 1 to 4 throws at
        // getValue on the next line.
        val entry = WidgetCatalog.dataSources.first { it.id == catalogId }
        val (size, defaultLayout, dp) = sizes.getValue(entry.itemType)
        // Keeps the launcher's id and drops the saved widget's insert id.
        return placeSaved(size, defaultLayout, widget(catalogId, entry.layoutId, entry.itemType)).first to dp
    }

    @Test
    fun aClockWidgetTicksOnItsOwnAndNamesToday() {
        val (appWidgetId, _) = placeSaved(SmallWidget::class.java, R.layout.widget_default_small, widget(1003, R.layout.item_widget_1003, 1))
        // The view is fetched as a TextView but must be a TextClock, which keeps time without
        // further widget updates.
        assertTrue(shown<TextView>(appWidgetId, R.id.tc_time) is TextClock)
        val names = listOf(R.string.sunday_en, R.string.monday_en, R.string.tuesday_en, R.string.wednesday_en,
            R.string.thursday_en, R.string.friday_en, R.string.saturday_en)
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes the list. Wednesday is
        // 4, which gives index 3 and wednesday_en.
        val today = app.getString(names[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1])
        assertEquals(today, shown<TextView>(appWidgetId, R.id.tv_week).text.toString())
    }

    @Test
    fun aWeatherWidgetShowsWhatTheForegroundServiceFetched() {
        // The value is discarded. The line only touches TestBackend.server before the service
        // starts fetching.
        TestBackend.server
        val chaoyang = CitysBean.Adcode(110105, "北京市", "朝阳区", "北京市", 116.443, 39.921, "北京市朝阳区")
        saveWeather(WeatherWidgetBean(6025, chaoyang, WeatherBean()))
        val (appWidgetId, _) = placeSaved(SmallWidget::class.java, R.layout.widget_default_small, widget(6025, R.layout.item_widget_6025, 1))
        // Creates the service and delivers one start with flags 0 and start id 1. The widget's
        // city text is then awaited, because the fetch and redraw finish later.
        Robolectric.buildService(WidgetForegroundService::class.java).create().startCommand(0, 1)
        waitFor { shown<TextView>(appWidgetId, R.id.tv_city).text.toString() == "朝阳区" }
        // Reads back what the service saved, so the expected text follows the fetched data. toInt
        // truncates, so 23.7 gives "23°".
        val fetched = getWeatherById(6025)!!.weather.realtime
        assertEquals("${fetched.temperature.toInt()}°", shown<TextView>(appWidgetId, R.id.tv_degree).text.toString())
        assertEquals(SkyconIcon.getSkyconText(fetched.skycon), shown<TextView>(appWidgetId, R.id.tv_weather_start).text.toString())
    }

    @Test
    fun aWeatherWidgetWithAThreeDayForecastIsStillDrawn() {
        // Saves only three daily items. The test checks that the first tab stays visible with that
        // many.
        val days = listOf("2026-05-01", "2026-05-02", "2026-05-03").map { WeatherBean.Daily.Item(it, "CLEAR_DAY", 22.0, 27.0, 17.0) }
        saveWeather(WeatherWidgetBean(6043, null, WeatherBean(WeatherBean.Location("北京市", "朝阳区", 110105), daily = WeatherBean.Daily(days))))
        val (appWidgetId, _) = placeFromCatalog(6043)
        assertEquals(View.VISIBLE, shown<View>(appWidgetId, R.id.ll_tab1).visibility)
    }

    @Test
    fun aPhotoWallShowsThePickedPhoto() {
        val photo = File(app.cacheDir, "wall.png")
        // Writes a 300×300 PNG filled with red. Because every pixel is red, checking the centre
        // pixel holds whatever scaling the widget applies.
        photo.outputStream().use { Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val saved = widget(5001, R.layout.item_widget_5001, 1).apply { wall = PhotoWallBean(5001, listOf(photo.path)) }
        val (appWidgetId, _) = placeSaved(SmallWidget::class.java, R.layout.widget_default_small, saved)
        val shownPhoto = (shown<ImageView>(appWidgetId, R.id.iv_photo).drawable as BitmapDrawable).bitmap
        assertEquals(Color.RED, shownPhoto.getPixel(shownPhoto.width / 2, shownPhoto.height / 2))
    }

    @Test
    fun aPhotoWallShowsAPhotoFromTheWebOnceItArrives() {
        val address = "${TestBackend.server.baseUrl}/img/photo_wall.png"
        // Downloads the same image directly to learn its top-left colour. That colour is then
        // expected at the centre of the displayed bitmap.
        val colour = URL(address).openStream().use { BitmapFactory.decodeStream(it) }.getPixel(0, 0)
        val saved = widget(5001, R.layout.item_widget_5001, 1).apply { wall = PhotoWallBean(5001, listOf(address)) }
        val (appWidgetId, _) = placeSaved(SmallWidget::class.java, R.layout.widget_default_small, saved)
        waitFor {
            // Until the download arrives the image view may hold no BitmapDrawable, so the safe
            // cast gives null and polling continues.
            val shownPhoto = (shown<ImageView>(appWidgetId, R.id.iv_photo).drawable as? BitmapDrawable)?.bitmap
            shownPhoto != null && shownPhoto.getPixel(shownPhoto.width / 2, shownPhoto.height / 2) == colour
        }
    }

    @Test
    fun aNotesWidgetListsTheSavedLines() {
        saveNote(NotesBean(7029, "1 May", 0, mutableListOf("buy milk", "call mum", "run")))
        val (appWidgetId, _) = placeSaved(SmallWidget::class.java, R.layout.widget_default_small, widget(7029, R.layout.item_widget_new_7029, 1))
        assertEquals("1 May", shown<TextView>(appWidgetId, R.id.tv_date).text.toString())
        assertEquals(listOf("buy milk", "call mum", "run"), listOf(R.id.tv_title_1, R.id.tv_title_2, R.id.tv_title_3).map { shown<TextView>(appWidgetId, it).text.toString() })
    }

    @Test
    fun theSwitchWidgetsAirplaneIconOpensTheAirplaneSettings() {
        val (appWidgetId, _) = placeFromCatalog(10023)
        shown<View>(appWidgetId, R.id.iv_airplane).performClick()
        // nextStartedActivity returns the next intent the application started. The airplane icon's
        // click must have started the wireless settings screen.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun aBatteryWidgetShowsTheLevel() {
        setLoadData(true)
        // Sets the capacity that BatteryManager reports, so the widget's reading of the level
        // gives 64.
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 64)
        val (appWidgetId, _) = placeSaved(SmallWidget::class.java, R.layout.widget_default_small, widget(10013, R.layout.item_widget_10013, 1))
        assertEquals("64%", shown<TextView>(appWidgetId, R.id.tv_battery).text.toString())
    }

    @Test
    fun aCalendarWidgetShowsTheLunarDayAndTheMonthGrid() {
        val (appWidgetId, _) = placeSaved(MediumWidget::class.java, R.layout.widget_default_medium, widget(4006, R.layout.item_widget_4006, 2))
        assertEquals(LunarCalendar.getLunarDate(), shown<TextView>(appWidgetId, R.id.tv_lunar).text.toString())
        val grid = shown<GridView>(appWidgetId, R.id.gv_calendar)
        val now = Calendar.getInstance()
        // Counts the empty cells before day 1 in a grid that starts on Sunday. A month beginning
        // on a Wednesday (4) has 3 blanks.
        val blanks = (now.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }.get(Calendar.DAY_OF_WEEK) - 1
        // The adapter fills in later, so the test polls for blanks plus the month's days. With 3
        // blanks and 31 days that is 34 cells.
        waitFor { grid.adapter?.count == blanks + now.getActualMaximum(Calendar.DAY_OF_MONTH) }
        // Today's cell sits after the blanks, counted from zero. With 3 blanks, the 10th is at
        // position 12.
        val todayCell = grid.adapter.getView(blanks + now.get(Calendar.DAY_OF_MONTH) - 1, null, grid)
        waitFor { todayCell.findViewById<TextView>(R.id.tv_date)?.text.toString() == now.get(Calendar.DAY_OF_MONTH).toString() }
    }

    @Test
    fun placedWidgetsShowTheirClocksLabelsAndIcons() {
        // One activity serves all five entries. Each setContentView below replaces the previous
        // widget's root.
        val window = Robolectric.buildActivity(Activity::class.java).setup().get()
        for (catalogId in listOf(1005, 1028, 10009, 10022, 33015)) {
            val (appWidgetId, _) = placeFromCatalog(catalogId)
            val root = launcher.getViewFor(appWidgetId)
            window.setContentView(root) // TextClocks tick once attached
            fun check(view: View) {
                // iv_bg_border shows the border the user picks, and none is picked here
                if (view.visibility != View.VISIBLE || view.id == R.id.iv_bg_border) return
                // A view without an id is named by its toString, because getResourceEntryName
                // cannot resolve View.NO_ID.
                val name = "$catalogId ${if (view.id == View.NO_ID) view else app.resources.getResourceEntryName(view.id)}"
                if (view is TextView) assertTrue("$name has no text", view.text.isNotEmpty())
                if (view is ImageView) assertTrue("$name has no image", view.drawable != null)
                if (view.id == R.id.analog_sun || view.id == R.id.analog_moon) assertTrue("$name is no clock", view is AnalogClock)
                // The check recurses into every visible child. A hidden or gone view returns
                // above, so its whole subtree is skipped.
                if (view is ViewGroup) for (i in 0 until view.childCount) check(view.getChildAt(i))
            }
            check(root)
        }
    }

    @Test
    fun placedWidgetsShowEveryTextWholeAtTheirProvidersMinimumSize() {
        setLoadData(true)
        TestBackend.server
        for (catalogId in listOf(10010, 5046, 4026, 6043, 33001)) {
            val (appWidgetId, dp) = placeFromCatalog(catalogId)
            // The weather is saved only after 6043 is placed. The service is then run and the city
            // awaited, so the texts are filled before measuring.
            if (catalogId == 6043) {
                saveWeather(WeatherWidgetBean(6043, CitysBean.Adcode(110105, "北京市", "朝阳区", "北京市", 116.443, 39.921, "北京市朝阳区"), WeatherBean()))
                Robolectric.buildService(WidgetForegroundService::class.java).create().startCommand(0, 1)
                waitFor { shown<TextView>(appWidgetId, R.id.tv_city).text.isNotEmpty() }
            }
            // Lays out the launcher's view at the minimum size of the entry's provider, from the
            // sizes map.
            val (root, bounds) = laidOut(appWidgetId, dp)
            fun check(view: View, x: Int, y: Int) {
                if (view.visibility != View.VISIBLE) return
                if (view is TextView && view.text.isNotEmpty()) {
                    val name = "$catalogId ${app.resources.getResourceEntryName(view.id)} \"${view.text}\""
                    // A text passes only if it is at least one line tall and its rectangle in root
                    // coordinates lies inside the widget's bounds.
                    assertTrue("$name is cut", view.height >= view.lineHeight && bounds.contains(Rect(x, y, x + view.width, y + view.height)))
                }
                // Each child's position is its parent's plus its own left and top. A child at left
                // 10 inside a group at x 40 sits at x 50.
                if (view is ViewGroup) for (i in 0 until view.childCount) view.getChildAt(i).let { check(it, x + it.left, y + it.top) }
            }
            check(root, 0, 0)
        }
    }

    /** The launcher's view of a placed widget laid out at a size in dp, and its bounds. */
    private fun laidOut(appWidgetId: Int, dp: Pair<Int, Int>): Pair<View, Rect> {
        val root = launcher.getViewFor(appWidgetId)
        val density = app.resources.displayMetrics.density
        // Converts dp to pixels with the display density. At density 2.0, 250×110 dp gives 500×220
        // px bounds.
        val bounds = Rect(0, 0, (dp.first * density).toInt(), (dp.second * density).toInt())
        // Forcing EXACTLY on both axes gives the root the provider's minimum size, whatever its
        // layout asks for.
        root.measure(MeasureSpec.makeMeasureSpec(bounds.width(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(bounds.height(), MeasureSpec.EXACTLY))
        root.layout(0, 0, bounds.width(), bounds.height())
        return root to bounds
    }

    @Test
    fun theSuperLargeCountdownShowsEachNumbersDigitsSideBySideInOrder() {
        val (appWidgetId, dp) = placeFromCatalog(33015)
        val (root, _) = laidOut(appWidgetId, dp)
        fun place(view: View): Pair<Int, Int> =
            if (view === root) 0 to 0 else place(view.parent as View).let { (x, y) -> x + view.left to y + view.top }
        // Two three-digit numbers, each listed in the order the test expects from left to right.
        for (digits in listOf(listOf(R.id.tv_b, R.id.tv_g, R.id.tv_s), listOf(R.id.tv_m_b, R.id.tv_m_g, R.id.tv_m_s))) {
            val at = digits.map { place(root.findViewById(it)) }
            // All three digits must share one top, so they sit in a single row.
            assertEquals("one row", 1, at.map { it.second }.distinct().size)
            // Sorting by x must leave the list unchanged, so the listed order matches the
            // on-screen order from left to right.
            assertEquals("left to right in the code's order", at.sortedBy { it.first }, at)
        }
    }
}
