/*
 * Combines three layers, background, secondary progress and progress, into one LayerDrawable and
 * forwards checked, animating and tint calls to each. Background and secondary layers get the tint
 * with the theme's disabledAlpha applied, while the progress layer gets the tint unchanged, so the
 * track draws fainter than the bar. Checked and animating state are read from the background layer
 * alone, so the three layers are expected to stay in step through the setters here.
 */
package app.ads;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.Log;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.graphics.ColorUtils;

import com.xuexiang.xui.R;

/**
 * 三层进度Drawable，背景和次级进度按禁用透明度着色
 */
public class TintedProgressDrawable<ProgressDrawableType extends ToggleTarget & CheckableDrawable & TintableDrawable, BackgroundDrawableType extends ToggleTarget & CheckableDrawable & TintableDrawable>
        extends LayerDrawable
        implements ToggleTarget, DrawableStateHost, CheckableDrawable, TintableDrawable {


    /**
     * 背景层
     */
    public BackgroundDrawableType backgroundDrawable;

    /**
     * 次级进度层
     */
    public ProgressDrawableType secondaryDrawable;

    /**
     * 进度层
     */
    public ProgressDrawableType progressDrawable;

    /**
     * Hold the alpha value for the {@link android.R.attr#disabledAlpha} theme attribute
     * &nbsp;@see ThemeUtils#resolveFloat(Context, int, float)
     */
    public float disabledAlpha;


    /**
     * layers must hold at least three drawables in the order background, secondary progress,
     * progress, each implementing all three interfaces; the generic casts are unchecked.
     */
    public TintedProgressDrawable(Drawable[] layers, Context context) {
        super(layers);

        // Falls back to 0 when the theme lacks the attribute, which makes the background and
        // secondary tints fully transparent.
        disabledAlpha = ThemeUtils.resolveFloat(context, android.R.attr.disabledAlpha, 0.0f);

        setId(0, android.R.id.background);
        backgroundDrawable = (BackgroundDrawableType) getDrawable(0);

        setId(1, android.R.id.secondaryProgress);
        secondaryDrawable = (ProgressDrawableType) getDrawable(1);

        setId(2, android.R.id.progress);
        progressDrawable = (ProgressDrawableType) getDrawable(2);

        // Must run after all three fields are assigned, since setTint calls each of them; the
        // activated color falls back to black.
        setTint(ThemeUtils.resolveColor(R.attr.colorControlActivated, Color.BLACK, context));
    }

    @Override
    public void setChecked(boolean checked) {
        // Only the background's state is compared, so the other two layers change only when the
        // background differs from the request.
        if (backgroundDrawable.isChecked() != checked) {
            backgroundDrawable.setChecked(checked);
            secondaryDrawable.setChecked(checked);
            progressDrawable.setChecked(checked);
        }
    }

    @Override
    public void setAnimating(boolean animating) {
        backgroundDrawable.setAnimating(animating);
        secondaryDrawable.setAnimating(animating);
        progressDrawable.setAnimating(animating);
    }

    @Override
    public void setTint(@ColorInt int tintColor) {
        // Scales the tint's own alpha: an opaque color with alpha 255 and disabledAlpha 0.3 gives
        // round(76.5) = 77.
        final int alpha = Math.round(Color.alpha(tintColor) * disabledAlpha);
        final int disabledAlphaColor = ColorUtils.setAlphaComponent(tintColor, alpha);

        backgroundDrawable.setTint(disabledAlphaColor);
        secondaryDrawable.setTint(disabledAlphaColor);
        progressDrawable.setTint(tintColor);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setTintList(@Nullable ColorStateList tint) {
        // withAlpha replaces rather than scales each color's alpha, so every state gets the same
        // value; disabledAlpha 0.3 gives round(76.5) = 77.
        ColorStateList disabledAlphaTint = tint != null
                ? tint.withAlpha(Math.round(disabledAlpha * 255))
                : null;

        if (tint != null && !tint.isOpaque()) {
            Log.w(getClass().getSimpleName(), "setTintList() called with a non-opaque ColorStateList, " +
                    "its original alpha will be discarded");
        }

        backgroundDrawable.setTintList(disabledAlphaTint);
        secondaryDrawable.setTintList(disabledAlphaTint);
        progressDrawable.setTintList(tint);
    }

    @Override
    public void setTintMode(@NonNull PorterDuff.Mode tintMode) {
        backgroundDrawable.setTintMode(tintMode);
        secondaryDrawable.setTintMode(tintMode);
        progressDrawable.setTintMode(tintMode);
    }

    /**
     * Reflects the background layer only.
     */
    @Override
    public boolean isChecked() {
        return backgroundDrawable.isChecked();
    }

    @Override
    public boolean isAnimating() {
        return backgroundDrawable.isAnimating();
    }
}
