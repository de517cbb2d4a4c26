/*
 * Gives typed access to the five views of dialog_shortcut_premiss: a bottom ConstraintLayout,
 * close and setting images, and message and title text. Factories either inflate that layout, with
 * or without a parent, or wrap an existing view. All of them end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_shortcut_premiss.
 * The forms without a component pass DataBindingUtil's default one.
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

import com.mb.whalewidget.R;

public abstract class DialogShortcutPremissBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBtm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order follows field order. tvMsg comes before tvTitle, and since both are TextViews,
   * a swap would compile but wire each field to the other view.
   */
  public DialogShortcutPremissBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBtm, ImageView ivClose, ImageView ivSetting,
      TextView tvMsg, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBtm = clBtm;
    this.ivClose = ivClose;
    this.ivSetting = ivSetting;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogShortcutPremissBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShortcutPremissBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShortcutPremissBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShortcutPremissBinding>inflateInternal(inflater, R.layout.dialog_shortcut_premiss, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogShortcutPremissBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShortcutPremissBinding>inflateInternal(inflater, R.layout.dialog_shortcut_premiss, root, attachToRoot, component);
  }

  public static DialogShortcutPremissBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShortcutPremissBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a dialog_shortcut_premiss layout.
    return (DialogShortcutPremissBinding)bind(component, view, R.layout.dialog_shortcut_premiss);
  }
}
