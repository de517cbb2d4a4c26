/*
 * Builds a snackbar content view from a ConstraintLayout that holds a text message and an image
 * icon, both added at construction with fixed ids. Chained setters store the text style, icon
 * drawable, tint, gravity, margin and size. The placement values (gravity, iconMargin, iconSize)
 * are read only when updateConstraints runs, which rebuilds the constraint set from the current
 * state and applies it. Callers should finish configuring before calling updateConstraints, and
 * call it again after any later change to placement or to whether an icon is set. The content-in
 * and content-out animation hooks do nothing, so the content has no animation of its own.
 */
package com.mb.whalewidget.customview.snackbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.ContentViewCallback;
import com.google.android.material.textview.MaterialTextView;
import com.mb.whalewidget.R;

import app.ads.SnackBarBuilder;

/**
 * Snackbar content with a message and an optional icon.
 */
public class SnackBarContentLayout extends ConstraintLayout implements SnackBarBuilder<SnackBarContentLayout>, ContentViewCallback {
    /**
     * The ids are generated once, when the class loads, so every instance shares them;
     * updateConstraints finds the children by these ids, not through the fields.
     */
    public static final int messageViewId = generateViewId();          // message id
    public static final int iconViewId = generateViewId();             // icon id
    /**
     * Created in the constructor and not null afterwards; every message setter writes to it
     * directly.
     */
    public MaterialTextView messageView; //Message view
    /**
     * The icon counts as present only while it holds a drawable; updateConstraints sets it to GONE
     * when getDrawable returns null.
     */
    public AppCompatImageView iconView;
    /**
     * Passed as the margin of the icon-to-message connection, in pixels as ConstraintSet takes
     * them; the default 10 is not scaled by screen density.
     */
    public int iconMargin = 10;             // interval between icon and message
    /**
     * Only TOP, BOTTOM, START and END move the icon; see updateConstraints for what other values
     * do.
     */
    public int gravity = Gravity.START;
    /**
     * The default is ConstraintSet.WRAP_CONTENT (-2), which the int cast in updateConstraints
     * keeps as -2, so the icon wraps its drawable; a fractional size such as 24.7 is truncated to
     * 24 pixels.
     */
    public float iconSize = ConstraintSet.WRAP_CONTENT;             // icon displaySize

    public SnackBarContentLayout(@NonNull Context context) {
        this(context, null);
    }

