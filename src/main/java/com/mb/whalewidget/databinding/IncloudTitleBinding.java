/*
 * Gives typed access to the views of the incloud_title layout through the Android data binding
 * library. Every static bind and inflate entry point ends in ViewDataBinding's bind or
 * inflateInternal with R.layout.incloud_title, and the object that comes back is cast to this
 * type. The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads that take one, so both routes reach the same layout lookup.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

/**
 * Holds one final reference per id-carrying view of the layout and no binding logic of its own;
 * construction is left to a subclass that supplies the views.
 */
public abstract class IncloudTitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView iconFeedback;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHeadRed;

  @NonNull
  public final ImageView ivHelpBlack;

  @NonNull
  public final ImageView ivHelpGray;

  @NonNull
  public final ImageView ivTransWidget;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvCostom;

  @NonNull
  public final TextView tvTitle;

  public IncloudTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView iconFeedback, ImageView ivBack, ImageView ivHeadRed,
      ImageView ivHelpBlack, ImageView ivHelpGray, ImageView ivTransWidget, ImageView ivVip,
      LinearLayout llTitle, TextView tvCostom, TextView tvTitle) {
    // The superclass receives the component, the root and the count of observed local fields
    // before any view reference is stored, and this class adds no state beyond the final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.iconFeedback = iconFeedback;
    this.ivBack = ivBack;
    this.ivHeadRed = ivHeadRed;
    this.ivHelpBlack = ivHelpBlack;
    this.ivHelpGray = ivHelpGray;
    this.ivTransWidget = ivTransWidget;
    this.ivVip = ivVip;
    this.llTitle = llTitle;
    this.tvCostom = tvCostom;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the process-wide default component, which is null when none was set, so the result
   * matches calling the two-argument bind with that same value.
   */
  public static IncloudTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncloudTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncloudTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for the view, and the cast narrows
    // that ViewDataBinding result to this type.
    return (IncloudTitleBinding)bind(component, view, R.layout.incloud_title);
  }

  @Deprecated
  @NonNull
  public static IncloudTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, LayoutInflater uses the root only to build
    // layout parameters and does not add the view to it.
    return (IncloudTitleBinding)inflateInternal(inflater, R.layout.incloud_title, root, attachToRoot, component);
  }

  @NonNull
  public static IncloudTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncloudTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached layout with no parent layout
    // parameters.
    return (IncloudTitleBinding)inflateInternal(inflater, R.layout.incloud_title, null, false, component);
  }
}
