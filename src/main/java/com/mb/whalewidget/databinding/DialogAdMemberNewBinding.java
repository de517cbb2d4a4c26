/*
 * Declares the typed view handles for the dialog_ad_member_new layout and the static factories
 * that create a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.dialog_ad_member_new, and every bind overload ends in ViewDataBinding.bind with
 * that id, which is how the matching subclass is picked. Overloads that omit the component pass
 * DataBindingUtil's default one. The constructor just stores the five views a subclass extracts
 * from its mapped array.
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

public abstract class DialogAdMemberNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bdpTvCancel;

  @NonNull
  public final ImageView bdpTvConfirm;

  @NonNull
  public final TextView bdpTvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContainer;

  public DialogAdMemberNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bdpTvCancel, ImageView bdpTvConfirm, TextView bdpTvTitle, ImageView ivClose,
      LinearLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bdpTvCancel = bdpTvCancel;
    this.bdpTvConfirm = bdpTvConfirm;
    this.bdpTvTitle = bdpTvTitle;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
  }

  @NonNull
  public static DialogAdMemberNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAdMemberNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdMemberNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAdMemberNewBinding>inflateInternal(inflater, R.layout.dialog_ad_member_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAdMemberNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false leave the new root detached, with no parent layout params
    // applied.
    return ViewDataBinding.<DialogAdMemberNewBinding>inflateInternal(inflater, R.layout.dialog_ad_member_new, null, false, component);
  }

  public static DialogAdMemberNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdMemberNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from dialog_ad_member_new, since that layout id
    // selects the binding class.
    return (DialogAdMemberNewBinding)bind(component, view, R.layout.dialog_ad_member_new);
  }
}
