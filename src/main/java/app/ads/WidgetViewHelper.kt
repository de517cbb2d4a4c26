/*
 * Draws the battery bar and arc gauges as ARGB bitmaps, because RemoteViews can only carry images.
 * It also forwards status texts and background resources. A gauge draws a translucent track first,
 * then a solid arc in the same colour over the filled share. The RemoteViews extensions at the end
 * call into the object with fixed angles and colours.
 */
package app.ads

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.widget.RemoteViews
import com.mb.whalewidget.R
import com.mb.whalewidget.ext.getAppColor

/**
 * The RemoteViews helpers of the per-type widget providers (widgets/provider): backgrounds from a
 * resource id, battery and storage gauges drawn as bitmaps, and the on/off status texts.
 */
object WidgetViewHelper {

    /** Shows a drawable or colour resource as the background; null or 0 keeps the layout's own. */
    fun setBgColor(views: RemoteViews, viewId: Int, bgRes: Int?) {
        // Null and 0 both mean no background was chosen, so the layout's image stays.
        if (bgRes != null && bgRes != 0) views.setImageViewResource(viewId, bgRes)
    }

    fun setMainBackground(views: RemoteViews, viewId: Int, bgRes: Int?) = setBgColor(views, viewId, bgRes)

    fun setBatteryIcon(views: RemoteViews, viewId: Int, iconRes: Int) = views.setImageViewResource(viewId, iconRes)

    /** A battery bar filled to level percent, sizeDp wide. */
    fun setBatteryIcon(views: RemoteViews, viewId: Int, level: Int, sizeDp: Int) {
        // The width is at least 8 px and the height is half of it. At density 3, sizeDp 20 gives
        // 60 by 30 with corners of radius 7.5.
        val width = DensityUtil.dpToPx(sizeDp.toFloat()).coerceAtLeast(8)
        val height = width / 2
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The track is black at alpha 60, so the background shows through the empty part.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(60, 0, 0, 0) }
        val radius = height / 4f
        canvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, paint)
        // At level 20 or below the fill is red. Above 20 it is green.
        paint.color = getAppColor(if (level <= 20) R.color.color_eb5042 else R.color.color_61b15a)
        // The level is clamped to 0..100. Level 50 on a 60 px bar fills 30 px, and 150 fills the
        // whole bar.
        canvas.drawRoundRect(RectF(0f, 0f, width * level.coerceIn(0, 100) / 100f, height.toFloat()), radius, radius, paint)
        views.setImageViewBitmap(viewId, bitmap)
    }

    /** An arc gauge from startAngle to endAngle (degrees, clockwise from 3 o'clock) filled to level percent. */
    fun setBatteryProgress(views: RemoteViews, viewId: Int, level: Int, startAngle: Int, endAngle: Int, colorRes: Int) =
        views.setImageViewBitmap(viewId, gauge(level.toFloat(), startAngle.toFloat(), (endAngle - startAngle).toFloat(), colorRes))

    /**
     * A full circle starting at 12 o'clock, filled clockwise by the used share.
     */
    fun setStorageIcon(views: RemoteViews, viewId: Int, usedPercent: Float) =
        views.setImageViewBitmap(viewId, gauge(usedPercent, -90f, 360f, R.color.color_FF6895))

    fun setStorageLevel(views: RemoteViews, viewId: Int, percent: Float) = setStorageIcon(views, viewId, percent)

    fun wifiName(): String = WidgetRenderer2.wifiStatusText()
    fun lightText(): String = WidgetRenderer2.brightnessStatusText()
    /**
     * Returns the same text as lightText.
     */
    fun brightnessText(): String = WidgetRenderer2.brightnessStatusText()
    fun bluetoothStatus(context: Context): String = WidgetRenderer2.bluetoothStatusText(context)
    fun honeycombStatus(): String = WidgetRenderer2.honeycombStatusText()
    /**
     * Returns the same text as honeycombStatus.
     */
    fun honeycombText(): String = WidgetRenderer2.honeycombStatusText()

    internal fun gauge(percent: Float, startAngle: Float, sweep: Float, colorRes: Int): Bitmap {
        // The bitmap is square, 48 dp but never under 48 px, and the stroke is one eighth of its
        // side.
        val size = DensityUtil.dpToPx(48f).coerceAtLeast(48)
        val stroke = size / 8f
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val color = getAppColor(colorRes)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = stroke
            strokeCap = Paint.Cap.ROUND
            this.color = Color.argb(60, Color.red(color), Color.green(color), Color.blue(color))
        }
        // The arc box is inset by half the stroke, so the round-capped stroke stays inside the
        // bitmap. At density 2 this gives a 96 px side, a 12 px stroke and a box from 6 to 90.
        val box = RectF(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2)
        canvas.drawArc(box, startAngle, sweep, false, paint)
        paint.color = color
        // The filled sweep is the full sweep times the clamped percent. 25 percent of 360 degrees
        // draws 90 degrees.
        canvas.drawArc(box, startAngle, sweep * percent.coerceIn(0f, 100f) / 100f, false, paint)
        return bitmap
    }
}

fun RemoteViews.setBgColor(viewId: Int, bgRes: Int?) = WidgetViewHelper.setBgColor(this, viewId, bgRes)

fun RemoteViews.setMainBackground(viewId: Int, bgRes: Int?) = WidgetViewHelper.setMainBackground(this, viewId, bgRes)

/**
 * The angles -90 and 270 give a 360-degree sweep from the top, so level 75 draws a 270-degree arc.
 */
fun RemoteViews.setBatteryProgress(viewId: Int, level: Int) =
    WidgetViewHelper.setBatteryProgress(this, viewId, level, -90, 270, R.color.color_61b15a)

/**
 * Draws the same full-circle storage ring as setStorageIcon, with pink as the default colour.
 */
fun RemoteViews.setStorageProgress(viewId: Int, percent: Float, colorRes: Int = R.color.color_FF6895) =
    setImageViewBitmap(viewId, WidgetViewHelper.gauge(percent, -90f, 360f, colorRes))

/**
 * Top-level form of wifiName, for callers without the object.
 */
fun getWifiText(): String = WidgetRenderer2.wifiStatusText()

/**
 * Top-level form of honeycombStatus.
 */
fun getMobileNetworkText(): String = WidgetRenderer2.honeycombStatusText()
