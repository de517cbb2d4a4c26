/*
 * Builds and styles a transient bar whose content is a SnackBarContentLayout. The static make*
 * helpers all funnel into makeSnackbar, which walks up from the given view to find a host
 * ViewGroup, creates the bar, and makes the outer layout transparent and wrap-sized. Style setters
 * either forward at once to the content layout or store background color, corner radius and the
 * round-corner flag in fields. Those fields are read only when show calls applyStyle, which posts
 * applyBackground so the corner size can use the content's measured height.
 */
package app.ads;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.mb.whalewidget.customview.snackbar.SnackBarContentLayout;

/**
 * 基于{@link BaseTransientBottomBar}可以灵活设置样式属性
 */
@SuppressWarnings({"unused", "UnusedReturnValue"})
public class CustomSnackbar extends BaseTransientBottomBar<CustomSnackbar> implements SnackBarBuilder<CustomSnackbar> {
    /**
     * 创建一个自定义Snackbar
     *
     * @param view    View
     * @param message 提示文字
     * @param padding 增加顶部间距
     * @param grade   布局的gravity
     * @return CustomSnackbar
     */
    public static CustomSnackbar makeSnackbar(@Nullable View view, @Nullable CharSequence message, final int padding, int grade) {
        // Returns null rather than throwing when there is no view, so every caller of the make*
        // helpers must handle a null bar.
        if (view == null)
            return null;
        ViewGroup parent = findSuitableParent(view);
        // No CoordinatorLayout or FrameLayout was found on the way up, so there is nowhere to
        // attach the bar.
        if (parent == null)
            return null;

        CustomSnackbar customSnackbar = new CustomSnackbar(parent,
                new SnackBarContentLayout(view.getContext()).setMessage(message));

        // The cast assumes the base class wraps the content in a Snackbar.SnackbarLayout;
        // getContentLayout relies on the same structure.
        final Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) customSnackbar.getView();

        // Only the top padding is set, so callers can push the bar down without changing its
        // sides.
        snackbarLayout.setPadding(0, padding, 0, 0);

        // The outer layout is see-through, so the only visible background is the rounded drawable
        // that applyBackground puts on the content layout.
        snackbarLayout.setBackgroundColor(Color.TRANSPARENT);

