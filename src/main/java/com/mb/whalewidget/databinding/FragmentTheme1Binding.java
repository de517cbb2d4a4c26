/*
 * Declares the binding type for the fragment_theme1 layout, holding the bindings of its two
 * included layouts (a tab layout and a title). Static factories create it either from an existing
 * view or by inflating the layout. The overloads without a component argument pass the default
 * binding component to the deprecated overloads. Those overloads call the base class's bind or
 * inflateInternal with R.layout.fragment_theme1 and cast the result to this type.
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

public abstract class FragmentTheme1Binding extends ViewDataBinding {
  @NonNull
  public final IncludeTablayoutBinding includeTab;

  @NonNull
  public final IncloudTitleBinding includeTitle;

  /**
   * Called by the concrete subclass with the included bindings it has already found;
   * _localFieldCount is handed to the base class unchanged.
   */
  public FragmentTheme1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTablayoutBinding includeTab, IncloudTitleBinding includeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTab = includeTab;
    this.includeTitle = includeTitle;
  }

  public static FragmentTheme1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTheme1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; with false, root only supplies
    // layout parameters, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTheme1Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTheme1Binding)bind(component, view, R.layout.fragment_theme1);
  }

  @Deprecated
  @NonNull
  public static FragmentTheme1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTheme1Binding)inflateInternal(inflater, R.layout.fragment_theme1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTheme1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTheme1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is attached to
    // nothing and the caller must add it to a hierarchy.
    return (FragmentTheme1Binding)inflateInternal(inflater, R.layout.fragment_theme1, null, false, component);
  }
}
