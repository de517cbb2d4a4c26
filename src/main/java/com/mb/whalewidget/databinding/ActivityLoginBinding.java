/*
 * Abstract binding for the activity_login layout holding five views: ivAgree, llLoginQq,
 * llLoginWx, tvAgree and tvSkip. The inflate overloads inflate R.layout.activity_login through
 * ViewDataBinding.inflateInternal, and bind wraps a root that is already inflated. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The concrete subclass fills the
 * fields by passing views to the constructor in its declared order.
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

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final LinearLayout llLoginQq;

  @NonNull
  public final LinearLayout llLoginWx;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvSkip;

  /**
   * Parameters are positional, so the subclass must pass views in exactly this order. Swapping two
   * views of the same type, such as llLoginQq and llLoginWx, would still compile and run but would
   * exchange the fields.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAgree, LinearLayout llLoginQq, LinearLayout llLoginWx, TextView tvAgree,
      TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAgree = ivAgree;
    this.llLoginQq = llLoginQq;
    this.llLoginWx = llLoginWx;
    this.tvAgree = tvAgree;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true, the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and attachToRoot false leave the root detached for the caller to attach.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the activity_login layout id, so view should be that layout's root.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
