/*
 * Exposes typed, final handles to the views of the item_home_widget_4 layout, along with static
 * entry points that produce a binding for it. Callers either inflate the layout through an inflate
 * overload or wrap an already inflated view with bind. Each overload lacking a component argument
 * fills in DataBindingUtil.getDefaultComponent() and delegates to the version taking one. A
 * subclass resolves the views and passes them to the constructor, which stores them once, so the
 * references stay fixed afterwards.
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
 * Holds eight include views, eight ll containers, llCalendarSticky and llItem4. Being abstract, it
 * is created by a subclass and returned through inflate or bind.
 */
public abstract class ItemHomeWidget4Binding extends ViewDataBinding {
  @NonNull
  public final View include10031;

  @NonNull
  public final View include10032;

  @NonNull
  public final View include3004;

  @NonNull
  public final View include3009;

  @NonNull
  public final View include3029;

  @NonNull
  public final View include3030;

  @NonNull
  public final View include3035;

  @NonNull
  public final View include3036;

  @NonNull
  public final LinearLayout ll3004;

  @NonNull
  public final LinearLayout ll3009;

  @NonNull
  public final LinearLayout ll3029;

  @NonNull
  public final LinearLayout ll3030;

  @NonNull
  public final LinearLayout ll3031;

  @NonNull
  public final LinearLayout ll3032;

  @NonNull
  public final LinearLayout ll3035;

  @NonNull
  public final LinearLayout ll3036;

  @NonNull
  public final LinearLayout llCalendarSticky;

  @NonNull
  public final LinearLayout llItem4;

  public ItemHomeWidget4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View include10031, View include10032, View include3004, View include3009, View include3029,
      View include3030, View include3035, View include3036, LinearLayout ll3004, LinearLayout ll3009,
      LinearLayout ll3029, LinearLayout ll3030, LinearLayout ll3031, LinearLayout ll3032,
      LinearLayout ll3035, LinearLayout ll3036, LinearLayout llCalendarSticky, LinearLayout llItem4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include10031 = include10031;
    this.include10032 = include10032;
    this.include3004 = include3004;
    this.include3009 = include3009;
    this.include3029 = include3029;
    this.include3030 = include3030;
    this.include3035 = include3035;
    this.include3036 = include3036;
    this.ll3004 = ll3004;
    this.ll3009 = ll3009;
    this.ll3029 = ll3029;
    this.ll3030 = ll3030;
    this.ll3031 = ll3031;
    this.ll3032 = ll3032;
    this.ll3035 = ll3035;
    this.ll3036 = ll3036;
    this.llCalendarSticky = llCalendarSticky;
    this.llItem4 = llItem4;
  }

  @NonNull
  public static ItemHomeWidget4Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the two-argument overload, which inflates with no parent and attachToRoot false, so the
    // caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeWidget4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root still supplies layout params when attachToRoot is false; when it is true, the view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeWidget4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal what to inflate and which binding class to build.
    return ViewDataBinding.<ItemHomeWidget4Binding>inflateInternal(inflater, R.layout.item_home_widget_4, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHomeWidget4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeWidget4Binding>inflateInternal(inflater, R.layout.item_home_widget_4, null, false, component);
  }

  public static ItemHomeWidget4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeWidget4Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_home_widget_4; that id is passed so the
    // matching binding class is picked.
    return (ItemHomeWidget4Binding)bind(component, view, R.layout.item_home_widget_4);
  }
}
