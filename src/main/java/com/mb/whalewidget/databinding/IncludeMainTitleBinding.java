/*
 * Provides typed access to the views of the include_main_title layout through the data binding
 * library. Callers get an instance either by binding an existing view or by inflating the layout,
 * and every path passes R.layout.include_main_title to ViewDataBinding's bind or inflateInternal.
 * The result is cast to this type. The non-deprecated overloads only supply
 * DataBindingUtil.getDefaultComponent() and delegate, so the deprecated ones do the real work.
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
 * Holds twelve final view references: a ConstraintLayout, eight ImageViews, a LinearLayout and two
 * TextViews. Compared with the incloud_title binding it adds ivPost.
 */
public abstract class IncludeMainTitleBinding extends ViewDataBinding {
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
  public final ImageView ivPost;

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

  public IncludeMainTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView iconFeedback, ImageView ivBack, ImageView ivHeadRed,
      ImageView ivHelpBlack, ImageView ivHelpGray, ImageView ivPost, ImageView ivTransWidget,
      ImageView ivVip, LinearLayout llTitle, TextView tvCostom, TextView tvTitle) {
    // Base state is set up by the superclass before the twelve references are assigned, and the
    // fields cannot be reassigned after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.iconFeedback = iconFeedback;
    this.ivBack = ivBack;
    this.ivHeadRed = ivHeadRed;
    this.ivHelpBlack = ivHelpBlack;
    this.ivHelpGray = ivHelpGray;
    this.ivPost = ivPost;
    this.ivTransWidget = ivTransWidget;
    this.ivVip = ivVip;
    this.llTitle = llTitle;
    this.tvCostom = tvCostom;
    this.tvTitle = tvTitle;
  }

  public static IncludeMainTitleBinding bind(@NonNull View view) {
    // Supplies the default component, which is null unless one was registered, and forwards to the
    // two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the inflated layout is added to root depends on attachToRoot. When it is false, a
    // non-null root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeMainTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding the library builds for the view, and the cast turns that
    // ViewDataBinding into this type.
    return (IncludeMainTitleBinding)bind(component, view, R.layout.include_main_title);
  }

  @Deprecated
  @NonNull
  public static IncludeMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one call, so the returned object already has every view
    // field filled.
    return (IncludeMainTitleBinding)inflateInternal(inflater, R.layout.include_main_title, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMainTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMainTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attach, leaving the caller to place the root in a
    // hierarchy.
    return (IncludeMainTitleBinding)inflateInternal(inflater, R.layout.include_main_title, null, false, component);
  }
}
