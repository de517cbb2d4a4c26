/*
 * Declares the single ImageView ivPage from layout_wallpaper_guide_page and the static factories
 * that inflate or bind that layout. The factories without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads. Those call
 * inflateInternal or bind with R.layout.layout_wallpaper_guide_page, so each factory can only
 * produce a binding for that one layout.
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

public abstract class LayoutWallpaperGuidePageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPage;

  /**
   * Stores the one view it is given; _localFieldCount goes to ViewDataBinding unchanged.
   */
  public LayoutWallpaperGuidePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPage = ivPage;
  }

  @NonNull
  public static LayoutWallpaperGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes parent and attachToRoot through, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWallpaperGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWallpaperGuidePageBinding>inflateInternal(inflater, R.layout.layout_wallpaper_guide_page, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWallpaperGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which gives a tree with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWallpaperGuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the root gets no layout params from a parent view group.
    return ViewDataBinding.<LayoutWallpaperGuidePageBinding>inflateInternal(inflater, R.layout.layout_wallpaper_guide_page, null, false, component);
  }

  public static LayoutWallpaperGuidePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWallpaperGuidePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of layout_wallpaper_guide_page, looked up by that
    // layout id.
    return (LayoutWallpaperGuidePageBinding)bind(component, view, R.layout.layout_wallpaper_guide_page);
  }
}
