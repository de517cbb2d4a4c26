/*
 * Declares typed, non-null references to five views of the activity_red_envelope layout, plus the
 * static entry points that produce a concrete binding. A binding comes either from inflating that
 * layout or from wrapping a view that is already inflated. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it is given, so a
 * subclass must look them up before calling it.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.whalewidget.R;

public abstract class ActivityRedEnvelopeBinding extends ViewDataBinding {
  @NonNull
  public final TextView bdpTvConfirm;

  @NonNull
  public final ConstraintLayout clOriginal;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvExchange;

  public ActivityRedEnvelopeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bdpTvConfirm, ConstraintLayout clOriginal, ImageView ivBack, RecyclerView rv,
      TextView tvExchange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bdpTvConfirm = bdpTvConfirm;
    this.clOriginal = clOriginal;
    this.ivBack = ivBack;
    this.rv = rv;
    this.tvExchange = tvExchange;
  }

  @NonNull
  public static ActivityRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityRedEnvelopeBinding>inflateInternal(inflater, R.layout.activity_red_envelope, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a parent until it is
    // added to one.
    return ViewDataBinding.<ActivityRedEnvelopeBinding>inflateInternal(inflater, R.layout.activity_red_envelope, null, false, component);
  }

  public static ActivityRedEnvelopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedEnvelopeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_red_envelope hierarchy.
    return (ActivityRedEnvelopeBinding)bind(component, view, R.layout.activity_red_envelope);
  }
}
