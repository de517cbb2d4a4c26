/*
 * Declares the RecyclerView and a FrameLayout called includeEmpty from layout_rv as public final
 * fields, with static factories to inflate or bind that layout. Each overload without a component
 * uses DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. That overload
 * calls inflateInternal or bind with R.layout.layout_rv, and the library returns the matching
 * binding subclass.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.whalewidget.R;

public abstract class LayoutRvBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout includeEmpty;

  @NonNull
  public final RecyclerView rv;

  /**
   * Takes includeEmpty before rv; callers must match this order, whatever slots the views came
   * from.
   */
  public LayoutRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout includeEmpty, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmpty = includeEmpty;
    this.rv = rv;
  }

  @NonNull
  public static LayoutRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards parent and attachToRoot with the default component; attachToRoot true adds the tree
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRvBinding>inflateInternal(inflater, R.layout.layout_rv, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false give a detached tree whose root has no parent layout
    // params.
    return ViewDataBinding.<LayoutRvBinding>inflateInternal(inflater, R.layout.layout_rv, null, false, component);
  }

  public static LayoutRvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRvBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping R.layout.layout_rv to a LayoutRvBinding subclass.
    return (LayoutRvBinding)bind(component, view, R.layout.layout_rv);
  }
}
