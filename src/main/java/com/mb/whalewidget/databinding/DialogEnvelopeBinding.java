/*
 * Declares the typed view handles for the dialog_envelope layout, two ImageViews and a TextView,
 * plus static factories that create a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_envelope, and each bind overload ends in
 * ViewDataBinding.bind with that id, so the layout id decides the concrete class returned.
 * Overloads lacking a component use DataBindingUtil's default component. The constructor only
 * records the views it receives.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public abstract class DialogEnvelopeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvEnvelop;

  public DialogEnvelopeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivPreview, TextView tvEnvelop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivPreview = ivPreview;
    this.tvEnvelop = tvEnvelop;
  }

  @NonNull
  public static DialogEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload and so inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEnvelopeBinding>inflateInternal(inflater, R.layout.dialog_envelope, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with attachToRoot false returns a detached root.
    return ViewDataBinding.<DialogEnvelopeBinding>inflateInternal(inflater, R.layout.dialog_envelope, null, false, component);
  }

  public static DialogEnvelopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEnvelopeBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from dialog_envelope, because the library matches the
    // binding class to that layout id.
    return (DialogEnvelopeBinding)bind(component, view, R.layout.dialog_envelope);
  }
}
