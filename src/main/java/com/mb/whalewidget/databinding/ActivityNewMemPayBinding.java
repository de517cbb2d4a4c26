/*
 * Holds typed references to the views of the activity_new_mem_pay layout and offers static
 * factories that inflate that layout or bind a view already inflated from it. It follows the same
 * path as ActivityMemPayBinding: each factory reaches the base bind or inflateInternal with this
 * layout resource, the concrete subclass finds the views, and the constructor stores them in final
 * public fields. Its field set is larger. It adds clCoupon, clDowntime, the two payment rows with
 * their check images and labels, ivBg, tvMsg, tvHour, tvMin, tvSeconds and the coupon texts.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.mb.banner.BannerLayout;
import com.mb.whalewidget.R;

public abstract class ActivityNewMemPayBinding extends ViewDataBinding {
  @NonNull
  public final BannerLayout banner;

  @NonNull
  public final ConstraintLayout clCoupon;

  @NonNull
  public final ConstraintLayout clDowntime;

  /**
   * This field is typed LinearLayout even though it uses the cl prefix that clCoupon, clDowntime
   * and clTitle use for ConstraintLayout. ConstraintLayout-only calls therefore do not apply to it
   * or to clPaymentWechat.
   */
  @NonNull
  public final LinearLayout clPaymentAli;

  @NonNull
  public final LinearLayout clPaymentWechat;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FrameLayout flAbout;

  /**
   * Here flLav is a ConstraintLayout, while in ActivityMemPayBinding it is a FrameLayout. Code
   * shared between the two screens cannot treat the two fields as one type.
   */
  @NonNull
  public final ConstraintLayout flLav;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCbAlipay;

  @NonNull
  public final ImageView ivCbWechat;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LottieAnimationView lav;

  @NonNull
  public final RecyclerView rvMem;

  @NonNull
  public final RecyclerView rvMemDesc;

  @NonNull
  public final RecyclerView rvTheme;

  @NonNull
  public final RecyclerView rvThemeWidget;

  @NonNull
  public final RecyclerView rvWidgetm;

  @NonNull
  public final RecyclerView rvWidgets;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvCouponSub;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvSeconds;

  @NonNull
  public final TextView tvSubDesc;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvThemeWidget;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWidget;

  /**
   * Arguments are positional. Because many parameters share a type, such as the fifteen TextViews,
   * passing them in another order would still compile but store the wrong view in a field.
   */
  public ActivityNewMemPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerLayout banner, ConstraintLayout clCoupon, ConstraintLayout clDowntime,
      LinearLayout clPaymentAli, LinearLayout clPaymentWechat, ConstraintLayout clTitle,
      FrameLayout flAbout, ConstraintLayout flLav, ImageView ivBack, ImageView ivBg,
      ImageView ivCbAlipay, ImageView ivCbWechat, ImageView ivNotify, ImageView ivRight,
      LottieAnimationView lav, RecyclerView rvMem, RecyclerView rvMemDesc, RecyclerView rvTheme,
      RecyclerView rvThemeWidget, RecyclerView rvWidgetm, RecyclerView rvWidgets, TextView tvAlipay,
      TextView tvCouponPrice, TextView tvCouponSub, TextView tvCouponTitle, TextView tvHour,
      TextView tvMin, TextView tvMsg, TextView tvPayment, TextView tvSeconds, TextView tvSubDesc,
      TextView tvTheme, TextView tvThemeWidget, TextView tvTitle, TextView tvWechat,
      TextView tvWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clCoupon = clCoupon;
    this.clDowntime = clDowntime;
    this.clPaymentAli = clPaymentAli;
    this.clPaymentWechat = clPaymentWechat;
    this.clTitle = clTitle;
    this.flAbout = flAbout;
    this.flLav = flLav;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCbAlipay = ivCbAlipay;
    this.ivCbWechat = ivCbWechat;
    this.ivNotify = ivNotify;
    this.ivRight = ivRight;
    this.lav = lav;
    this.rvMem = rvMem;
    this.rvMemDesc = rvMemDesc;
    this.rvTheme = rvTheme;
    this.rvThemeWidget = rvThemeWidget;
    this.rvWidgetm = rvWidgetm;
    this.rvWidgets = rvWidgets;
    this.tvAlipay = tvAlipay;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponSub = tvCouponSub;
    this.tvCouponTitle = tvCouponTitle;
    this.tvHour = tvHour;
    this.tvMin = tvMin;
    this.tvMsg = tvMsg;
    this.tvPayment = tvPayment;
    this.tvSeconds = tvSeconds;
    this.tvSubDesc = tvSubDesc;
    this.tvTheme = tvTheme;
    this.tvThemeWidget = tvThemeWidget;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
    this.tvWidget = tvWidget;
  }

  /**
   * Wraps a view already inflated from activity_new_mem_pay, using the default component.
   */
  public static ActivityNewMemPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityNewMemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewMemPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, and the cast holds because this layout
    // resource resolves to this binding class.
    return (ActivityNewMemPayBinding)bind(component, view, com.mb.whalewidget.R.layout.activity_new_mem_pay);
  }

  @Deprecated
  @NonNull
  public static ActivityNewMemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityNewMemPayBinding)inflateInternal(inflater, com.mb.whalewidget.R.layout.activity_new_mem_pay, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() into the
   * hierarchy, for example through setContentView.
   */
  @NonNull
  public static ActivityNewMemPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument inflate, but the given component is passed through to
   * inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityNewMemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityNewMemPayBinding)inflateInternal(inflater, com.mb.whalewidget.R.layout.activity_new_mem_pay, null, false, component);
  }
}
