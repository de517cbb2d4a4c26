/*
 * Only the two setIcon overloads, setGravity and setTypeface must be written by each implementer.
 * Every other setter defaults to returning the receiver cast to T, so a chain keeps going through
 * calls an implementer does not handle. The cast holds only when T is the implementing type
 * itself, which is why unchecked warnings are suppressed. applyStyle and updateConstraints do
 * nothing unless overridden.
 */
package app.ads;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

/**
 * The chained setters of a snackbar (CustomSnackbar) and of its content (SnackBarContentLayout).
 * Each keeps the ones it supports; the rest leave it as it is.
 */
@SuppressWarnings("unchecked")
public interface SnackBarBuilder<T> {
    T setIcon(@DrawableRes int icon);

    T setIcon(Drawable icon);

    T setGravity(int gravity);

    T setTypeface(Typeface typeface);

    /**
     * Returning the receiver rather than null lets a chain such as setMargin(8).setGravity(g)
     * still reach setGravity on an implementer that keeps no margin.
     */
    default T setMargin(int margin) { return (T) this; }

    default T setTextColor(@ColorInt int textColor) { return (T) this; }

    default T setTextColorInt(@ColorInt int textColor) { return (T) this; }

    default T setTextColorList(ColorStateList textColor) { return (T) this; }

    default T setTextSize(float textSize) { return (T) this; }

    default T setTextSizeSp(float textSize) { return (T) this; }

    default T setTextSizeUnit(int unit, float textSize) { return (T) this; }

    default T setIconMargin(int margin) { return (T) this; }

    default T setIconSize(float iconSize) { return (T) this; }

    default T setIconTint(@ColorInt int color) { return (T) this; }

    default T setIconTintList(ColorStateList colorStateList) { return (T) this; }

    default T setMessageTextColor(@ColorInt int textColor) { return (T) this; }

    default T setMessageTextSize(float textSize) { return (T) this; }

    default T setMessageTextSizeUnit(int unit, float textSize) { return (T) this; }

    /** Applies what the setters stored. */
    default void applyStyle() { }

    default void updateConstraints() { }
}
