/*
 * Holds the label and seekbar of one settings row as typed fields. The static inflate and bind
 * methods build the concrete binding through ViewDataBinding, using either the default component
 * or one given by the caller.
 */
package com.mb.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.smart.R;

/**
 * Typed views of layout_setting_seekbar: one labelled seekbar row of the island's size panel.
 */
public abstract class LayoutSettingSeekbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final AppCompatSeekBar tvSeekBar;

  public LayoutSettingSeekbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLabel, AppCompatSeekBar tvSeekBar) {
    // _localFieldCount is the number of observed fields that the concrete subclass reserves.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
    this.tvSeekBar = tvSeekBar;
  }

  @NonNull
  public static LayoutSettingSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSettingSeekbarBinding>inflateInternal(inflater, R.layout.layout_setting_seekbar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSettingSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSettingSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is not attached, and its root layout params are not resolved against
    // a container.
    return ViewDataBinding.<LayoutSettingSeekbarBinding>inflateInternal(inflater, R.layout.layout_setting_seekbar, null, false, component);
  }

  public static LayoutSettingSeekbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSettingSeekbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from layout_setting_seekbar. The cast expects a binding of
    // that layout.
    return (LayoutSettingSeekbarBinding)bind(component, view, R.layout.layout_setting_seekbar);
  }
}
