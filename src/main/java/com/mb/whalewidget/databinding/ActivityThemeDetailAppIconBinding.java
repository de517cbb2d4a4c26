/*
 * Gives typed access to the views of the activity_theme_detail_app_icon layout: a nested title
 * binding, a bottom LinearLayout, a RecyclerView and four TextViews. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with that one layout resource. The bind overloads recover the
 * binding for a view that is already inflated, so callers get the same fields either way.
 * Overloads that take no component argument substitute DataBindingUtil.getDefaultComponent().
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.whalewidget.R;

public abstract class ActivityThemeDetailAppIconBinding extends ViewDataBinding {
  /**
   * Held as a binding object rather than a View, so the title's own views are reached through it.
   */
  @NonNull
  public final IncloudTitleBinding includeTitle;

  @NonNull
  public final LinearLayout llBtm;

  @NonNull
  public final RecyclerView rvApp;

  @NonNull
  public final TextView tvInstallAppIcon;

  @NonNull
  public final TextView tvInstallJump;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvThemeInclude;

  /**
   * Only stores the references it is handed. The subclass locates the views and passes them in,
   * together with the number of observable local fields the superclass must track.
   */
  public ActivityThemeDetailAppIconBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncloudTitleBinding includeTitle, LinearLayout llBtm,
      RecyclerView rvApp, TextView tvInstallAppIcon, TextView tvInstallJump, TextView tvLoading,
      TextView tvThemeInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.llBtm = llBtm;
    this.rvApp = rvApp;
    this.tvInstallAppIcon = tvInstallAppIcon;
    this.tvInstallJump = tvInstallJump;
    this.tvLoading = tvLoading;
    this.tvThemeInclude = tvThemeInclude;
  }

  @NonNull
  public static ActivityThemeDetailAppIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and the
    // caller must attach it, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityThemeDetailAppIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThemeDetailAppIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThemeDetailAppIconBinding>inflateInternal(inflater, R.layout.activity_theme_detail_app_icon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityThemeDetailAppIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThemeDetailAppIconBinding>inflateInternal(inflater, R.layout.activity_theme_detail_app_icon, null, false, component);
  }

  /**
   * Expects a view inflated from activity_theme_detail_app_icon, because the lookup in the
   * two-argument overload is keyed on that layout id.
   */
  public static ActivityThemeDetailAppIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThemeDetailAppIconBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityThemeDetailAppIconBinding)bind(component, view, R.layout.activity_theme_detail_app_icon);
  }
}
