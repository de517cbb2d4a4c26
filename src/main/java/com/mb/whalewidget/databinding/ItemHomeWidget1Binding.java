/*
 * Declares the typed handle for the item_home_widget_1 layout, holding seventeen view references:
 * eight FrameLayouts named include followed by a number, eight LinearLayouts named ll with the
 * same numbers, and the LinearLayout llItem1. Static inflate and bind methods create instances.
 * Plain overloads pass DataBindingUtil's default component to deprecated overloads, which give
 * R.layout.item_home_widget_1 to the library to build the concrete binding. Callers reach the
 * views only through these final fields.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public abstract class ItemHomeWidget1Binding extends ViewDataBinding {
  /**
   * Each include FrameLayout field shares its numeric suffix with one ll LinearLayout field below;
   * the binding itself links neither pair.
   */
  @NonNull
  public final FrameLayout include10008;

  @NonNull
  public final FrameLayout include10013;

  @NonNull
  public final FrameLayout include1025;

  @NonNull
  public final FrameLayout include25003;

  @NonNull
  public final FrameLayout include3036;

  @NonNull
  public final FrameLayout include4020;

  @NonNull
  public final FrameLayout include4024;

  @NonNull
  public final FrameLayout include5027;

  @NonNull
  public final LinearLayout ll10008;

  @NonNull
  public final LinearLayout ll10013;

  @NonNull
  public final LinearLayout ll1025;

  @NonNull
  public final LinearLayout ll25003;

  @NonNull
  public final LinearLayout ll3036;

  @NonNull
  public final LinearLayout ll4020;

  @NonNull
  public final LinearLayout ll4024;

  @NonNull
  public final LinearLayout ll5027;

  /**
   * The only field whose name does not follow the include or ll numbering.
   */
  @NonNull
  public final LinearLayout llItem1;

  /**
   * Receives all seventeen views already cast, in the order the fields are declared. A subclass
   * passing them in another order would assign views of the same type to the wrong fields without
   * any error.
   */
  public ItemHomeWidget1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout include10008, FrameLayout include10013, FrameLayout include1025,
      FrameLayout include25003, FrameLayout include3036, FrameLayout include4020,
      FrameLayout include4024, FrameLayout include5027, LinearLayout ll10008, LinearLayout ll10013,
      LinearLayout ll1025, LinearLayout ll25003, LinearLayout ll3036, LinearLayout ll4020,
      LinearLayout ll4024, LinearLayout ll5027, LinearLayout llItem1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include10008 = include10008;
    this.include10013 = include10013;
    this.include1025 = include1025;
    this.include25003 = include25003;
    this.include3036 = include3036;
    this.include4020 = include4020;
    this.include4024 = include4024;
    this.include5027 = include5027;
    this.ll10008 = ll10008;
    this.ll10013 = ll10013;
    this.ll1025 = ll1025;
    this.ll25003 = ll25003;
    this.ll3036 = ll3036;
    this.ll4020 = ll4020;
    this.ll4024 = ll4024;
    this.ll5027 = ll5027;
    this.llItem1 = llItem1;
  }

  @NonNull
  public static ItemHomeWidget1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeWidget1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<ItemHomeWidget1Binding>inflateInternal(inflater, R.layout.item_home_widget_1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeWidget1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout_ attributes to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeWidget1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach mean the caller must place the returned root view.
    return ViewDataBinding.<ItemHomeWidget1Binding>inflateInternal(inflater, R.layout.item_home_widget_1, null, false, component);
  }

  public static ItemHomeWidget1Binding bind(@NonNull View view) {
    // Wraps a view already inflated from item_home_widget_1, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeWidget1Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build; the cast holds only for a root
    // inflated from item_home_widget_1.
    return (ItemHomeWidget1Binding)bind(component, view, R.layout.item_home_widget_1);
  }
}
