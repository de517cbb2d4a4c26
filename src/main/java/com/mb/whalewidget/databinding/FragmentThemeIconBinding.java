/*
 * Holds typed references to clHeader, ivAllReplace, rvApp, tvTitle and tvUnknow from the
 * fragment_theme_icon layout, and provides static bind and inflate factories for it. The three
 * public factories pass DataBindingUtil's default component to deprecated overloads that take an
 * explicit component. Binding an existing view goes through ViewDataBinding.bind with
 * R.layout.fragment_theme_icon followed by a cast. Inflating goes through inflateInternal with the
 * same layout id.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.whalewidget.R;

public abstract class FragmentThemeIconBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivAllReplace;

  @NonNull
  public final RecyclerView rvApp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnknow;

  /**
   * Called by the concrete subclass with views already located in the inflated tree; each argument
   * is stored in its matching final field.
   */
  public FragmentThemeIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ImageView ivAllReplace, RecyclerView rvApp, TextView tvTitle,
      TextView tvUnknow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.ivAllReplace = ivAllReplace;
    this.rvApp = rvApp;
    this.tvTitle = tvTitle;
    this.tvUnknow = tvUnknow;
  }

  public static FragmentThemeIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThemeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThemeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThemeIconBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentThemeIconBinding)bind(component, view, R.layout.fragment_theme_icon);
  }

  @Deprecated
  @NonNull
  public static FragmentThemeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated root is
    // left without a parent.
    return ViewDataBinding.<FragmentThemeIconBinding>inflateInternal(inflater, R.layout.fragment_theme_icon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentThemeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false for attachToRoot means the inflated root gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentThemeIconBinding>inflateInternal(inflater, R.layout.fragment_theme_icon, null, false, component);
  }
}
