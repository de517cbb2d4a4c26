/*
 * Gives typed access to the views of R.layout.activity_diy_wallpaper: a back icon, the wallpaper
 * image, and save-photo and set-wallpaper buttons, each with a vip icon. inflate creates the tree
 * from that layout and bind wraps one that already exists. The forms without a component add
 * DataBindingUtil.getDefaultComponent() and call the deprecated forms, which reach
 * ViewDataBinding.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public abstract class ActivityDiyWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnSavePhoto;

  @NonNull
  public final LinearLayout btnSetWallpaper;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVip1;

  @NonNull
  public final ImageView ivWallpaper;

  /**
   * Parameters are alphabetical by field name; the subclass supplies slots in this order rather
   * than in layout order.
   */
  public ActivityDiyWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnSavePhoto, LinearLayout btnSetWallpaper, ImageView ivBack, ImageView ivVip,
      ImageView ivVip1, ImageView ivWallpaper) {
    // ActivityDiyWallpaperBindingImpl passes 0, since no field in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSavePhoto = btnSavePhoto;
    this.btnSetWallpaper = btnSetWallpaper;
    this.ivBack = ivBack;
    this.ivVip = ivVip;
    this.ivVip1 = ivVip1;
    this.ivWallpaper = ivWallpaper;
  }

  @NonNull
  public static ActivityDiyWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiyWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new tree is attached to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityDiyWallpaperBinding>inflateInternal(inflater, R.layout.activity_diy_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiyWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiyWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the tree comes back unattached and without a parent's layout params.
    return ViewDataBinding.<ActivityDiyWallpaperBinding>inflateInternal(inflater, R.layout.activity_diy_wallpaper, null, false, component);
  }

  public static ActivityDiyWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiyWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding that ViewDataBinding.bind returns for R.layout.activity_diy_wallpaper is cast to
    // this type.
    return (ActivityDiyWallpaperBinding)bind(component, view, R.layout.activity_diy_wallpaper);
  }
}
