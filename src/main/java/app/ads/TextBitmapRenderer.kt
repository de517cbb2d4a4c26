package app.ads

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import com.blankj.utilcode.util.Utils

/** A line of text drawn into a bitmap, for widget texts that RemoteViews cannot style (fonts, fills). */
object TextBitmapRenderer {

    /** color and bgColor are ARGB values (bgColor 0 leaves the bitmap clear); textSize is in sp. */
    fun createTextBitmap(text: String, color: Int, textSize: Float, bold: Boolean = false, bgColor: Int = 0): Bitmap {
        val metrics = Utils.getApp().resources.displayMetrics
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            this.textSize = textSize * metrics.scaledDensity
            typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        val font = paint.fontMetrics
        val pad = (4 * metrics.density).toInt()
        val width = paint.measureText(text).toInt() + 2 * pad
        val height = (font.descent - font.ascent).toInt() + 2 * pad
        val bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (bgColor != 0) canvas.drawColor(bgColor)
        canvas.drawText(text, pad.toFloat(), pad - font.ascent, paint)
        return bitmap
    }
}
