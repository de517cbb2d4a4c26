/*
 * Declares the typed handle for the item_banner layout, exposing an ImageView and a Lottie
 * LottieAnimationView. It offers static inflate and bind entry points. Plain overloads supply
 * DataBindingUtil's default component and delegate to deprecated overloads, which pass
 * R.layout.item_banner to the library.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mb.whalewidget.R;

public abstract class ItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRoundApp;

  @NonNull
  public final LottieAnimationView lav;

  /**
   * Views arrive already cast; ItemBannerBindingImpl passes 0 as _localFieldCount.
   */
  public ItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRoundApp, LottieAnimationView lav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRoundApp = ivRoundApp;
    this.lav = lav;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false keeps it detached while root
    // supplies layout parameters.
    return ViewDataBinding.<ItemBannerBinding>inflateInternal(inflater, R.layout.item_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller must place the returned root view itself.
    return ViewDataBinding.<ItemBannerBinding>inflateInternal(inflater, R.layout.item_banner, null, false, component);
  }

  public static ItemBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an item_banner inflation.
    return (ItemBannerBinding)bind(component, view, R.layout.item_banner);
  }
}
