/*
 * Render target that takes bounds and a transform, then draws onto a canvas using the parent's
 * alpha.
 */
package app.ads;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface CanvasRenderTarget extends RenderTarget {

    void setBounds(RectF bounds, Matrix outTransform, boolean isDirty);

    void drawContent(Canvas canvas, Matrix matrix, int parentAlpha);
}
