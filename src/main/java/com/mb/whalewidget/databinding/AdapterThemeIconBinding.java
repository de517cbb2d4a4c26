/*
 * Exposes the four views of the adapter_theme_icon layout (two RoundImageViews and two TextViews)
 * as final fields. It also offers static ways to get an instance: bind attaches to an already
 * inflated view, and the inflate overloads create the view tree from the layout. Every overload
 * without a component argument fills in DataBindingUtil's default component and then delegates to
 * a deprecated overload that takes it explicitly. The concrete subclass supplies the views already
 * cast from its mapped bindings array.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;
import com.mb.whalewidget.customview.RoundImageView;

public abstract class AdapterThemeIconBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivAppIcon;

  @NonNull
  public final RoundImageView ivPreIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppReplace;

  /**
   * _localFieldCount is the number of observed local fields, and _root is the top-level view of
   * the layout. The view arguments are stored as they are given.
   */
  public AdapterThemeIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivAppIcon, RoundImageView ivPreIcon, TextView tvAppName,
      TextView tvAppReplace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppIcon = ivAppIcon;
    this.ivPreIcon = ivPreIcon;
    this.tvAppName = tvAppName;
    this.tvAppReplace = tvAppReplace;
  }

  /**
   * Works on a view that was inflated from adapter_theme_icon. The default component may be null
   * if none was set.
   */
  public static AdapterThemeIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterThemeIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the adapter_theme_icon layout id, which is why the cast to this
    // type holds.
    return (AdapterThemeIconBinding)bind(component, view, R.layout.adapter_theme_icon);
  }

  @NonNull
  public static AdapterThemeIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterThemeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. Whether the new view is added to root is still decided
    // by attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterThemeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_theme_icon into root, adding it to root only when attachToRoot is true, and
    // returns the binding created for it.
    return (AdapterThemeIconBinding)inflateInternal(inflater, R.layout.adapter_theme_icon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterThemeIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new view is detached and gets no layout
    // params from a parent.
    return (AdapterThemeIconBinding)inflateInternal(inflater, R.layout.adapter_theme_icon, null, false, component);
  }
}
