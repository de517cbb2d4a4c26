/*
 * Declares the typed handle for the item_header_tag layout, exposing a ConstraintLayout, two image
 * views, a RecyclerView and three text views. Static inflate and bind methods create instances.
 * Plain overloads pass DataBindingUtil's default component to deprecated overloads, which give
 * R.layout.item_header_tag to the library to build the concrete binding.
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

public abstract class ItemHeaderTagBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivHelpBlack;

  @NonNull
  public final ImageView ivLetter;

  /**
   * Only the view reference is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvWidget;

  @NonNull
  public final TextView tvXPanel;

  /**
   * Receives seven views already cast by ItemHeaderTagBindingImpl, which passes 0 as
   * _localFieldCount.
   */
  public ItemHeaderTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTop, ImageView ivHelpBlack, ImageView ivLetter, RecyclerView rvBanner,
      TextView tvVip, TextView tvWidget, TextView tvXPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.ivHelpBlack = ivHelpBlack;
    this.ivLetter = ivLetter;
    this.rvBanner = rvBanner;
    this.tvVip = tvVip;
    this.tvWidget = tvWidget;
    this.tvXPanel = tvXPanel;
  }

  @NonNull
  public static ItemHeaderTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<ItemHeaderTagBinding>inflateInternal(inflater, R.layout.item_header_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeaderTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the returned root is detached.
    return ViewDataBinding.<ItemHeaderTagBinding>inflateInternal(inflater, R.layout.item_header_tag, null, false, component);
  }

  public static ItemHeaderTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an item_header_tag inflation.
    return (ItemHeaderTagBinding)bind(component, view, R.layout.item_header_tag);
  }
}
