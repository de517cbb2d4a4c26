/*
 * Holds a typed reference to the single TextView of the item_widgets_header layout, plus static
 * inflate and bind entry points. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those call inflateInternal or bind with
 * R.layout.item_widgets_header, and the library uses that id to choose the concrete binding that
 * fills the field.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public abstract class ItemWidgetsHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvWidgetHaderTitle;
    /**
     * The subclass supplies the TextView it found by id, and it is stored once in the final field.
     */
    public ItemWidgetsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvWidgetHaderTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvWidgetHaderTitle = tvWidgetHaderTitle;
    }
    @NonNull
    public static ItemWidgetsHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout params and the header view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWidgetsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemWidgetsHeaderBinding bind(@NonNull View view) {
        // Reuses a view already inflated from item_widgets_header instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemWidgetsHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemWidgetsHeaderBinding>inflateInternal(inflater, R.layout.item_widgets_header, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemWidgetsHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemWidgetsHeaderBinding>inflateInternal(inflater, R.layout.item_widgets_header, null, false, component);
    }
    @Deprecated
    public static ItemWidgetsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view's layout being item_widgets_header; any other layout yields
        // a different binding type.
        return (ItemWidgetsHeaderBinding)bind(component, view, R.layout.item_widgets_header);
    }
}
