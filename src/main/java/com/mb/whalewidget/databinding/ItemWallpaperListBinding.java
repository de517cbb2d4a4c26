/*
 * Holds typed references to the three views of the item_wallpaper_list layout, plus static entry
 * points to inflate or bind it. A subclass passes the views into the constructor, which stores
 * them in final fields. The overloads without a component pass DataBindingUtil's default component
 * to the deprecated overloads. Those call inflateInternal or bind with
 * R.layout.item_wallpaper_list, and the library uses that id to pick the concrete binding.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;
import com.mb.whalewidget.customview.RoundImageView;

public abstract class ItemWallpaperListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clWidget;
    @NonNull
    public final ImageView ivVip;
    @NonNull
    public final com.mb.whalewidget.customview.RoundImageView ivWallpaper;
    /**
     * The parameter order (clWidget, ivVip, ivWallpaper) is the order subclasses must pass their
     * cast views in.
     */
    public ItemWallpaperListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clWidget, ImageView ivVip, RoundImageView ivWallpaper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clWidget = clWidget;
        this.ivVip = ivVip;
        this.ivWallpaper = ivWallpaper;
    }
    @NonNull
    public static ItemWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout params; with true, the inflated view
        // is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so root-level layout params from the XML have no container to
        // resolve against.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemWallpaperListBinding bind(@NonNull View view) {
        // Binds a view that was already inflated, without inflating anything new.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemWallpaperListBinding>inflateInternal(inflater, R.layout.item_wallpaper_list, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemWallpaperListBinding>inflateInternal(inflater, R.layout.item_wallpaper_list, null, false, component);
    }
    @Deprecated
    public static ItemWallpaperListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having come from item_wallpaper_list; another layout
        // produces a different binding type.
        return (ItemWallpaperListBinding)bind(component, view, R.layout.item_wallpaper_list);
    }
}
