/*
 * Collects corner, border, oval and scale settings and turns them into a Picasso Transformation
 * that redraws each bitmap through RoundedDrawable. Setters change this builder and return it for
 * chaining. The Transformation reads the fields through the getters each time it transforms or
 * builds its key, so later setter calls change both the output and the cache key of a
 * Transformation made earlier. The Dp setters convert to pixels using system display metrics
 * captured once in the constructor.
 */
package app.ads;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.squareup.picasso.Transformation;

import java.util.Arrays;

public final class ImageTransformBuilder {

    /**
     * Four radii in pixels, passed to RoundedDrawable.setCornerRadius in index order 0 to 3.
     */
    public float[] cornerRadii;

    public boolean oval;

    public float borderWidth;

    public ColorStateList borderColor;

    public ImageView.ScaleType scaleType;

    /**
     * Comes from Resources.getSystem, so it reflects the device screen, not any per-activity
     * configuration.
     */
    public final DisplayMetrics displayMetrics;

    public ImageTransformBuilder() {
        cornerRadii = new float[]{0.0f, 0.0f, 0.0f, 0.0f};
        oval = false;
        borderWidth = 0.0f;
        borderColor = ColorStateList.valueOf(Color.BLACK);
        scaleType = ImageView.ScaleType.FIT_CENTER;

        displayMetrics = Resources.getSystem().getDisplayMetrics();
    }

    public Transformation toTransformation() {
        return new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {

                Bitmap retval = RoundedDrawable.fromBitmap(source)
                        .setScaleType(getScaleType())
                        .setCornerRadius(getCornerRadii()[0], getCornerRadii()[1], getCornerRadii()[2], getCornerRadii()[3])
                        .setBorderWidth(getBorderWidth())
                        .setBorderColor(getBorderColor())
                        .setOval(isOval())
                        .toBitmap();

                // Picasso requires a transformation that returns a new bitmap to recycle its
                // source. When RoundedDrawable hands back the same bitmap, it is the return value
                // and must stay alive.
                if (!source.equals(retval)) {
                    source.recycle();
                }

                return retval;
            }

            @Override
            public String key() {
                // Picasso caches transformed results under this key. Every field that shapes the
                // output appears in it, so builders with equal settings share cached bitmaps.
                return "r:" + Arrays.toString(getCornerRadii()) + "b:" + getBorderWidth() + "c:" + getBorderColor() + "o:" + isOval() + "s:" + getScaleType();
            }
        };
    }


    public ImageTransformBuilder setBorderColor(@ColorInt int borderColor) {
        this.borderColor = ColorStateList.valueOf(borderColor);
        return this;
    }

    public ImageTransformBuilder setBorderColorStateList(@Nullable final ColorStateList borderColor) {
        // May be null, in which case null is passed to RoundedDrawable and shows as "c:null" in
        // the key.
        this.borderColor = borderColor;
        return this;
    }

    public ImageTransformBuilder setBorderWidth(final float borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    public ImageTransformBuilder setBorderWidthDp(final float borderWidthDp) {
        // The value is multiplied by the display density, e.g. 1.5 dp at density 2.0 becomes 3 px.
        this.borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidthDp, displayMetrics);
        return this;
    }

    public ImageTransformBuilder setCornerRadius(final float cornerRadius) {
        // Writes into the existing array instead of replacing it, so a Transformation made earlier
        // sees the new radii.
        this.cornerRadii[0] = cornerRadius;
        this.cornerRadii[1] = cornerRadius;
        this.cornerRadii[2] = cornerRadius;
        this.cornerRadii[3] = cornerRadius;
        return this;
    }

    public ImageTransformBuilder setCornerRadiusDp(final float cornerRadiusDp) {
        return setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadiusDp, displayMetrics));
    }

    public ImageTransformBuilder setCornerRadiusDpAt(final int corner, final float cornerDp) {
        return setCornerRadiusAt(corner, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerDp, displayMetrics));
    }

    public ImageTransformBuilder setCornerRadiusAt(final int corner, final float cornerRadius) {
        // Corner must be 0 to 3; any other index throws ArrayIndexOutOfBoundsException.
        this.cornerRadii[corner] = cornerRadius;
        return this;
    }

    public ImageTransformBuilder setOval(final boolean oval) {
        this.oval = oval;
        return this;
    }

    public ImageTransformBuilder setScaleType(final ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    float[] getCornerRadii() {
        return cornerRadii;
    }

    boolean isOval() {
        return oval;
    }

    float getBorderWidth() {
        return borderWidth;
    }

    ColorStateList getBorderColor() {
        return borderColor;
    }

    ImageView.ScaleType getScaleType() {
        return scaleType;
    }

}
