/*
 * Gives typed access to the fragment_home layout's four bound members and to the static calls that
 * inflate or bind that layout. Two of the members, headerTag and incloudTitle, are themselves
 * binding objects for sub-layouts, so their views are reached through their own fields. The other
 * two are a TabLayout and a ViewPager. Each inflate overload ends in inflateInternal with
 * R.layout.fragment_home, and the overloads without a component add DataBindingUtil's default
 * component first.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mb.whalewidget.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * A nested ItemHeaderTagBinding, not a View; its views are read through its own fields.
   */
  @NonNull
  public final ItemHeaderTagBinding headerTag;

  @NonNull
  public final IncloudTitleBinding incloudTitle;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameters are in alphabetical order. The two nested bindings arrive already built and are
   * stored unchanged.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemHeaderTagBinding headerTag, IncloudTitleBinding incloudTitle, TabLayout tab,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTag = headerTag;
    this.incloudTitle = incloudTitle;
    this.tab = tab;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the result is detached until the caller adds it.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing fragment_home hierarchy. The cast relies on that layout id producing this
    // type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