        //布局重新设置
        final ViewGroup.LayoutParams layoutParams = snackbarLayout.getLayoutParams();
        // Both dimensions wrap content so the bar shrinks to its message instead of spanning the
        // parent.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Gravity is applied only under a FrameLayout parent; CoordinatorLayout's params are not
        // FrameLayout params, so under a CoordinatorLayout the grade argument is ignored.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).gravity = grade;
        }
        return customSnackbar;
    }

    // Walks from view up through its ancestors. A CoordinatorLayout, or the FrameLayout whose id
    // is android.R.id.content, is returned at once. Any other FrameLayout is remembered, and
    // because each new one overwrites the last, the fallback is the outermost plain FrameLayout
    // met. Children are never searched, so a root view yields itself if it qualifies and null
    // otherwise.
    @Nullable
    public static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // 找到了合适的parent
                return (ViewGroup) view;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    //内容根布局
                    return (ViewGroup) view;
                } else {
                    //还不够合适，需要向上找
                    fallback = (ViewGroup) view;
                }
            }
            // Guards the first pass, which the do-while runs before any check, so a null start
            // view ends the loop and returns null.
            if (view != null) {
                final ViewParent parent = view.getParent();
                // A parent that is not a View, as at the top of a hierarchy, ends the walk.
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);
        return fallback;
    }

    public static CustomSnackbar makeFromDialog(@NonNull Dialog dialog, @Nullable CharSequence message) {
        // Starts from the dialog window's decor view; since the parent search only goes upward,
        // the decor view itself must qualify as a host.
        return CustomSnackbar.makeSnackbar(dialog.getWindow().getDecorView(), message, 0, Gravity.CENTER_HORIZONTAL);
    }

    public static CustomSnackbar makeFromActivity(@NonNull AppCompatActivity activity, @Nullable CharSequence message) {
        return CustomSnackbar.makeSnackbar(activity.getWindow().getDecorView(), message, 0, Gravity.CENTER_HORIZONTAL);
    }

    public static CustomSnackbar makeFromFragment(@NonNull Fragment fragment, @Nullable CharSequence message) {
        // getView is null before the fragment creates its view or after it is destroyed, and then
        // this returns null.
        return CustomSnackbar.makeSnackbar(fragment.getView(), message, 0, Gravity.CENTER_HORIZONTAL);
    }

    public static CustomSnackbar make(@NonNull View view, @Nullable CharSequence message) {
        return CustomSnackbar.makeSnackbar(view, message, 0, Gravity.CENTER_HORIZONTAL);
    }

    public static CustomSnackbar makeWithGravity(@NonNull View view, int grade) {
        // Creates the bar with an empty message and the given gravity for the outer layout.
        return CustomSnackbar.makeSnackbar(view, "", 0, grade);
    }

    public static CustomSnackbar makeWithPadding(@NonNull View view, @Nullable CharSequence message, int padding) {
        return CustomSnackbar.makeSnackbar(view, message, padding, Gravity.CENTER_HORIZONTAL);
    }

    // ==============================SnackbarContentLayout=======================================

    private void applyBackground(SnackBarContentLayout snackBarContentLayout) {
        // With roundCorner on, the radius is half the measured height, giving fully rounded ends:
        // height 48 gives 24, and the shift also truncates an odd 49 to 24. Measured height is 0
        // before layout, which is why applyStyle posts this call.
        final float cornerSize = roundCorner ? snackBarContentLayout.getMeasuredHeight() >> 1 : cornerRadius;
        snackBarContentLayout.setBackground(createBackground(backgroundColor, cornerSize));
        snackBarContentLayout.updateConstraints();
    }

    public final MaterialShapeDrawable createBackground(@ColorInt int backgroundColor, float cornerSize) {
        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder()
                .setAllCorners(new RoundedCornerTreatment())
                .setAllCornerSizes(cornerSize)
                .build();
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        // The tint supplies the fill color of the rounded shape.
        materialShapeDrawable.setTint(backgroundColor);
        return materialShapeDrawable;
    }

    // Returns the first child of the outer layout when it is a SnackBarContentLayout, otherwise
    // null. Any exception, such as a failed cast, is printed and also yields null. Every setter
    // below does nothing when this returns null.
    public final SnackBarContentLayout getContentLayout() {
        try {
            Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) getView();
            if (snackbarLayout.getChildCount() > 0) {
                View child = snackbarLayout.getChildAt(0);
                if (child instanceof SnackBarContentLayout) {
                    return (SnackBarContentLayout) snackbarLayout
                            .getChildAt(0);
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        return null;
    }

    @Override
    public void show() {
        // Background color, corner radius and round-corner changes made after show take effect
        // only if applyStyle is called again.
        this.applyStyle();
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void dispatchDismiss(int event) {
        super.dispatchDismiss(event);
    }

    // ==============================CustomSnackbar=======================================

    public boolean roundCorner;
    // Fill color of the content background, read only when applyBackground runs; defaults to
    // black.
    @ColorInt
    public int backgroundColor = Color.BLACK;
    // Corner radius in pixels, used only when roundCorner is false.
    public float cornerRadius = 10F;


    /**
     * 初始化一个自定义Snackbar
     *
     * @param parent               Parent
     * @param contentViewCallback   ContentViewCallback
     */
    public CustomSnackbar(@NonNull ViewGroup parent, @NonNull SnackBarContentLayout contentViewCallback) {
        // The content layout also serves as the base class's content view callback for the show
        // and hide animations.
        super(parent, contentViewCallback, contentViewCallback);
    }


    @Override
    public CustomSnackbar setTextColorList(ColorStateList textColor) {
        SnackBarContentLayout snackBarContentLayout = getContentLayout();
        if (snackBarContentLayout != null) {
            snackBarContentLayout.setIconTintList(textColor);
        }
        return this;
    }

    @Override
    public CustomSnackbar setTextColorInt(@ColorInt int textColor) {
        // Wraps one color in a ColorStateList so it applies in every view state.
        return setTextColorList(ColorStateList.valueOf(textColor));
    }

    @Override
    public CustomSnackbar setTextSize(float textSize) {
        SnackBarContentLayout snackBarContentLayout = getContentLayout();
        if (snackBarContentLayout != null) {
            snackBarContentLayout.setIconSize(textSize);
        }
        return this;
    }

    @Override
    public CustomSnackbar setTextSizeSp(float textSize) {
        // Routes through setTextSizeUnit with scaled-pixel units, so the size follows the user's
        // font scale.
        return setTextSizeUnit(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    // Only stored here; the background drawable is built from it when show runs applyStyle.
    public CustomSnackbar setBackgroundColor(@ColorInt int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public CustomSnackbar setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    // When true, half of the content's measured height at show time replaces cornerRadius.
    public CustomSnackbar setRoundCorner(boolean roundCorner) {
        this.roundCorner = roundCorner;
        return this;
    }

    @Override
    public CustomSnackbar setTextColor(@ColorInt int textColor) {
        SnackBarContentLayout snackBarContentLayout = getContentLayout();
        if (snackBarContentLayout != null) {
            snackBarContentLayout.setMessageTextColor(textColor);
        }
        return this;
    }

    @Override
    public CustomSnackbar setTextSizeUnit(int unit, float textSize) {
        SnackBarContentLayout snackBarContentLayout = getContentLayout();
        if (snackBarContentLayout != null) {
            snackBarContentLayout.setMessageTextSizeUnit(unit, textSize);
        }
        return this;
    }

    @Override
    public CustomSnackbar setTypeface(Typeface typeface) {
        SnackBarContentLayout snackBarContentLayout = getContentLayout();
        if (snackBarContentLayout != null) {
            snackBarContentLayout.setTypeface(typeface);
        }
        return this;
    }

    @Override
    public CustomSnackbar setIcon(Drawable icon) {
        SnackBarContentLayout snackBarContentLayout = getContentLayout();
        if (snackBarContentLayout != null) {
            snackBarContentLayout.setIcon(icon);
        }
        return this;
    }

    @Override
    public CustomSnackbar setIcon(@DrawableRes int icon) {
        // Resolves the resource with the bar's context, then reuses the drawable overload.
        return setIcon(ContextCompat.getDrawable(getContext(), icon));
    }

    @Override
    public CustomSnackbar setMargin(int margin) {
        SnackBarContentLayout snackBarContentLayout = getContentLayout();
        if (snackBarContentLayout != null) {
            snackBarContentLayout.setIconMargin(margin);
        }
        return this;
    }

    @Override
    public CustomSnackbar setGravity(int gravity) {
        SnackBarContentLayout snackBarContentLayout = getContentLayout();
        if (snackBarContentLayout != null) {
            snackBarContentLayout.setGravity(gravity);
        }
        return this;
    }

    // Sets the drawable at once, but show later replaces it through the applyBackground posted by
    // applyStyle, so a drawable set before show does not stay.
    public CustomSnackbar setBackgroundDrawable(MaterialShapeDrawable background) {
        SnackBarContentLayout snackBarContentLayout = getContentLayout();
        if (snackBarContentLayout != null) {
            snackBarContentLayout.setBackground(background);
        }
        return this;
    }

    @Override
    public void applyStyle() {
        SnackBarContentLayout snackBarContentLayout = getContentLayout();
        if (snackBarContentLayout != null) {
            // Posted so that applyBackground runs after the content layout has been measured and
            // its height is known.
            snackBarContentLayout.post(() -> applyBackground(snackBarContentLayout));
        }
    }
}
