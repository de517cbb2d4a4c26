/*
 * Adds extra horizontal space before and after an ImageSpan's drawable and can shift the drawing
 * vertically: getSize widens the span by both paddings, and draw moves the image right by
 * startPadding and down by offsetY.
 */
package app.ads;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class PaddedImageSpan extends ImageSpan
{
    public int startPadding;
    public int endPadding;
    public int offsetY = 0;

    public PaddedImageSpan(Drawable drawable, int verticalAlignment, int startPadding, int endPadding)
    {
        super(drawable, verticalAlignment);
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }

    public PaddedImageSpan(Drawable drawable, int verticalAlignment, int startPadding, int endPadding, int offsetY)
    {
        this(drawable, verticalAlignment, startPadding, endPadding);
        this.offsetY = offsetY;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint)
    {
        canvas.save();
        // save and restore bracket the translation so the offset doesn't carry over to later
        // drawing on the same canvas; a positive offsetY moves the image down.
        canvas.translate(0.0f, offsetY);

        super.draw(canvas, text, start, end, x + startPadding, top, y, bottom, paint);

        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt)
    {
        if (startPadding == 0 && endPadding == 0)
            return super.getSize(paint, text, start, end, fontMetricsInt);

        // super is still called for its effect on fontMetricsInt, which it adjusts to fit the
        // drawable; only its width result is replaced.
        super.getSize(paint, text, start, end, fontMetricsInt);

        // e.g. a drawable 40 pixels wide with paddings 4 and 6 takes 50 pixels; the width comes
        // from getIntrinsicWidth.
        return getDrawable().getIntrinsicWidth() + startPadding + endPadding;
    }
}
