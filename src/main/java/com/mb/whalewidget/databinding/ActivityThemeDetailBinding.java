/*
 * Gives typed access to the views of the activity_theme_detail layout: nineteen views plus a
 * nested simple title binding. The views include two RecyclerViews, a RadioGroup with two
 * RadioButtons, four ConstraintLayout sections and a StrokeTextView. The constructor only stores
 * the references it is handed, and a subclass supplies them after locating the views. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout resource, and bind
 * recovers the binding of a view that is already inflated. Overloads without a component argument
 * substitute DataBindingUtil.getDefaultComponent().
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.whalewidget.R;
import com.mb.whalewidget.customview.StrokeTextView;

public abstract class ActivityThemeDetailBinding extends ViewDataBinding {
  /**
   * Typed as a LinearLayout, so click listeners and state are set on the container itself.
   */
  @NonNull
  public final LinearLayout btnUseTheme;

  @NonNull
  public final ConstraintLayout clInstallIcon;

  @NonNull
  public final ConstraintLayout clRes;

  @NonNull
  public final ConstraintLayout clSavePhoto;

  @NonNull
  public final ConstraintLayout clThemeFrom;

  @NonNull
  public final FrameLayout flBtm;

  /**
   * A nested binding, not a View; the title's own views are reached through it.
   */
  @NonNull
  public final IncludeTitleSimpBinding includeTitle;

  @NonNull
  public final ImageView ivLine;

  /**
   * Typed as a LinearLayout, distinct from flBtm, which is a FrameLayout.
   */
  @NonNull
  public final LinearLayout llBtm;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbInstallIcon;

  @NonNull
  public final RadioButton rbSavePhoto;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvApp;

  @NonNull
  public final TextView tvInstallAppIcon;

  @NonNull
  public final StrokeTextView tvSave;

  @NonNull
  public final TextView tvSavePhoto;

  @NonNull
  public final TextView tvThemeCopyright;

  @NonNull
  public final TextView tvThemeFrom;

  @NonNull
  public final TextView tvThemeInclude;

  /**
   * Parameters follow the alphabetical order of the fields, not layout order. Five parameters are
   * TextViews and four are ConstraintLayouts, so swapping two of the same type still compiles but
   * stores the wrong view.
   */
  public ActivityThemeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnUseTheme, ConstraintLayout clInstallIcon, ConstraintLayout clRes,
      ConstraintLayout clSavePhoto, ConstraintLayout clThemeFrom, FrameLayout flBtm,
      IncludeTitleSimpBinding includeTitle, ImageView ivLine, LinearLayout llBtm,
      RadioGroup radioGroup, RadioButton rbInstallIcon, RadioButton rbSavePhoto, RecyclerView rv,
      RecyclerView rvApp, TextView tvInstallAppIcon, StrokeTextView tvSave, TextView tvSavePhoto,
      TextView tvThemeCopyright, TextView tvThemeFrom, TextView tvThemeInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUseTheme = btnUseTheme;
    this.clInstallIcon = clInstallIcon;
    this.clRes = clRes;
    this.clSavePhoto = clSavePhoto;
    this.clThemeFrom = clThemeFrom;
    this.flBtm = flBtm;
    this.includeTitle = includeTitle;
    this.ivLine = ivLine;
    this.llBtm = llBtm;
    this.radioGroup = radioGroup;
    this.rbInstallIcon = rbInstallIcon;
    this.rbSavePhoto = rbSavePhoto;
    this.rv = rv;
    this.rvApp = rvApp;
    this.tvInstallAppIcon = tvInstallAppIcon;
    this.tvSave = tvSave;
    this.tvSavePhoto = tvSavePhoto;
    this.tvThemeCopyright = tvThemeCopyright;
    this.tvThemeFrom = tvThemeFrom;
    this.tvThemeInclude = tvThemeInclude;
  }

  @NonNull
  public static ActivityThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is the only link between this class and activity_theme_detail.
    return ViewDataBinding.<ActivityThemeDetailBinding>inflateInternal(inflater, R.layout.activity_theme_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThemeDetailBinding>inflateInternal(inflater, R.layout.activity_theme_detail, null, false, component);
  }

  /**
   * Uses the default component, and the lookup is keyed on the activity_theme_detail layout id.
   */
  public static ActivityThemeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThemeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityThemeDetailBinding)bind(component, view, R.layout.activity_theme_detail);
  }
}
