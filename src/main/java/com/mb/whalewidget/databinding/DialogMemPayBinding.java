/*
 * Gives typed access to four views of the dialog_mem_pay layout: a LinearLayout, an ImageView and
 * two TextViews. It also offers the static calls that inflate that layout or bind an existing
 * hierarchy. The inflate overloads end in ViewDataBinding.inflateInternal, and bind goes through
 * ViewDataBinding's static bind. Overloads without a component argument substitute
 * DataBindingUtil's default component before delegating.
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

public abstract class DialogMemPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOpen;

  /**
   * Each view argument is stored as given, in alphabetical field order.
   */
  public DialogMemPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LinearLayout llContainer, TextView tvCancel, TextView tvOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.tvCancel = tvCancel;
    this.tvOpen = tvOpen;
  }

  @NonNull
  public static DialogMemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or only measured against root's
    // layout parameters.
    return ViewDataBinding.<DialogMemPayBinding>inflateInternal(inflater, R.layout.dialog_mem_pay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMemPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMemPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null root and false mean the returned view is detached and its layout parameters are not
    // resolved.
    return ViewDataBinding.<DialogMemPayBinding>inflateInternal(inflater, R.layout.dialog_mem_pay, null, false, component);
  }

  public static DialogMemPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMemPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing hierarchy. The cast relies on dialog_mem_pay producing a
    // DialogMemPayBinding.
    return (DialogMemPayBinding)bind(component, view, R.layout.dialog_mem_pay);
  }
}
