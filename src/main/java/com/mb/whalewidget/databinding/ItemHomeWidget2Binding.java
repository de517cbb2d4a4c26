/*
 * Exposes typed, final handles to the views of the item_home_widget_2 layout, along with the
 * static entry points that produce a binding for it. Callers either inflate the layout with an
 * inflate overload or wrap an already inflated view with bind. Each overload without a component
 * argument fills in DataBindingUtil.getDefaultComponent() and delegates to the version that takes
 * one. A subclass resolves the views and passes them to the constructor, which stores them once,
 * so the references stay fixed for the binding's lifetime.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

/**
 * Holds eight include views and eight ll containers with the same numeric suffixes, plus
 * llCalendarSticky and llItem2. The class is abstract, so a subclass creates the instances that
 * inflate and bind return.
 */
public abstract class ItemHomeWidget2Binding extends ViewDataBinding {
  @NonNull
  public final View include10004;

  @NonNull
  public final View include10005;

  @NonNull
  public final View include10008;

  @NonNull
  public final View include10010;

  @NonNull
  public final View include10016;

  @NonNull
  public final View include10017;

  @NonNull
  public final View include10022;

  @NonNull
  public final View include10023;

  @NonNull
  public final LinearLayout ll10004;

  @NonNull
  public final LinearLayout ll10005;

  @NonNull
  public final LinearLayout ll10008;

  @NonNull
  public final LinearLayout ll10010;

  @NonNull
  public final LinearLayout ll10016;

  @NonNull
  public final LinearLayout ll10017;

  @NonNull
  public final LinearLayout ll10022;

  @NonNull
  public final LinearLayout ll10023;

  @NonNull
  public final LinearLayout llCalendarSticky;

  @NonNull
  public final LinearLayout llItem2;

  public ItemHomeWidget2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View include10004, View include10005, View include10008, View include10010,
      View include10016, View include10017, View include10022, View include10023,
      LinearLayout ll10004, LinearLayout ll10005, LinearLayout ll10008, LinearLayout ll10010,
      LinearLayout ll10016, LinearLayout ll10017, LinearLayout ll10022, LinearLayout ll10023,
      LinearLayout llCalendarSticky, LinearLayout llItem2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include10004 = include10004;
    this.include10005 = include10005;
    this.include10008 = include10008;
    this.include10010 = include10010;
    this.include10016 = include10016;
    this.include10017 = include10017;
    this.include10022 = include10022;
    this.include10023 = include10023;
    this.ll10004 = ll10004;
    this.ll10005 = ll10005;
    this.ll10008 = ll10008;
    this.ll10010 = ll10010;
    this.ll10016 = ll10016;
    this.ll10017 = ll10017;
    this.ll10022 = ll10022;
    this.ll10023 = ll10023;
    this.llCalendarSticky = llCalendarSticky;
    this.llItem2 = llItem2;
  }

  @NonNull
  public static ItemHomeWidget2Binding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false, so the caller must add the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeWidget2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params even when attachToRoot is false; when it is true, the inflated
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeWidget2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal both what to inflate and which binding class to build
    // for the result.
    return ViewDataBinding.<ItemHomeWidget2Binding>inflateInternal(inflater, R.layout.item_home_widget_2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeWidget2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeWidget2Binding>inflateInternal(inflater, R.layout.item_home_widget_2, null, false, component);
  }

  public static ItemHomeWidget2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeWidget2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_home_widget_2; that layout id is passed so
    // the matching binding class is chosen.
    return (ItemHomeWidget2Binding)bind(component, view, R.layout.item_home_widget_2);
  }
}
