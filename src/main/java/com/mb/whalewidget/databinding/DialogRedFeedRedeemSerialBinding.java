/*
 * Exposes the eight views of dialog_red_feed_redeem_serial as final fields set once by the
 * constructor. These are cancel, confirm, title and photo text, close, left and right images, and
 * a container. Static factories inflate the layout through ViewDataBinding.inflateInternal or wrap
 * an existing view through ViewDataBinding.bind, in every case with
 * R.layout.dialog_red_feed_redeem_serial. The overloads without a component fill in
 * DataBindingUtil's default. When no root is given, the inflated view stays detached.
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

public abstract class DialogRedFeedRedeemSerialBinding extends ViewDataBinding {
  @NonNull
  public final TextView bdpTvCancel;

  @NonNull
  public final TextView bdpTvConfirm;

  @NonNull
  public final TextView bdpTvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvPhoto;

  /**
   * Order matters here because four TextViews and four ImageViews share types. A subclass that
   * swapped ivLeft and ivRight would still compile, but each field would point at the other image.
   */
  public DialogRedFeedRedeemSerialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bdpTvCancel, TextView bdpTvConfirm, TextView bdpTvTitle,
      ImageView ivClose, ImageView ivLeft, ImageView ivRight, LinearLayout llContainer,
      TextView tvPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bdpTvCancel = bdpTvCancel;
    this.bdpTvConfirm = bdpTvConfirm;
    this.bdpTvTitle = bdpTvTitle;
    this.ivClose = ivClose;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llContainer = llContainer;
    this.tvPhoto = tvPhoto;
  }

  @NonNull
  public static DialogRedFeedRedeemSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument overload,
    // passing root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedFeedRedeemSerialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, leaving the caller to place the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedFeedRedeemSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRedFeedRedeemSerialBinding>inflateInternal(inflater, R.layout.dialog_red_feed_redeem_serial, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogRedFeedRedeemSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedFeedRedeemSerialBinding>inflateInternal(inflater, R.layout.dialog_red_feed_redeem_serial, root, attachToRoot, component);
  }

  public static DialogRedFeedRedeemSerialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedFeedRedeemSerialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when view is the root of dialog_red_feed_redeem_serial.
    return (DialogRedFeedRedeemSerialBinding)bind(component, view, R.layout.dialog_red_feed_redeem_serial);
  }
}
