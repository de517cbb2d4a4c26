/*
 * Gives typed access to the six views of the item_my_medium_widgets layout and adds one bindable
 * variable, mM, of type DataSoureBean. Static bind and inflate overloads delegate to the variants
 * taking a component, which use R.layout.item_my_medium_widgets. The concrete subclass fills the
 * view fields and implements setM. Callers set the item through setM or setVariable and read it
 * back with getM.
 */
package com.mb.whalewidget.databinding;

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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;
import com.mb.whalewidget.bean.DataSoureBean;

public abstract class ItemMyMediumWidgetsBinding extends ViewDataBinding {
  /**
   * clItem is the root of the item hierarchy; the subclass takes it from slot 0 of its lookup
   * array.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivDelete;

  /**
   * llContainer is the one view this holder has beyond the set in ItemMyWidgetsBinding.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvWidgetInstall;

  @NonNull
  public final TextView tvWidgetName;

  /**
   * Holds the item last passed to setM or setVariable, and stays null until one is set.
   */
  @Bindable
  public DataSoureBean mM;

  /**
   * tvWidgetInstall and tvWidgetName share the TextView type, so a swapped argument in the
   * subclass call would compile and route text to the wrong view.
   */
  public ItemMyMediumWidgetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, FrameLayout frameLayout, ImageView ivDelete,
      LinearLayout llContainer, TextView tvWidgetInstall, TextView tvWidgetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.frameLayout = frameLayout;
    this.ivDelete = ivDelete;
    this.llContainer = llContainer;
    this.tvWidgetInstall = tvWidgetInstall;
    this.tvWidgetName = tvWidgetName;
  }

  /**
   * Declared abstract so callers can set the item through this type; the subclass stores it in mM.
   */
  public abstract void setM(@Nullable DataSoureBean m);

  @Nullable
  public DataSoureBean getM() {
    return mM;
  }

  /**
   * Uses the default component from DataBindingUtil, which may be null.
   */
  public static ItemMyMediumWidgetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyMediumWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyMediumWidgetsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyMediumWidgetsBinding)bind(component, view, R.layout.item_my_medium_widgets);
  }

  @Deprecated
  @NonNull
  public static ItemMyMediumWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMyMediumWidgetsBinding)inflateInternal(inflater, R.layout.item_my_medium_widgets, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the item has no parent layout params until it is
   * attached.
   */
  @NonNull
  public static ItemMyMediumWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyMediumWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemMyMediumWidgetsBinding)inflateInternal(inflater, R.layout.item_my_medium_widgets, null, false, component);
  }
}
