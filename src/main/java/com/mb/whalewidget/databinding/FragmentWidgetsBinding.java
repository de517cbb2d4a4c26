/*
 * Exposes the two included child bindings of the fragment_widgets layout, includeMyRm and
 * layoutRv, together with static bind and inflate factories. The public factories pass
 * DataBindingUtil's default component to deprecated overloads. Those overloads either bind an
 * existing root using R.layout.fragment_widgets with a cast, or inflate that layout through
 * inflateInternal.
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

/**
 * These fields hold child binding objects rather than plain views, so the views inside each
 * include are reached through them.
 */
public abstract class FragmentWidgetsBinding extends ViewDataBinding {
  @NonNull
  public final ItemMyWidgetsRecommendBinding includeMyRm;

  @NonNull
  public final LayoutPageRvBinding layoutRv;

  public FragmentWidgetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemMyWidgetsRecommendBinding includeMyRm, LayoutPageRvBinding layoutRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeMyRm = includeMyRm;
    this.layoutRv = layoutRv;
  }

  /**
   * The view must be the root of a fragment_widgets layout.
   */
  public static FragmentWidgetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWidgetsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWidgetsBinding)bind(component, view, R.layout.fragment_widgets);
  }

  @Deprecated
  @NonNull
  public static FragmentWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentWidgetsBinding>inflateInternal(inflater, R.layout.fragment_widgets, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWidgetsBinding>inflateInternal(inflater, R.layout.fragment_widgets, null, false, component);
  }
}
