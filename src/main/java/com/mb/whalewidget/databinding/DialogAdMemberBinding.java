/*
 * Declares the typed view handles for the dialog_ad_member layout and the static entry points that
 * create a binding for it. Each inflate overload funnels into ViewDataBinding.inflateInternal with
 * R.layout.dialog_ad_member, and each bind overload into ViewDataBinding.bind with the same id, so
 * that layout id decides which concrete subclass comes back. Overloads without a component
 * argument fill in DataBindingUtil's default component. The constructor only stores the six views
 * it is handed, which a subclass pulls out of the mapped view array.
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

public abstract class DialogAdMemberBinding extends ViewDataBinding {
  @NonNull
  public final TextView bdpTvCancel;

  /**
   * Holds a LinearLayout, not a TextView, so callers get a container here and cannot call setText
   * on it.
   */
  @NonNull
  public final LinearLayout bdpTvConfirm;

  @NonNull
  public final TextView bdpTvTitle;

  @NonNull
  public final ImageView ivAdMem;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContainer;

  public DialogAdMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bdpTvCancel, LinearLayout bdpTvConfirm, TextView bdpTvTitle, ImageView ivAdMem,
      ImageView ivClose, LinearLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bdpTvCancel = bdpTvCancel;
    this.bdpTvConfirm = bdpTvConfirm;
    this.bdpTvTitle = bdpTvTitle;
    this.ivAdMem = ivAdMem;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
  }

  @NonNull
  public static DialogAdMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAdMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAdMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAdMemberBinding>inflateInternal(inflater, R.layout.dialog_ad_member, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogAdMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root has no parent and the root
    // element's layout params are not applied by a parent.
    return ViewDataBinding.<DialogAdMemberBinding>inflateInternal(inflater, R.layout.dialog_ad_member, null, false, component);
  }

  public static DialogAdMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from dialog_ad_member, because the library
    // chooses the binding class by that layout id.
    return (DialogAdMemberBinding)bind(component, view, R.layout.dialog_ad_member);
  }
}
