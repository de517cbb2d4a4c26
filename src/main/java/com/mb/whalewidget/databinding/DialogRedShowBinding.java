/*
 * Binds the dialog_red_show layout, which exposes two views to code: a close image and the main
 * image. The abstract type keeps them as final fields, and static factories inflate or bind that
 * layout through ViewDataBinding. The short inflate and bind forms add DataBindingUtil's default
 * component and forward to the deprecated overloads, which do the work.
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

import com.mb.whalewidget.R;

public abstract class DialogRedShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRedShow;

  /**
   * ivClose comes before ivRedShow. Both are ImageViews, so only their position tells them apart.
   */
  public DialogRedShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivRedShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivRedShow = ivRedShow;
  }

  @NonNull
  public static DialogRedShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the caller attaches
    // the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRedShowBinding>inflateInternal(inflater, R.layout.dialog_red_show, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogRedShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedShowBinding>inflateInternal(inflater, R.layout.dialog_red_show, root, attachToRoot, component);
  }

  public static DialogRedShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless view is the root of dialog_red_show.
    return (DialogRedShowBinding)bind(component, view, R.layout.dialog_red_show);
  }
}
