/*
 * Exposes typed references to the views of the fragment_theme layout and offers static bind and
 * inflate entry points that return them. Each public, non-deprecated entry point passes
 * DataBindingUtil's default component to a deprecated overload. That overload either maps an
 * existing view through ViewDataBinding.bind with R.layout.fragment_theme, or inflates that layout
 * through inflateInternal. A concrete subclass fills the four final fields through the
 * constructor, so they are set once and never reassigned.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

/**
 * Each field is final and assigned only in the constructor, so a binding instance keeps the same
 * views and child bindings for its whole life.
 */
public abstract class FragmentThemeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final IncludeTablayoutBinding includeTab;

  @NonNull
  public final IncludeMainTitleBinding includeTitle;

  @NonNull
  public final View layout;

  public FragmentThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainer, IncludeTablayoutBinding includeTab,
      IncludeMainTitleBinding includeTitle, View layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.includeTab = includeTab;
    this.includeTitle = includeTitle;
    this.layout = layout;
  }

  /**
   * The view passed in must be the root of a fragment_theme layout, because the overload it calls
   * casts the result to this type.
   */
  public static FragmentThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThemeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentThemeBinding)bind(component, view, R.layout.fragment_theme);
  }

  @Deprecated
  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentThemeBinding>inflateInternal(inflater, R.layout.fragment_theme, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThemeBinding>inflateInternal(inflater, R.layout.fragment_theme, null, false, component);
  }
}
