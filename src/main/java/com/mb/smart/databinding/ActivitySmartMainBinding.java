/*
 * Holds one public final reference per view with an id in the activity_smart_main layout, plus the
 * included title binding. It also offers static factories that either inflate that layout or bind
 * a view already inflated from it. The constructor only stores the references a subclass passes in
 * after mapping the view tree, so each field is set once and never reassigned. Every inflate and
 * bind overload ends in inflateInternal or the library bind with R.layout.activity_smart_main and
 * casts the result to this type. ActivitySmartMainBindingImpl in this package is a subclass that
 * fills these fields from a 38-slot array.
 */
package com.mb.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.smart.R;

public abstract class ActivitySmartMainBinding extends ViewDataBinding {
  @NonNull
  public final com.mb.banner.grid.GridViewPager banner;

  @NonNull
  public final LinearLayout btnComplete;

  @NonNull
  public final ConstraintLayout clDress;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flFloat;

  @NonNull
  public final com.mb.banner.grid.GridViewPager gpPreview;

  @NonNull
  public final View includeSize;

  @NonNull
  public final LayoutTitleBinding includeTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDisplay;

  @NonNull
  public final ImageView ivNextPage;

  @NonNull
  public final ImageView ivPreFloat;

  @NonNull
  public final ImageView ivPreviousPage;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final RecyclerView rvDress;

  @NonNull
  public final ImageView switcher;

  @NonNull
  public final TextView tvCloseSmart;

  @NonNull
  public final TextView tvDressTitle;

  @NonNull
  public final TextView tvFloatingAction;

  @NonNull
  public final TextView tvFloatingStability;

  @NonNull
  public final TextView tvHideMore;

  @NonNull
  public final TextView tvMySkill;

  @NonNull
  public final TextView tvOpenSmart;

  @NonNull
  public final TextView tvOpenSmart1;

  @NonNull
  public final TextView tvPermissionSetting;

  @NonNull
  public final TextView tvPreviewTitle;

  @NonNull
  public final TextView tvPreviewTitle1;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvShadow;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvSizeSetting;

  @NonNull
  public final TextView tvStartFloat;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTutorial;

  /**
   * Views arrive in alphabetical field order. Many share ImageView or TextView, so a subclass that
   * swaps two arguments still compiles but points fields at the wrong views. _localFieldCount is
   * the number of observed fields the subclass tracks, and ActivitySmartMainBindingImpl passes 1.
   */
  public ActivitySmartMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.mb.banner.grid.GridViewPager banner, LinearLayout btnComplete,
      ConstraintLayout clDress, ConstraintLayout clPreview, ConstraintLayout clTitle,
      FrameLayout flContainer, FrameLayout flFloat, com.mb.banner.grid.GridViewPager gpPreview,
      View includeSize, LayoutTitleBinding includeTitle, ImageView ivBack, ImageView ivDisplay,
      ImageView ivNextPage, ImageView ivPreFloat, ImageView ivPreviousPage, ImageView ivVip,
      LinearLayout llSetting, RecyclerView rvDress, ImageView switcher, TextView tvCloseSmart,
      TextView tvDressTitle, TextView tvFloatingAction, TextView tvFloatingStability,
      TextView tvHideMore, TextView tvMySkill, TextView tvOpenSmart, TextView tvOpenSmart1,
      TextView tvPermissionSetting, TextView tvPreviewTitle, TextView tvPreviewTitle1,
      TextView tvRight, TextView tvShadow, TextView tvShowMore, TextView tvSizeSetting,
      TextView tvStartFloat, TextView tvTitle, TextView tvTutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnComplete = btnComplete;
    this.clDress = clDress;
    this.clPreview = clPreview;
    this.clTitle = clTitle;
    this.flContainer = flContainer;
    this.flFloat = flFloat;
    this.gpPreview = gpPreview;
    this.includeSize = includeSize;
    this.includeTitle = includeTitle;
    this.ivBack = ivBack;
    this.ivDisplay = ivDisplay;
    this.ivNextPage = ivNextPage;
    this.ivPreFloat = ivPreFloat;
    this.ivPreviousPage = ivPreviousPage;
    this.ivVip = ivVip;
    this.llSetting = llSetting;
    this.rvDress = rvDress;
    this.switcher = switcher;
    this.tvCloseSmart = tvCloseSmart;
    this.tvDressTitle = tvDressTitle;
    this.tvFloatingAction = tvFloatingAction;
    this.tvFloatingStability = tvFloatingStability;
    this.tvHideMore = tvHideMore;
    this.tvMySkill = tvMySkill;
    this.tvOpenSmart = tvOpenSmart;
    this.tvOpenSmart1 = tvOpenSmart1;
    this.tvPermissionSetting = tvPermissionSetting;
    this.tvPreviewTitle = tvPreviewTitle;
    this.tvPreviewTitle1 = tvPreviewTitle1;
    this.tvRight = tvRight;
    this.tvShadow = tvShadow;
    this.tvShowMore = tvShowMore;
    this.tvSizeSetting = tvSizeSetting;
    this.tvStartFloat = tvStartFloat;
    this.tvTitle = tvTitle;
    this.tvTutorial = tvTutorial;
  }

  @NonNull
  public static ActivitySmartMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component. root supplies layout params and, when
    // attachToRoot is true, becomes the parent of the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates activity_smart_main through DataBindingUtil and returns the binding
    // the library built for it, cast here to this type.
    return (ActivitySmartMainBinding)inflateInternal(inflater, R.layout.activity_smart_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySmartMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the view gets no parent layout params and the caller
    // must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmartMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivitySmartMainBinding)inflateInternal(inflater, R.layout.activity_smart_main, null, false, bindingComponent);
  }

  /**
   * view must be the root of a layout already inflated from activity_smart_main.
   */
  public static ActivitySmartMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartMainBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the library which binding to build for the view; the result is then cast
    // as on the inflate path.
    return (ActivitySmartMainBinding)bind(bindingComponent, view, R.layout.activity_smart_main);
  }
}
