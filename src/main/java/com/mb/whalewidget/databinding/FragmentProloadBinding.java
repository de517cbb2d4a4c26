/*
 * Holds the five included home widget bindings of the fragment_proload layout and creates them by
 * inflating that layout or by binding an existing view. Each inflate overload ends in
 * inflateInternal with that layout id, and each bind overload ends in the library's bind. The
 * fields are set once, in the constructor.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public abstract class FragmentProloadBinding extends ViewDataBinding {
  /**
   * Each item field is a binding of an included layout, not a View, so its views are reached
   * through that binding.
   */
  @NonNull
  public final ItemHomeWidget1Binding item1;

  @NonNull
  public final ItemHomeWidget2Binding item2;

  @NonNull
  public final ItemHomeWidget3Binding item3;

  @NonNull
  public final ItemHomeWidget4Binding item4;

  @NonNull
  public final ItemHomeWidget5Binding item5;

  /**
   * The items arrive in order from 1 to 5, matching the positional arguments the subclass passes.
   */
  public FragmentProloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemHomeWidget1Binding item1, ItemHomeWidget2Binding item2, ItemHomeWidget3Binding item3,
      ItemHomeWidget4Binding item4, ItemHomeWidget5Binding item5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
  }

  @NonNull
  public static FragmentProloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProloadBinding>inflateInternal(inflater, R.layout.fragment_proload, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProloadBinding>inflateInternal(inflater, R.layout.fragment_proload, root, attachToRoot, component);
  }

  public static FragmentProloadBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_proload, or the cast in the
    // overload below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProloadBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProloadBinding)bind(component, view, R.layout.fragment_proload);
  }
}
