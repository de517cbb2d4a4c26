/*
 * Holds typed references to the views of the activity_mem_pay layout and offers static factories
 * that either inflate that layout or bind a view already inflated from it. Every factory ends in
 * the base ViewDataBinding helpers bind or inflateInternal with this layout resource. The concrete
 * subclass created there finds the views and passes each one into the constructor below. The short
 * overloads supply DataBindingUtil's default component and delegate to the longer ones, and
 * callers then reach views through the final public fields instead of by id.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public abstract class ActivityMemPayBinding extends ViewDataBinding {
  @NonNull
  public final BannerLayout banner;

  @NonNull
  public final ConstraintLayout clMem;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FrameLayout flAbout;

  @NonNull
  public final FrameLayout flLav;

  @NonNull
  public final ImageView ivBack;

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
  public final TextView tvPayment;

  @NonNull
  public final TextView tvSubDesc;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvThemeWidget;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWidget;

  /**
   * Stores each view it is given in its matching final field. The local field count goes to the
   * base class, which sizes its array of observed-field listeners from it.
   */
  public ActivityMemPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerLayout banner, ConstraintLayout clMem, ConstraintLayout clTitle, FrameLayout flAbout,
      FrameLayout flLav, ImageView ivBack, ImageView ivNotify, ImageView ivRight,
      LottieAnimationView lav, RecyclerView rvMem, RecyclerView rvMemDesc, RecyclerView rvTheme,
      RecyclerView rvThemeWidget, RecyclerView rvWidgetm, RecyclerView rvWidgets,
      TextView tvPayment, TextView tvSubDesc, TextView tvTheme, TextView tvThemeWidget,
      TextView tvTitle, TextView tvWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.clMem = clMem;
    this.clTitle = clTitle;
    this.flAbout = flAbout;
    this.flLav = flLav;
    this.ivBack = ivBack;
    this.ivNotify = ivNotify;
    this.ivRight = ivRight;
    this.lav = lav;
    this.rvMem = rvMem;
    this.rvMemDesc = rvMemDesc;
    this.rvTheme = rvTheme;
    this.rvThemeWidget = rvThemeWidget;
    this.rvWidgetm = rvWidgetm;
    this.rvWidgets = rvWidgets;
    this.tvPayment = tvPayment;
    this.tvSubDesc = tvSubDesc;
    this.tvTheme = tvTheme;
    this.tvThemeWidget = tvThemeWidget;
    this.tvTitle = tvTitle;
    this.tvWidget = tvWidget;
  }

  /**
   * Wraps a view that was inflated without this class, using the default component.
   */
  public static ActivityMemPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters and getRoot() returns the layout's own top view.
   */
  @NonNull
  public static ActivityMemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, and the cast relies on this layout resource
    // resolving to this binding type.
    return (ActivityMemPayBinding)bind(component, view, com.mb.whalewidget.R.layout.activity_mem_pay);
  }

  @Deprecated
  @NonNull
  public static ActivityMemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMemPayBinding)inflateInternal(inflater, com.mb.whalewidget.R.layout.activity_mem_pay, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must put getRoot() into the
   * hierarchy itself, for example through setContentView.
   */
  @NonNull
  public static ActivityMemPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMemPayBinding)inflateInternal(inflater, com.mb.whalewidget.R.layout.activity_mem_pay, null, false, component);
  }
}
