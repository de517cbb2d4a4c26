/*
 * Gives typed access to the views of the activity_theme_use layout: a nested simple title binding,
 * a RadioGroup with three RadioButtons, and a ViewPager. The constructor only stores the
 * references it receives. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * activity_theme_use, and bind recovers the binding of a view that is already inflated. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mb.whalewidget.R;

public abstract class ActivityThemeUseBinding extends ViewDataBinding {
  /**
   * A nested binding, not a View; the title's own views are reached through it.
   */
  @NonNull
  public final IncludeTitleSimpBinding includeTitle;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbLarge;

  @NonNull
  public final RadioButton rbMedium;

  @NonNull
  public final RadioButton rbSmall;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameters follow the alphabetical order of the fields. The three RadioButtons share a type,
   * so swapping two of them compiles but stores the wrong buttons.
   */
  public ActivityThemeUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleSimpBinding includeTitle, RadioGroup radioGroup, RadioButton rbLarge,
      RadioButton rbMedium, RadioButton rbSmall, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.radioGroup = radioGroup;
    this.rbLarge = rbLarge;
    this.rbMedium = rbMedium;
    this.rbSmall = rbSmall;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityThemeUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityThemeUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThemeUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThemeUseBinding>inflateInternal(inflater, R.layout.activity_theme_use, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityThemeUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThemeUseBinding>inflateInternal(inflater, R.layout.activity_theme_use, null, false, component);
  }

  /**
   * Expects a view inflated from activity_theme_use, because the lookup in the two-argument
   * overload is keyed on that layout id.
   */
  public static ActivityThemeUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThemeUseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityThemeUseBinding)bind(component, view, R.layout.activity_theme_use);
  }
}
