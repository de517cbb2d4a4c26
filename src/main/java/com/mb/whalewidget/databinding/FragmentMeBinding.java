/*
 * Declares the typed view fields for the fragment_me layout and the static factories that produce
 * them. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_me, and the overloads without a component take
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the views through the
 * constructor, which stores each one once in a final field.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mb.whalewidget.R;

public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final IncludeMainTitleBinding incloudTitle;

  @NonNull
  public final IncludeTitleSimpBinding includeTitle;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbExtraSmall;

  @NonNull
  public final RadioButton rbLarge;

  @NonNull
  public final RadioButton rbMedium;

  @NonNull
  public final RadioButton rbSmall;

  @NonNull
  public final RadioButton rbSuperLarge;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final ViewPager viewpager;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed slots; the subclass passes
   * 2, one per included binding.
   */
  public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeMainTitleBinding incloudTitle, IncludeTitleSimpBinding includeTitle,
      RadioGroup radioGroup, RadioButton rbExtraSmall, RadioButton rbLarge, RadioButton rbMedium,
      RadioButton rbSmall, RadioButton rbSuperLarge, TextView tvManage, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incloudTitle = incloudTitle;
    this.includeTitle = includeTitle;
    this.radioGroup = radioGroup;
    this.rbExtraSmall = rbExtraSmall;
    this.rbLarge = rbLarge;
    this.rbMedium = rbMedium;
    this.rbSmall = rbSmall;
    this.rbSuperLarge = rbSuperLarge;
    this.tvManage = tvManage;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a fragment_me layout.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
