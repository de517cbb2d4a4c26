/*
 * Holds typed references to three views of the adapter_edititem_style layout and creates them or
 * attaches them through the data binding library. Every inflate overload ends in inflateInternal
 * with that layout id. The overloads without a component argument first fill in DataBindingUtil's
 * default component. bind wraps a view tree that already exists instead of inflating a new one.
 * The view fields are final and set once, by the constructor of the concrete subclass that these
 * calls return.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.mb.whalewidget.R;

public abstract class AdapterEdititemStyleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCb;

  @NonNull
  public final RoundedImageView ivRound;

  @NonNull
  public final FrameLayout rivItem;

  /**
   * Stores each view argument exactly as given. _localFieldCount goes straight to ViewDataBinding,
   * which sizes its tracking of observed fields by it.
   */
  public AdapterEdititemStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCb, RoundedImageView ivRound, FrameLayout rivItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCb = ivCb;
    this.ivRound = ivRound;
    this.rivItem = rivItem;
  }

  @NonNull
  public static AdapterEdititemStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one. root and attachToRoot keep
    // their LayoutInflater meaning: true adds the new view to root, and false uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterEdititemStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterEdititemStyleBinding>inflateInternal(inflater, R.layout.adapter_edititem_style, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterEdititemStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterEdititemStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated view stays unattached and its root layout
    // attributes have no container to resolve against. The caller must add it to a parent.
    return ViewDataBinding.<AdapterEdititemStyleBinding>inflateInternal(inflater, R.layout.adapter_edititem_style, null, false, component);
  }

  public static AdapterEdititemStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterEdititemStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the given hierarchy rather than inflating one. The result is cast to this type using
    // the layout id.
    return (AdapterEdititemStyleBinding)bind(component, view, R.layout.adapter_edititem_style);
  }
}
