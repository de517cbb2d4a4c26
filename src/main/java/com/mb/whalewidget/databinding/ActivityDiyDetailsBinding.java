/*
 * Gives typed access to the views of R.layout.activity_diy_details: the preview frame and two
 * included layouts, each with its own binding. The inflate overloads build a new view tree from
 * that layout, and bind attaches to a tree that already exists. The overloads that take no
 * component fill in DataBindingUtil.getDefaultComponent() and hand off to the deprecated forms,
 * which make the calls into ViewDataBinding.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public abstract class ActivityDiyDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final IncludeDiyStencilBinding includeStencil;

  @NonNull
  public final IncludeTitleSimpBinding includeTitle;

  /**
   * Parameters come in alphabetical order by field name, not in layout order, so a subclass must
   * pass its slots in this order.
   */
  public ActivityDiyDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flPreview, IncludeDiyStencilBinding includeStencil,
      IncludeTitleSimpBinding includeTitle) {
    // ActivityDiyDetailsBindingImpl passes 2 here, one for each included binding it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.flPreview = flPreview;
    this.includeStencil = includeStencil;
    this.includeTitle = includeTitle;
  }

  @NonNull
  public static ActivityDiyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDiyDetailsBinding>inflateInternal(inflater, R.layout.activity_diy_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attachToRoot is false and the new tree comes back unattached, without layout
    // params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDiyDetailsBinding>inflateInternal(inflater, R.layout.activity_diy_details, null, false, component);
  }

  public static ActivityDiyDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiyDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding that ViewDataBinding.bind returns for R.layout.activity_diy_details is cast to
    // this type.
    return (ActivityDiyDetailsBinding)bind(component, view, R.layout.activity_diy_details);
  }
}
