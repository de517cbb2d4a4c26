/*
 * Declares the eight views of layout_home_guide_page1 as public final fields and offers static
 * factories that inflate that layout or wrap a view already inflated from it. The inflate
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overload of the same shape. That overload calls inflateInternal with
 * R.layout.layout_home_guide_page1, and the library picks the concrete binding class for that id.
 * The constructor only stores the views it is handed, so the subclass decides which view goes into
 * which field.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public abstract class LayoutHomeGuidePage1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPage;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final TextView tvSkip;

  /**
   * Views arrive in alphabetical field order, and _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public LayoutHomeGuidePage1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPage, ImageView ivIcon, ImageView ivNext, ImageView ivPre, TextView tvItem1,
      TextView tvItem2, TextView tvPage, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPage = clPage;
    this.ivIcon = ivIcon;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvPage = tvPage;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static LayoutHomeGuidePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Parent and attachToRoot pass through, so with attachToRoot true the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeGuidePage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only the component varies between callers; the layout id is fixed, so this factory cannot
    // inflate any other layout.
    return ViewDataBinding.<LayoutHomeGuidePage1Binding>inflateInternal(inflater, R.layout.layout_home_guide_page1, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeGuidePage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the result is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeGuidePage1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the tree detached, and no parent layout params
    // are applied to its root.
    return ViewDataBinding.<LayoutHomeGuidePage1Binding>inflateInternal(inflater, R.layout.layout_home_guide_page1, null, false, component);
  }

  public static LayoutHomeGuidePage1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeGuidePage1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of layout_home_guide_page1, which the library looks up
    // by that layout id.
    return (LayoutHomeGuidePage1Binding)bind(component, view, R.layout.layout_home_guide_page1);
  }
}
