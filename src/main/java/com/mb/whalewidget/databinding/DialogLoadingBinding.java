/*
 * Declares the typed handles for the dialog_loading layout, the app's LoadingView and a TextView,
 * plus static factories that create a binding for it. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.dialog_loading, and the bind overloads in
 * ViewDataBinding.bind with that id, so that id picks the concrete class. Overloads without a
 * component take DataBindingUtil's default component. The constructor only keeps the two views.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;
import com.mb.whalewidget.customview.LoadingView;

public abstract class DialogLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loading;

  @NonNull
  public final TextView text;

  public DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loading, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loading = loading;
    this.text = text;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which uses no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root stays detached.
    return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, null, false, component);
  }

  public static DialogLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialog_loading, since the binding class follows
    // that layout id.
    return (DialogLoadingBinding)bind(component, view, R.layout.dialog_loading);
  }
}
