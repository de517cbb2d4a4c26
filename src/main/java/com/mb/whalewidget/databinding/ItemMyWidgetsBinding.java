/*
 * Gives typed access to the five views of the item_my_widgets layout plus a bindable item, mM, of
 * type DataSoureBean. Static bind and inflate overloads delegate to the variants taking a
 * component, which use R.layout.item_my_widgets. The concrete subclass fills the final view fields
 * and implements setM. It has the same shape as ItemMyMediumWidgetsBinding but without
 * llContainer.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;
import com.mb.whalewidget.bean.DataSoureBean;

public abstract class ItemMyWidgetsBinding extends ViewDataBinding {
  /**
   * clItem is the root view of the item; the subclass takes it from slot 0.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvWidgetInstall;

  @NonNull
  public final TextView tvWidgetName;

  /**
   * Holds the item last passed to setM or setVariable, and is null until then.
   */
  @Bindable
  public DataSoureBean mM;

  /**
   * Both TextView parameters share a type, so the subclass must pass them in exactly this order or
   * text lands in the wrong view without a compile error.
   */
  public ItemMyWidgetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, FrameLayout frameLayout, ImageView ivDelete,
      TextView tvWidgetInstall, TextView tvWidgetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.frameLayout = frameLayout;
    this.ivDelete = ivDelete;
    this.tvWidgetInstall = tvWidgetInstall;
    this.tvWidgetName = tvWidgetName;
  }

  /**
   * Abstract so the item can be set through this type; the subclass only stores it in mM.
   */
  public abstract void setM(@Nullable DataSoureBean m);

  @Nullable
  public DataSoureBean getM() {
    return mM;
  }

  /**
   * Uses the default component from DataBindingUtil, which may be null.
   */
  public static ItemMyWidgetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyWidgetsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyWidgetsBinding)bind(component, view, R.layout.item_my_widgets);
  }

  @Deprecated
  @NonNull
  public static ItemMyWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMyWidgetsBinding)inflateInternal(inflater, R.layout.item_my_widgets, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static ItemMyWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemMyWidgetsBinding)inflateInternal(inflater, R.layout.item_my_widgets, null, false, component);
  }
}
