/*
 * Gives typed access to the views of R.layout.activity_diy_theme: the title bar with back, save
 * and vip icons, the theme list and a row of three text tabs. The inflate overloads create the
 * tree from that layout, and bind wraps a tree that already exists. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated forms, which call
 * ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mb.whalewidget.R;

public abstract class ActivityDiyThemeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llNav;

  @NonNull
  public final RecyclerView rvTheme;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvWidget;

  /**
   * Parameters are in alphabetical order by field name, not layout order;
   * ActivityDiyThemeBindingImpl relies on this when it picks slots.
   */
  public ActivityDiyThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack, ImageView ivSave, ImageView ivVip,
      LinearLayout llNav, RecyclerView rvTheme, TextView tvIcon, TextView tvPreview,
      TextView tvWidget) {
    // The count passed on is 0 from ActivityDiyThemeBindingImpl, since nothing in this layout is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivSave = ivSave;
    this.ivVip = ivVip;
    this.llNav = llNav;
    this.rvTheme = rvTheme;
    this.tvIcon = tvIcon;
    this.tvPreview = tvPreview;
    this.tvWidget = tvWidget;
  }

  @NonNull
  public static ActivityDiyThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiyThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the tree for R.layout.activity_diy_theme under root, attaching it
    // only if attachToRoot is true.
    return ViewDataBinding.<ActivityDiyThemeBinding>inflateInternal(inflater, R.layout.activity_diy_theme, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiyThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiyThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree is returned on its own, without layout
    // params from any parent.
    return ViewDataBinding.<ActivityDiyThemeBinding>inflateInternal(inflater, R.layout.activity_diy_theme, null, false, component);
  }

  public static ActivityDiyThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiyThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding that ViewDataBinding.bind returns for R.layout.activity_diy_theme is cast to
    // this type.
    return (ActivityDiyThemeBinding)bind(component, view, R.layout.activity_diy_theme);
  }
}
