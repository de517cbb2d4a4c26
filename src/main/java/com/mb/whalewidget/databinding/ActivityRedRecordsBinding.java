/*
 * Exposes six views of the activity_red_records layout as public final fields, and offers static
 * factories that either inflate that layout or attach to an existing view. The no-component
 * overloads pass DataBindingUtil.getDefaultComponent() to their component-taking counterparts.
 * Those counterparts call into ViewDataBinding with R.layout.activity_red_records, so every path
 * builds a binding for the same layout. Field values are fixed once by the constructor, and the
 * concrete subclass supplies the views.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.whalewidget.R;

public abstract class ActivityRedRecordsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout layoutEmpty;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTutorial;

  /**
   * Views arrive already resolved. _localFieldCount tells the base class how many observable local
   * fields the subclass tracks.
   */
  public ActivityRedRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, FrameLayout layoutEmpty, LinearLayout llTitle, RecyclerView rv,
      TextView tvTitle, TextView tvTutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.layoutEmpty = layoutEmpty;
    this.llTitle = llTitle;
    this.rv = rv;
    this.tvTitle = tvTitle;
    this.tvTutorial = tvTutorial;
  }

  @NonNull
  public static ActivityRedRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding whose root is the newly inflated view. When attachToRoot is true, that
    // view is also added to root.
    return ViewDataBinding.<ActivityRedRecordsBinding>inflateInternal(inflater, R.layout.activity_red_records, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRedRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityRedRecordsBinding>inflateInternal(inflater, R.layout.activity_red_records, null, false, component);
  }

  public static ActivityRedRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // For the cast to succeed, view must be the root of an activity_red_records hierarchy.
    return (ActivityRedRecordsBinding)bind(component, view, R.layout.activity_red_records);
  }
}
