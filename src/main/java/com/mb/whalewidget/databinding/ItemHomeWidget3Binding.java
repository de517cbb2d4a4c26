/*
 * Exposes typed, final handles to the views of the item_home_widget_3 layout, along with the
 * static entry points that produce a binding for it. Callers either inflate the layout with an
 * inflate overload or wrap an existing view with bind. Each overload lacking a component argument
 * substitutes DataBindingUtil.getDefaultComponent() and delegates to the version that takes one. A
 * subclass resolves the views and hands them to the constructor, which stores each once, so the
 * references never change afterwards.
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
 * Pairs nine include views with nine ll containers carrying the same numeric suffixes, plus
 * llItem3. Being abstract, it is instantiated by a subclass and reached through inflate or bind.
 */
public abstract class ItemHomeWidget3Binding extends ViewDataBinding {
  @NonNull
  public final View include10012;

  @NonNull
  public final View include10013;

  @NonNull
  public final View include25001;

  @NonNull
  public final View include25002;

  @NonNull
  public final View include25003;

  @NonNull
  public final View include25004;

  @NonNull
  public final View include25005;

  @NonNull
  public final View include25008;

  @NonNull
  public final View include9005;

  @NonNull
  public final LinearLayout ll10012;

  @NonNull
  public final LinearLayout ll10013;

  @NonNull
  public final LinearLayout ll25001;

  @NonNull
  public final LinearLayout ll25002;

  @NonNull
  public final LinearLayout ll25003;

  @NonNull
  public final LinearLayout ll25004;

  @NonNull
  public final LinearLayout ll25005;

  @NonNull
  public final LinearLayout ll25008;

  @NonNull
  public final LinearLayout ll9005;

  @NonNull
  public final LinearLayout llItem3;

  public ItemHomeWidget3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View include10012, View include10013, View include25001, View include25002,
      View include25003, View include25004, View include25005, View include25008, View include9005,
      LinearLayout ll10012, LinearLayout ll10013, LinearLayout ll25001, LinearLayout ll25002,
      LinearLayout ll25003, LinearLayout ll25004, LinearLayout ll25005, LinearLayout ll25008,
      LinearLayout ll9005, LinearLayout llItem3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include10012 = include10012;
    this.include10013 = include10013;
    this.include25001 = include25001;
    this.include25002 = include25002;
    this.include25003 = include25003;
    this.include25004 = include25004;
    this.include25005 = include25005;
    this.include25008 = include25008;
    this.include9005 = include9005;
    this.ll10012 = ll10012;
    this.ll10013 = ll10013;
    this.ll25001 = ll25001;
    this.ll25002 = ll25002;
    this.ll25003 = ll25003;
    this.ll25004 = ll25004;
    this.ll25005 = ll25005;
    this.ll25008 = ll25008;
    this.ll9005 = ll9005;
    this.llItem3 = llItem3;
  }

  @NonNull
  public static ItemHomeWidget3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and attachToRoot
    // false; the caller must place the returned root view in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeWidget3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params even when attachToRoot is false; when it is true, the inflated
    // view is also attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeWidget3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal both which layout to inflate and which binding class to
    // construct.
    return ViewDataBinding.<ItemHomeWidget3Binding>inflateInternal(inflater, R.layout.item_home_widget_3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeWidget3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeWidget3Binding>inflateInternal(inflater, R.layout.item_home_widget_3, null, false, component);
  }

  public static ItemHomeWidget3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeWidget3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_home_widget_3; passing that id selects
    // the matching binding class.
    return (ItemHomeWidget3Binding)bind(component, view, R.layout.item_home_widget_3);
  }
}
