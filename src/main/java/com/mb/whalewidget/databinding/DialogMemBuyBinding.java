/*
 * Exposes seven views of the dialog_mem_buy layout (two ConstraintLayouts, three ImageViews and
 * two TextViews) as final fields, with static helpers to inflate that layout or bind an existing
 * hierarchy. The overloads that take a component call ViewDataBinding with
 * R.layout.dialog_mem_buy. The ones that do not only add DataBindingUtil's default component
 * first. A caller usually inflates once, keeps the returned binding and reads views through these
 * fields instead of looking them up by id.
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

public abstract class DialogMemBuyBinding extends ViewDataBinding {
  @NonNull
  public final TextView bdpTvConfirm;

  @NonNull
  public final ConstraintLayout clPaymentAli;

  @NonNull
  public final ConstraintLayout clPaymentWechat;

  @NonNull
  public final ImageView ivCbAlipay;

  @NonNull
  public final ImageView ivCbWechat;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPayment;

  /**
   * Parameters follow alphabetical field order, bdpTvConfirm through tvPayment, and each is stored
   * unchanged.
   */
  public DialogMemBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bdpTvConfirm, ConstraintLayout clPaymentAli, ConstraintLayout clPaymentWechat,
      ImageView ivCbAlipay, ImageView ivCbWechat, ImageView ivClose, TextView tvPayment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bdpTvConfirm = bdpTvConfirm;
    this.clPaymentAli = clPaymentAli;
    this.clPaymentWechat = clPaymentWechat;
    this.ivCbAlipay = ivCbAlipay;
    this.ivCbWechat = ivCbWechat;
    this.ivClose = ivClose;
    this.tvPayment = tvPayment;
  }

  @NonNull
  public static DialogMemBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot pass through untouched.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMemBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes the layout parameters. With true, the new view is
    // also added to root.
    return ViewDataBinding.<DialogMemBuyBinding>inflateInternal(inflater, R.layout.dialog_mem_buy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMemBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMemBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The detached variant passes a null root, so the view has no parent until the caller adds
    // one.
    return ViewDataBinding.<DialogMemBuyBinding>inflateInternal(inflater, R.layout.dialog_mem_buy, null, false, component);
  }

  public static DialogMemBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMemBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that are already inflated. The cast depends on the layout id producing this
    // binding type.
    return (DialogMemBuyBinding)bind(component, view, R.layout.dialog_mem_buy);
  }
}
