/*
 * Declares the typed handle for the include_tablayout layout, exposing its ViewPager and
 * TabLayout, with static inflate and bind entry points. Each plain overload passes
 * DataBindingUtil's default component to a deprecated overload. That overload hands the layout id
 * to the library, which builds the concrete binding that maps the views.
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

public abstract class IncludeTablayoutBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final TabLayout widgetTablayout;

  /**
   * Views arrive already cast by the subclass. _localFieldCount is the number of observed fields,
   * which IncludeTablayoutBindingImpl passes as 0.
   */
  public IncludeTablayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewpager, TabLayout widgetTablayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewpager = viewpager;
    this.widgetTablayout = widgetTablayout;
  }

  @NonNull
  public static IncludeTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view; with
    // true, the view is also added to root.
    return ViewDataBinding.<IncludeTablayoutBinding>inflateInternal(inflater, R.layout.include_tablayout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTablayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes have no parent to resolve against and
    // nothing is attached.
    return ViewDataBinding.<IncludeTablayoutBinding>inflateInternal(inflater, R.layout.include_tablayout, null, false, component);
  }

  public static IncludeTablayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTablayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an include_tablayout inflation, since the
    // library builds the binding for that layout id.
    return (IncludeTablayoutBinding)bind(component, view, R.layout.include_tablayout);
  }
}
