/*
 * Exposes the three ImageView fields of the fragment_theme_wallpaper layout and the static bind
 * and inflate factories that produce them. The non-deprecated factories supply DataBindingUtil's
 * default component and delegate to deprecated overloads. Those overloads either bind an existing
 * root with R.layout.fragment_theme_wallpaper and cast the result, or inflate that layout through
 * inflateInternal.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public abstract class FragmentThemeWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSaveWallpaper;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ImageView ivThemeWallpaper;

  /**
   * The three image views are stored once here and never reassigned, so callers can hold them for
   * the binding's lifetime.
   */
  public FragmentThemeWallpaperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSaveWallpaper, ImageView ivSuccess,
      ImageView ivThemeWallpaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSaveWallpaper = ivSaveWallpaper;
    this.ivSuccess = ivSuccess;
    this.ivThemeWallpaper = ivThemeWallpaper;
  }

  /**
   * The view must be the root of a fragment_theme_wallpaper layout for the cast in the delegated
   * overload to succeed.
   */
  public static FragmentThemeWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThemeWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentThemeWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThemeWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentThemeWallpaperBinding)bind(component, view, R.layout.fragment_theme_wallpaper);
  }

  @Deprecated
  @NonNull
  public static FragmentThemeWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentThemeWallpaperBinding>inflateInternal(inflater, R.layout.fragment_theme_wallpaper, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentThemeWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root gets no layout parameters
    // supplied by a parent.
    return ViewDataBinding.<FragmentThemeWallpaperBinding>inflateInternal(inflater, R.layout.fragment_theme_wallpaper, null, false, component);
  }
}
