/*
 * Holds typed references to the views of the item_theme_app layout, plus static entry points that
 * inflate or bind that layout. A subclass fills the five final fields through the constructor. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads call inflateInternal or bind with R.layout.item_theme_app,
 * and the library uses that layout id to choose the concrete binding.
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

public abstract class ItemThemeAppBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cbApp;
    @NonNull
    public final ConstraintLayout clItem;
    @NonNull
    public final ImageView ivFrame;
    @NonNull
    public final com.mb.whalewidget.customview.RoundImageView ivRoundApp;
    @NonNull
    public final TextView tvAppName;
    /**
     * Each field is final and set once here; the subclass passes in the view it cast from the
     * mapBindings slot for that id.
     */
    public ItemThemeAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView cbApp, ConstraintLayout clItem, ImageView ivFrame, RoundImageView ivRoundApp,
        TextView tvAppName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbApp = cbApp;
        this.clItem = clItem;
        this.ivFrame = ivFrame;
        this.ivRoundApp = ivRoundApp;
        this.tvAppName = tvAppName;
    }
    @NonNull
    public static ItemThemeAppBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot follow LayoutInflater's rules: when attachToRoot is false, root
        // only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemThemeAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the item's layout params are not resolved against any
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemThemeAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemThemeAppBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemThemeAppBinding>inflateInternal(inflater, R.layout.item_theme_app, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemThemeAppBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemThemeAppBinding>inflateInternal(inflater, R.layout.item_theme_app, null, false, component);
    }
    @Deprecated
    public static ItemThemeAppBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from item_theme_app; a view from
        // another layout yields a different binding type.
        return (ItemThemeAppBinding)bind(component, view, R.layout.item_theme_app);
    }
}
