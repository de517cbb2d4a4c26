/*
 * Holds typed references to the nine views of the dialog_red_feed layout: confirm and title text,
 * a close image, two icons, a container, and feed count, price and redeem count text. Static
 * factories either inflate that layout or wrap a view that is already inflated. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.dialog_red_feed, and both bind
 * overloads end in ViewDataBinding.bind with that id. The layout id is therefore the only link
 * between this type and its concrete subclass.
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

public abstract class DialogRedFeedBinding extends ViewDataBinding {
  @NonNull
  public final TextView bdpTvConfirm;

  @NonNull
  public final TextView bdpTvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvFeedCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRedeemCount;

  /**
   * Views after _localFieldCount must arrive in the order the fields are declared. Six of them
   * share the TextView or ImageView type, so a swapped argument would still compile but would
   * point the field at the wrong view.
   */
  public DialogRedFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bdpTvConfirm, TextView bdpTvTitle, ImageView ivClose, ImageView ivIcon1,
      ImageView ivIcon2, LinearLayout llContainer, TextView tvFeedCount, TextView tvPrice,
      TextView tvRedeemCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bdpTvConfirm = bdpTvConfirm;
    this.bdpTvTitle = bdpTvTitle;
    this.ivClose = ivClose;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.llContainer = llContainer;
    this.tvFeedCount = tvFeedCount;
    this.tvPrice = tvPrice;
    this.tvRedeemCount = tvRedeemCount;
  }

  @NonNull
  public static DialogRedFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default binding component from DataBindingUtil and forwards to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so no container layout params are applied
    // and the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRedFeedBinding>inflateInternal(inflater, R.layout.dialog_red_feed, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogRedFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedFeedBinding>inflateInternal(inflater, R.layout.dialog_red_feed, root, attachToRoot, component);
  }

  public static DialogRedFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if view is the root of a dialog_red_feed layout.
    return (DialogRedFeedBinding)bind(component, view, R.layout.dialog_red_feed);
  }
}
