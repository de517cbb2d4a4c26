/*
 * Holds typed references to the six views of the item_theme_style layout, plus static entry points
 * that inflate or bind it. A subclass fills the final fields through the constructor. The
 * convenience overloads pass DataBindingUtil's default component to the deprecated overloads.
 * Those call inflateInternal or bind with R.layout.item_theme_style, and the library uses that id
 * to pick the concrete binding class.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;
import com.mb.whalewidget.customview.RoundImageView;

public abstract class ItemThemeStyleBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clWidget;
    @NonNull
    public final ImageView ivHot;
    @NonNull
    public final com.mb.whalewidget.customview.RoundImageView ivThemeStyle;
    @NonNull
    public final ImageView ivVip;
    @NonNull
    public final TextView tvThemeTitle;
    @NonNull
    public final TextView tvVip;
    /**
     * Stores each view once in a final field; the caller must pass the views in this parameter
     * order, so reordering the parameters means reordering every subclass call.
     */
    public ItemThemeStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clWidget, ImageView ivHot, RoundImageView ivThemeStyle, ImageView ivVip,
        TextView tvThemeTitle, TextView tvVip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clWidget = clWidget;
        this.ivHot = ivHot;
        this.ivThemeStyle = ivThemeStyle;
        this.ivVip = ivVip;
        this.tvThemeTitle = tvThemeTitle;
        this.tvVip = tvVip;
    }
    @NonNull
    public static ItemThemeStyleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemThemeStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so root-level layout params from the XML are not resolved
        // against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemThemeStyleBinding bind(@NonNull View view) {
        // Works on a view already inflated from item_theme_style; no new views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemThemeStyleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemThemeStyleBinding>inflateInternal(inflater, R.layout.item_theme_style, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemThemeStyleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemThemeStyleBinding>inflateInternal(inflater, R.layout.item_theme_style, null, false, component);
    }
    @Deprecated
    public static ItemThemeStyleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view's layout being item_theme_style; a view from another layout
        // gives a different binding type.
        return (ItemThemeStyleBinding)bind(component, view, R.layout.item_theme_style);
    }
}
