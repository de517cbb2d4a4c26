package app.ads;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

public final class RectFitUtils {
    public RectFitUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * get the rect the bitmap takes when fitted into the view and centered
     *
     * @param bitmap original bitmap
     * @param view   show view
     * @return the scale result
     */
    public static Rect rectForView(Bitmap bitmap, View view) {
        Rect rect = centerCropRect(bitmap.getWidth(), bitmap.getHeight(), view.getWidth(), view.getHeight());
        return rect;
    }

    /**
     * get the centered Rect of the source scaled down to fit into the view;
     * a source that already fits keeps its size
     *
     * @param bitmapWidth  original width
     * @param bitmapHeight original height
     * @param viewWidth    For view width
     * @param viewHeight   For view height
     * @return the scale Rect
     */
    public static Rect centerCropRect(int bitmapWidth, int bitmapHeight, int viewWidth, int viewHeight) {
        double widthScale = viewWidth < bitmapWidth ? viewWidth / (double) bitmapWidth : Double.POSITIVE_INFINITY;
        double heightScale = viewHeight < bitmapHeight ? viewHeight / (double) bitmapHeight : Double.POSITIVE_INFINITY;
        double scaleWidth;
        double scaleHeight;
        if (widthScale == Double.POSITIVE_INFINITY && heightScale == Double.POSITIVE_INFINITY) {
            // the bitmap fits already: no scaling
            scaleWidth = bitmapWidth;
            scaleHeight = bitmapHeight;
        } else if (widthScale <= heightScale) {
            scaleWidth = viewWidth;
            scaleHeight = bitmapHeight * scaleWidth / bitmapWidth;
        } else {
            scaleHeight = viewHeight;
            scaleWidth = bitmapWidth * scaleHeight / bitmapHeight;
        }
        int left = 0;
        int top = 0;

        if (scaleWidth == viewWidth) {
            top = (int) Math.round((viewHeight - scaleHeight) / 2.0);
        } else if (scaleHeight == viewHeight) {
            left = (int) Math.round((viewWidth - scaleWidth) / 2.0);
        } else {
            left = (int) Math.round((viewWidth - scaleWidth) / 2.0);
            top = (int) Math.round((viewHeight - scaleHeight) / 2.0);
        }
        Rect rect = new Rect(left, top, (int) Math.ceil(scaleWidth) + left, (int) Math.ceil(scaleHeight) + top);
        return rect;
    }

    public static Rect fitRect(int bitmapWidth, int bitmapHeight, int viewWidth, int viewHeight) {
        Rect rect = centerCropRect(bitmapWidth, bitmapHeight, viewWidth, viewHeight);
        return rect;
    }
}
