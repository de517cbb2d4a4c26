/*
 * Declares the typed handle for the include_title_simp layout: a title bar root ConstraintLayout
 * with three image views and two text views. Static inflate and bind methods create instances. The
 * non-deprecated ones forward DataBindingUtil's default component to the deprecated ones, which
 * pass R.layout.include_title_simp to the library.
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

import com.mb.whalewidget.R;

public abstract class IncludeTitleSimpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelpBlack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvCostom;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives six views already cast by the concrete binding; clTitle is the layout's root view
   * itself.
   */
  public IncludeTitleSimpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack, ImageView ivHelpBlack, ImageView ivRight,
      TextView tvCostom, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivHelpBlack = ivHelpBlack;
    this.ivRight = ivRight;
    this.tvCostom = tvCostom;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static IncludeTitleSimpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component so callers need not pass one; the result is the same as calling the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTitleSimpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<IncludeTitleSimpBinding>inflateInternal(inflater, R.layout.include_title_simp, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTitleSimpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is detached and parent-dependent layout_ attributes
    // are not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTitleSimpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach mean the caller must add the returned root to a container.
    return ViewDataBinding.<IncludeTitleSimpBinding>inflateInternal(inflater, R.layout.include_title_simp, null, false, component);
  }

  public static IncludeTitleSimpBinding bind(@NonNull View view) {
    // Wraps a view already inflated from include_title_simp, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTitleSimpBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build; the cast assumes view came from
    // include_title_simp.
    return (IncludeTitleSimpBinding)bind(component, view, R.layout.include_title_simp);
  }
}
