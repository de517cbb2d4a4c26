/*
 * Gives typed access to the views of R.layout.activity_edit: a header with back, title and vip
 * views, a gallery area, a fragment container and a save button. inflate builds that tree and bind
 * wraps an existing one. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which alone call into
 * ViewDataBinding.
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
import androidx.fragment.app.FragmentContainerView;

import com.mb.whalewidget.R;

public abstract class ActivityEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSaveWidget;

  @NonNull
  public final ConstraintLayout clGallery;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are alphabetical by field name, not layout order, so the subclass must pass its
   * slots in this order.
   */
  public ActivityEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSaveWidget, ConstraintLayout clGallery, ConstraintLayout clHeader,
      FragmentContainerView fragmentContainerView, ImageView ivBack, ImageView ivVip,
      TextView tvTitle) {
    // ActivityEditBindingImpl passes 0 because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveWidget = btnSaveWidget;
    this.clGallery = clGallery;
    this.clHeader = clHeader;
    this.fragmentContainerView = fragmentContainerView;
    this.ivBack = ivBack;
    this.ivVip = ivVip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The tree from R.layout.activity_edit is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityEditBinding>inflateInternal(inflater, R.layout.activity_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the tree is returned detached and without a parent's layout params.
    return ViewDataBinding.<ActivityEditBinding>inflateInternal(inflater, R.layout.activity_edit, null, false, component);
  }

  public static ActivityEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding that ViewDataBinding.bind returns for R.layout.activity_edit is cast to this
    // type.
    return (ActivityEditBinding)bind(component, view, R.layout.activity_edit);
  }
}
