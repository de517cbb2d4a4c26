/*
 * Replaces a text span with the same text plus a wavy stroke just above the descent line.
 */
package app.ads

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.style.ReplacementSpan

/**
 * Draws its text with a wavy underline; waveSize is the length of one wave, in pixels.
 */
class WaveSpan(private val waveSize: Float) : ReplacementSpan() {

    /**
     * Only the width is reported and fm is left alone, so the span keeps the line height.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        paint.measureText(text, start, end).toInt()

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        // A null text returns before anything is drawn.
        canvas.drawText(text ?: return, start, end, x, y.toFloat(), paint)
        val width = paint.measureText(text, start, end)
        val amplitude = waveSize / 6
        val baseline = y + paint.descent() - amplitude
        val path = Path().apply { moveTo(x, baseline) }
        var offset = 0f
        // Each pass adds one crest and one trough, together waveSize long. For waveSize 12 the
        // amplitude is 2, and text 30 px wide takes three passes, or 36 px, so the wave can run
        // past the text.
        while (offset < width) {
            path.rQuadTo(waveSize / 4, -amplitude, waveSize / 2, 0f)
            path.rQuadTo(waveSize / 4, amplitude, waveSize / 2, 0f)
            offset += waveSize
        }
        // The paint is shared with the surrounding text, so its fill style is restored after
        // stroking.
        val style = paint.style
        paint.style = Paint.Style.STROKE
        canvas.drawPath(path, paint)
        paint.style = style
    }
}
