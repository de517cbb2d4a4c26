/*
 * Gives typed access to the twenty-nine id-carrying views of the include_multi_layout layout
 * through the data binding library. The constructor takes every view as a separate argument and
 * stores it in a final field. The static bind and inflate methods pass
 * R.layout.include_multi_layout to ViewDataBinding's helpers and cast the result to this type.
 * Overloads that omit the component fill in DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated variants that take one.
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

import com.mb.whalewidget.R;

/**
 * Mixes LinearLayout, ConstraintLayout, TextView and ImageView fields, and each field's declared
 * type is the only type the view can be used as without a cast.
 */
public abstract class IncludeMultiLayoutBinding extends ViewDataBinding {
  /**
   * Declared as a LinearLayout, unlike the ConstraintLayout fields around it, so it exposes only
   * LinearLayout methods.
   */
  @NonNull
  public final LinearLayout clMultiTitle;

  @NonNull
  public final ConstraintLayout clMultiType;

  @NonNull
  public final ConstraintLayout clStyleH;

  @NonNull
  public final ConstraintLayout clStyleSmart;

  @NonNull
  public final ConstraintLayout clStyleV;

  @NonNull
  public final ConstraintLayout clTab1;

  @NonNull
  public final ConstraintLayout clTab2;

  @NonNull
  public final ConstraintLayout clTab3;

  @NonNull
  public final ConstraintLayout clType;

  /**
   * The three edTab fields are declared as TextView, so any EditText-only method needs a cast that
   * holds only if the layout really uses that view type.
   */
  @NonNull
  public final TextView edTab1;

  @NonNull
  public final TextView edTab2;

  @NonNull
  public final TextView edTab3;

  @NonNull
  public final ImageView ivEdit1;

  @NonNull
  public final ImageView ivEdit2;

  @NonNull
  public final ImageView ivEdit3;

  @NonNull
  public final ImageView ivIconAdd;

  @NonNull
  public final ImageView ivIconSub;

  @NonNull
  public final ImageView ivStyleH;

  @NonNull
  public final ImageView ivStyleSmart;

  @NonNull
  public final ImageView ivStyleV;

  /**
   * llMultiType and llMultiType2 are separate views of the same type, and each holds its own
   * reference.
   */
  @NonNull
  public final LinearLayout llMultiType;

  @NonNull
  public final LinearLayout llMultiType2;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvIconCount;

  @NonNull
  public final TextView tvMultiTitle;

  @NonNull
  public final TextView tvSelApp;

  @NonNull
  public final TextView tvStyleH;

  @NonNull
  public final TextView tvStyleSmart;

  @NonNull
  public final TextView tvStyleV;

  /**
   * The twenty-nine views arrive in the same alphabetical order as the fields. Many neighbouring
   * parameters share a type, such as the eight ConstraintLayouts and the nine ImageViews, so a
   * caller that swaps two of them still compiles but binds the wrong views.
   */
  public IncludeMultiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clMultiTitle, ConstraintLayout clMultiType, ConstraintLayout clStyleH,
      ConstraintLayout clStyleSmart, ConstraintLayout clStyleV, ConstraintLayout clTab1,
      ConstraintLayout clTab2, ConstraintLayout clTab3, ConstraintLayout clType, TextView edTab1,
      TextView edTab2, TextView edTab3, ImageView ivEdit1, ImageView ivEdit2, ImageView ivEdit3,
      ImageView ivIconAdd, ImageView ivIconSub, ImageView ivStyleH, ImageView ivStyleSmart,
      ImageView ivStyleV, LinearLayout llMultiType, LinearLayout llMultiType2, TextView tvAppName,
      TextView tvIconCount, TextView tvMultiTitle, TextView tvSelApp, TextView tvStyleH,
      TextView tvStyleSmart, TextView tvStyleV) {
    // The superclass records the component, the root and the observed local field count before any
    // view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMultiTitle = clMultiTitle;
    this.clMultiType = clMultiType;
    this.clStyleH = clStyleH;
    this.clStyleSmart = clStyleSmart;
    this.clStyleV = clStyleV;
    this.clTab1 = clTab1;
    this.clTab2 = clTab2;
    this.clTab3 = clTab3;
    this.clType = clType;
    this.edTab1 = edTab1;
    this.edTab2 = edTab2;
    this.edTab3 = edTab3;
    this.ivEdit1 = ivEdit1;
    this.ivEdit2 = ivEdit2;
    this.ivEdit3 = ivEdit3;
    this.ivIconAdd = ivIconAdd;
    this.ivIconSub = ivIconSub;
    this.ivStyleH = ivStyleH;
    this.ivStyleSmart = ivStyleSmart;
    this.ivStyleV = ivStyleV;
    this.llMultiType = llMultiType;
    this.llMultiType2 = llMultiType2;
    this.tvAppName = tvAppName;
    this.tvIconCount = tvIconCount;
    this.tvMultiTitle = tvMultiTitle;
    this.tvSelApp = tvSelApp;
    this.tvStyleH = tvStyleH;
    this.tvStyleSmart = tvStyleSmart;
    this.tvStyleV = tvStyleV;
  }

  public static IncludeMultiLayoutBinding bind(@NonNull View view) {
    // Passes the process-wide default component, which is null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeMultiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the root only supplies layout parameters and the inflated view
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeMultiLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the library build the binding for include_multi_layout, and the cast
    // returns it as this type.
    return (IncludeMultiLayoutBinding)bind(component, view, R.layout.include_multi_layout);
  }

  @Deprecated
  @NonNull
  public static IncludeMultiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates and binds, so all twenty-nine fields are set by the time this
    // returns.
    return (IncludeMultiLayoutBinding)inflateInternal(inflater, R.layout.include_multi_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMultiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the detached inflate overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMultiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a root with no parent layout parameters, which the
    // caller must add to a view group itself.
    return (IncludeMultiLayoutBinding)inflateInternal(inflater, R.layout.include_multi_layout, null, false, component);
  }
}
