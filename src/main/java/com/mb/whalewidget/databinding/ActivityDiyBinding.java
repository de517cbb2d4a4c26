/*
 * Abstract binding for the activity_diy layout that exposes a ConstraintLayout, a LinearLayout, a
 * RoundImageView named fiv, a RecyclerView, three TextViews and a nested title binding as public
 * final fields. The static factories either bind an inflated view or inflate R.layout.activity_diy
 * through ViewDataBinding, casting the returned binding to this type. Overloads without a
 * component parameter fill in DataBindingUtil's default component and call the deprecated
 * overloads. The constructor only stores the references a subclass has already resolved.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.whalewidget.R;
import com.mb.whalewidget.customview.RoundImageView;

public abstract class ActivityDiyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDiyTheme;

  /**
   * Despite the cl prefix, this field is typed LinearLayout, so code using it gets LinearLayout's
   * API.
   */
  @NonNull
  public final LinearLayout clPuzzleTheme;

  @NonNull
  public final RoundImageView fiv;

  /**
   * Nested binding for an included layout; unlike the other activity bindings, the field is
   * spelled includeTitle.
   */
  @NonNull
  public final IncludeTitleSimpBinding includeTitle;

  /**
   * Only the widget reference is held; no adapter or layout manager is set in this file.
   */
  @NonNull
  public final RecyclerView rvPuzzle;

  @NonNull
  public final TextView tvPuzzleSub;

  @NonNull
  public final TextView tvPuzzleTitle;

  @NonNull
  public final TextView tvThemeTitle;

  /**
   * Parameters follow the field order, and the subclass supplies each one as a cast slot from its
   * binding array.
   */
  public ActivityDiyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDiyTheme, LinearLayout clPuzzleTheme, RoundImageView fiv,
      IncludeTitleSimpBinding includeTitle, RecyclerView rvPuzzle, TextView tvPuzzleSub,
      TextView tvPuzzleTitle, TextView tvThemeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDiyTheme = clDiyTheme;
    this.clPuzzleTheme = clPuzzleTheme;
    this.fiv = fiv;
    this.includeTitle = includeTitle;
    this.rvPuzzle = rvPuzzle;
    this.tvPuzzleSub = tvPuzzleSub;
    this.tvPuzzleTitle = tvPuzzleTitle;
    this.tvThemeTitle = tvThemeTitle;
  }

  public static ActivityDiyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the activity_diy layout id maps to this binding's subclass.
    return (ActivityDiyBinding)bind(component, view, R.layout.activity_diy);
  }

  @Deprecated
  @NonNull
  public static ActivityDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_diy into the optional root and builds the binding from the result.
    return (ActivityDiyBinding)inflateInternal(inflater, R.layout.activity_diy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: supplies the default component and leaves the root
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a tree the caller must attach itself.
    return (ActivityDiyBinding)inflateInternal(inflater, R.layout.activity_diy, null, false, component);
  }
}