    public SnackBarContentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Both children must exist before any setter runs, because every setter dereferences
        // messageView or iconView.
        setContentView(context);
    }


    // adds the message view and the icon view
    private void setContentView(@NonNull Context context) {
        // The same dimension pads all four sides, and constraints to PARENT_ID then sit inside
        // this padding.
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_12);
        setPadding(padding, padding, padding, padding);
        // The message is added before the icon, so it is child 0 and the icon is child 1.
        messageView = createMessageView(context);
        addView(messageView);
        iconView = new AppCompatImageView(context);
        iconView.setId(iconViewId);
        addView(iconView);
    }

    /**
     * Left empty, so the snackbar's own show and hide animation is the only motion, and delay and
     * duration are ignored.
     */
    @Override
    public void animateContentIn(int delay, int duration) {
        //nothing
    }

    @Override
    public void animateContentOut(int delay, int duration) {
        //nothing
    }

    /**
     * Icon
     *
     */
    @Override
    public SnackBarContentLayout setIcon(@DrawableRes int resId) {
        // ContextCompat resolves the resource against the current context; the drawable then goes
        // through setIcon(Drawable), so both overloads behave the same.
        return setIcon(ContextCompat.getDrawable(getContext(), resId));
    }

    @Override
    public SnackBarContentLayout setIcon(Drawable drawable) {
        // Passing null here makes the next updateConstraints hide the icon and centre the message
        // on its own.
        iconView.setImageDrawable(drawable);
        return this;
    }

    @Override
    public SnackBarContentLayout setIconTintList(ColorStateList colorStateList) {
        // The image view holds the tint, so it also applies to a drawable that is set later.
        iconView.setImageTintList(colorStateList);
        return this;
    }

    @Override
    public SnackBarContentLayout setIconTint(@ColorInt int color) {
        // A single color becomes a state list that uses that color for every state; for example,
        // Color.RED tints the pressed and normal states alike.
        return setIconTintList(ColorStateList.valueOf(color));
    }

    @Override
    public SnackBarContentLayout setGravity(int gravity) {
        // The value is only stored, and nothing is laid out again until updateConstraints runs.
        this.gravity = gravity;
        return this;
    }

    @Override
    public SnackBarContentLayout setIconMargin(int margin) {
        this.iconMargin = margin;
        return this;
    }

    @Override
    public SnackBarContentLayout setIconSize(float iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    /**
     * Message
     *
     */
    public SnackBarContentLayout setMessage(CharSequence message) {
        messageView.setText(message);
        return this;
    }

    @Override
    public SnackBarContentLayout setMessageTextColor(@ColorInt int textColor) {
        messageView.setTextColor(textColor);
        return this;
    }

    @Override
    public SnackBarContentLayout setMessageTextSize(float textSize) {
        // Treats the size as sp, so setMessageTextSize(14f) matches the default set in
        // createMessageView.
        return setMessageTextSizeUnit(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    @Override
    public SnackBarContentLayout setMessageTextSizeUnit(int unit, float textSize) {
        messageView.setTextSize(unit, textSize);
        return this;
    }

    /**
     * font
     *
     */
    @Override
    public SnackBarContentLayout setTypeface(Typeface typeface) {
        messageView.setTypeface(typeface);
        return this;
    }

    /**
     * Update the control view location
     *
     */
    @Override
    public void updateConstraints() {
        // Cloning copies the children's current layout params, so connections left by an earlier
        // call stay unless a branch below overwrites them.
        ConstraintSet set = new ConstraintSet();
        set.clone(this);
        // Whether an icon is set, not the gravity, chooses the outer branch.
        if (iconView.getDrawable() != null) {
            set.setVisibility(iconViewId, View.VISIBLE);
            set.constrainWidth(iconViewId, (int) iconSize);
            set.constrainHeight(iconViewId, (int) iconSize);
            // Gravity values are compared as plain ints, so a combined value such as TOP|START, or
            // CENTER, matches no case and keeps both views' cloned connections.
            switch (gravity) {
                // The icon is centred horizontally at the top, and the message is stacked below it
                // at iconMargin and pinned to the parent bottom.
                case Gravity.TOP:
                    set.connect(iconViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    set.connect(iconViewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                    set.connect(iconViewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                    set.constrainWidth(messageViewId, ConstraintSet.WRAP_CONTENT);
                    set.constrainHeight(messageViewId, ConstraintSet.WRAP_CONTENT);
                    set.connect(messageViewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                    set.connect(messageViewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                    set.connect(messageViewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                    set.connect(messageViewId, ConstraintSet.TOP, iconViewId,ConstraintSet.BOTTOM, iconMargin);
                    break;
                // The message sits at the top, and the icon goes below it at iconMargin, centred
                // horizontally, with no bottom connection.
                case Gravity.BOTTOM:
                    set.constrainWidth(messageViewId, ConstraintSet.WRAP_CONTENT);
                    set.constrainHeight(messageViewId, ConstraintSet.WRAP_CONTENT);
                    set.connect(messageViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    set.connect(messageViewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                    set.connect(messageViewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                    set.connect(iconViewId, ConstraintSet.TOP, messageViewId, ConstraintSet.BOTTOM, iconMargin);
                    set.connect(iconViewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                    set.connect(iconViewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                    break;
                // The icon is centred vertically at the start, and the message begins iconMargin
                // after the icon's end, with no end constraint.
                case Gravity.START:
                    set.connect(iconViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    set.connect(iconViewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                    set.connect(iconViewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

                    set.constrainWidth(messageViewId, ConstraintSet.WRAP_CONTENT);
                    set.constrainHeight(messageViewId, ConstraintSet.WRAP_CONTENT);
                    set.connect(messageViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    set.connect(messageViewId, ConstraintSet.START, iconViewId,ConstraintSet.END, iconMargin);
                    set.connect(messageViewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                    break;
                // The message is pinned to the parent start, and the icon follows its end at
                // iconMargin; both are centred vertically between top and bottom.
                case Gravity.END:
                    set.constrainWidth(messageViewId, ConstraintSet.WRAP_CONTENT);
                    set.constrainHeight(messageViewId, ConstraintSet.WRAP_CONTENT);
                    set.connect(messageViewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                    set.connect(messageViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    set.connect(messageViewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                    set.connect(iconViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    set.connect(iconViewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                    set.connect(iconViewId, ConstraintSet.START, messageViewId, ConstraintSet.END, iconMargin);
                    break;
            }
        } else {
            // With no drawable, the icon is removed from layout, and the message is centred on all
            // four sides with zero margins.
            set.setVisibility(iconViewId, View.GONE);
            set.constrainWidth(messageViewId, ConstraintSet.WRAP_CONTENT);
            set.constrainHeight(messageViewId, ConstraintSet.WRAP_CONTENT);
            set.connect(messageViewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START,0);
            set.connect(messageViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP,0);
            set.connect(messageViewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END,0);
            set.connect(messageViewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,0);
        }
        // applyTo writes the constraints into the children's layout params, and requestLayout
        // makes them take effect on the next layout pass.
        set.applyTo(this);
        requestLayout();
    }

    // creates the message view
    public final MaterialTextView createMessageView(@NonNull Context context) {
        MaterialTextView tv = new MaterialTextView(context);
        // Default style is white text at 0.87 alpha, 14sp, centred, without extra font padding;
        // the setters can change color and size but not alpha.
        tv.setAlpha(0.87f);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        tv.setIncludeFontPadding(false);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        // The id must be set here because updateConstraints addresses the message only through
        // messageViewId.
        tv.setId(messageViewId);
        return tv;
    }
}
