/*
 * Holds typed references to the ImageView, TabLayout and ViewPager of the layout_diy_tab_icon
 * layout, plus static entry points to inflate or bind it. A subclass passes those views to the
 * constructor, which stores them in final fields. The convenience overloads pass DataBindingUtil's
 * default component to the deprecated overloads. Those call inflateInternal or bind with
 * R.layout.layout_diy_tab_icon.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mb.whalewidget.R;

public abstract class LayoutDiyTabIconBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSure;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final ViewPager viewpager;
    /**
     * Subclasses must pass the views in this exact order; they are stored once and never
     * reassigned.
     */
    public LayoutDiyTabIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivSure, TabLayout tab, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSure = ivSure;
        this.tab = tab;
        this.viewpager = viewpager;
    }
    @NonNull
    public static LayoutDiyTabIconBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the inflated tree stays
        // detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutDiyTabIconBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so root-level layout params from the XML are not resolved
        // against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutDiyTabIconBinding bind(@NonNull View view) {
        // Wraps a view already inflated from layout_diy_tab_icon without creating new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutDiyTabIconBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutDiyTabIconBinding>inflateInternal(inflater, R.layout.layout_diy_tab_icon, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static LayoutDiyTabIconBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<LayoutDiyTabIconBinding>inflateInternal(inflater, R.layout.layout_diy_tab_icon, null, false, component);
    }
    @Deprecated
    public static LayoutDiyTabIconBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view's layout being layout_diy_tab_icon; a view from another
        // layout gives a different binding type.
        return (LayoutDiyTabIconBinding)bind(component, view, R.layout.layout_diy_tab_icon);
    }
}
