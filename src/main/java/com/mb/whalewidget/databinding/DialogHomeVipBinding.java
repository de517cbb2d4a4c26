/*
 * Declares the typed view handles for the dialog_home_vip layout, a FrameLayout container and
 * three ImageViews, with static factories that create a binding for it. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with R.layout.dialog_home_vip, and every bind overload
 * reaches ViewDataBinding.bind with that id, which selects the concrete subclass. Overloads
 * without a component fall back to DataBindingUtil's default. The constructor stores the four
 * views it is given.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public abstract class DialogHomeVipBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMem;

  @NonNull
  public final ImageView ivPreview;

  public DialogHomeVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView ivClose, ImageView ivMem, ImageView ivPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.ivMem = ivMem;
    this.ivPreview = ivPreview;
  }

  @NonNull
  public static DialogHomeVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through the two-argument overload, so the view is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHomeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHomeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeVipBinding>inflateInternal(inflater, R.layout.dialog_home_vip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogHomeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false give a detached root with no parent layout params
    // applied.
    return ViewDataBinding.<DialogHomeVipBinding>inflateInternal(inflater, R.layout.dialog_home_vip, null, false, component);
  }

  public static DialogHomeVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHomeVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from dialog_home_vip, since the binding class is chosen by
    // that layout id.
    return (DialogHomeVipBinding)bind(component, view, R.layout.dialog_home_vip);
  }
}
