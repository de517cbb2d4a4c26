/*
 * Holds typed references to the views of the fragment_home_main layout and supplies static
 * factories for it; headerTag is itself a nested ItemHeaderTagBinding, and layout is an untyped
 * View. Factories without a component argument use DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads. Those overloads call ViewDataBinding.bind or
 * inflateInternal with R.layout.fragment_home_main and cast the result. The constructor only
 * stores what it is given, in parameter order, so the subclass that maps the layout fixes which
 * view each field holds.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mb.whalewidget.R;

public abstract class FragmentHomeMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ItemHeaderTagBinding headerTag;

  @NonNull
  public final View layout;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final TabLayout widgetTablayout;
  /**
   * _localFieldCount goes straight to the base class and counts the observable members it must
   * watch.
   */
  public FragmentHomeMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinator, ItemHeaderTagBinding headerTag,
      View layout, ViewPager2 viewpager, TabLayout widgetTablayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.headerTag = headerTag;
    this.layout = layout;
    this.viewpager = viewpager;
    this.widgetTablayout = widgetTablayout;
  }

  public static FragmentHomeMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_home_main.
    return (FragmentHomeMainBinding)bind(component, view, R.layout.fragment_home_main);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentHomeMainBinding)inflateInternal(inflater, R.layout.fragment_home_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root is detached and must be added to a
    // container by the caller.
    return (FragmentHomeMainBinding)inflateInternal(inflater, R.layout.fragment_home_main, null, false, component);
  }
}
