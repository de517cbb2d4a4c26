/*
 * Exposes the seven id-bearing views of the dialog_login layout as public final fields and offers
 * the static entry points that inflate or bind that layout. The four-argument inflate, the
 * two-argument inflate and the two-argument bind do the real work through ViewDataBinding. The
 * other overloads only add DataBindingUtil's default component. Callers choose between inflating
 * under a parent ViewGroup, inflating detached, or binding a hierarchy that already exists; in
 * every case the returned subclass fills the fields in its constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public abstract class DialogLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMobi;

  @NonNull
  public final ConstraintLayout clQq;

  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView tvAgree;

  /**
   * The view parameters come in alphabetical order of field name, not in layout order, and each is
   * assigned to the field of the same name.
   */
  public DialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMobi, ConstraintLayout clQq, ConstraintLayout clWechat, ImageView ivAgree,
      ImageView ivClose, LinearLayout llLogin, TextView tvAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMobi = clMobi;
    this.clQq = clQq;
    this.clWechat = clWechat;
    this.ivAgree = ivAgree;
    this.ivClose = ivClose;
    this.llLogin = llLogin;
    this.tvAgree = tvAgree;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component; all inflation goes through the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view becomes a child of root. When it is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, R.layout.dialog_login, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the result detached, so its root layout attributes are
    // resolved against no container.
    return ViewDataBinding.<DialogLoginBinding>inflateInternal(inflater, R.layout.dialog_login, null, false, component);
  }

  public static DialogLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Nothing is inflated here. The cast relies on the dialog_login id producing a
    // DialogLoginBinding.
    return (DialogLoginBinding)bind(component, view, R.layout.dialog_login);
  }
}
