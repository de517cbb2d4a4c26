/*
 * Holds typed references to the five views of dialog_red_feed_redeem: cancel, confirm and title
 * text, a close image and a container. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_red_feed_redeem. Each bind overload ends in
 * ViewDataBinding.bind with that same id, so every factory yields a binding tied to that layout.
 * The forms without a root leave the inflated view detached.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public abstract class DialogRedFeedRedeemBinding extends ViewDataBinding {
  @NonNull
  public final TextView bdpTvCancel;

  @NonNull
  public final TextView bdpTvConfirm;

  @NonNull
  public final TextView bdpTvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Views must be passed in field order. bdpTvCancel, bdpTvConfirm and bdpTvTitle are all
   * TextViews, so swapping them would compile but wire the wrong text view.
   */
  public DialogRedFeedRedeemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bdpTvCancel, TextView bdpTvConfirm, TextView bdpTvTitle, ImageView ivClose,
      LinearLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bdpTvCancel = bdpTvCancel;
    this.bdpTvConfirm = bdpTvConfirm;
    this.bdpTvTitle = bdpTvTitle;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
  }

  @NonNull
  public static DialogRedFeedRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the overload that calls
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedFeedRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedFeedRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller has to add the returned root to a
    // container.
    return ViewDataBinding.<DialogRedFeedRedeemBinding>inflateInternal(inflater, R.layout.dialog_red_feed_redeem, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogRedFeedRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedFeedRedeemBinding>inflateInternal(inflater, R.layout.dialog_red_feed_redeem, root, attachToRoot, component);
  }

  public static DialogRedFeedRedeemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedFeedRedeemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a dialog_red_feed_redeem layout.
    return (DialogRedFeedRedeemBinding)bind(component, view, R.layout.dialog_red_feed_redeem);
  }
}
