/*
 * Gives typed access to the views of the item_home_widget_5 layout through Android Data Binding.
 * Callers get an instance from a static bind or inflate method. Each of those leads to a variant
 * that takes a component and resolves the layout by R.layout.item_home_widget_5. The concrete
 * subclass fills every view field once, in its constructor, after locating the views in the
 * inflated hierarchy. No bindable variable is declared, so the class serves purely as a holder of
 * view references.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public abstract class ItemHomeWidget5Binding extends ViewDataBinding {
  /**
   * The include5001 to include5040 fields are typed as plain View, so views inside those included
   * layouts must be found with findViewById on the field rather than through a nested binding.
   */
  @NonNull
  public final View include5001;

  @NonNull
  public final View include5008;

  @NonNull
  public final View include5026;

  @NonNull
  public final View include5027;

  @NonNull
  public final View include5028;

  @NonNull
  public final View include5029;

  @NonNull
  public final View include5039;

  @NonNull
  public final View include5040;

  /**
   * Like every view field here, the LinearLayout fields are final and assigned only in the
   * constructor, so they refer to the one inflated hierarchy for the binding's whole lifetime.
   */
  @NonNull
  public final LinearLayout ll5001;

  @NonNull
  public final LinearLayout ll5008;

  @NonNull
  public final LinearLayout ll5026;

  @NonNull
  public final LinearLayout ll5027;

  @NonNull
  public final LinearLayout ll5028;

  @NonNull
  public final LinearLayout ll5029;

  @NonNull
  public final LinearLayout ll5039;

  @NonNull
  public final LinearLayout ll5040;

  @NonNull
  public final LinearLayout llCalendarSticky;

  @NonNull
  public final LinearLayout llItem5;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0. All include parameters share the View type and all ll parameters share LinearLayout,
   * so a swapped argument in the subclass call would compile and silently misassign fields.
   */
  public ItemHomeWidget5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View include5001, View include5008, View include5026, View include5027, View include5028,
      View include5029, View include5039, View include5040, LinearLayout ll5001,
      LinearLayout ll5008, LinearLayout ll5026, LinearLayout ll5027, LinearLayout ll5028,
      LinearLayout ll5029, LinearLayout ll5039, LinearLayout ll5040,
      LinearLayout llCalendarSticky, LinearLayout llItem5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include5001 = include5001;
    this.include5008 = include5008;
    this.include5026 = include5026;
    this.include5027 = include5027;
    this.include5028 = include5028;
    this.include5029 = include5029;
    this.include5039 = include5039;
    this.include5040 = include5040;
    this.ll5001 = ll5001;
    this.ll5008 = ll5008;
    this.ll5026 = ll5026;
    this.ll5027 = ll5027;
    this.ll5028 = ll5028;
    this.ll5029 = ll5029;
    this.ll5039 = ll5039;
    this.ll5040 = ll5040;
    this.llCalendarSticky = llCalendarSticky;
    this.llItem5 = llItem5;
  }

  /**
   * Wraps a view already inflated from item_home_widget_5, using whatever default component
   * DataBindingUtil holds, which may be null.
   */
  public static ItemHomeWidget5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the new view; with true, the
   * view is also added to root.
   */
  @NonNull
  public static ItemHomeWidget5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeWidget5Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeWidget5Binding)bind(component, view, R.layout.item_home_widget_5);
  }

  @Deprecated
  @NonNull
  public static ItemHomeWidget5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemHomeWidget5Binding)inflateInternal(inflater, R.layout.item_home_widget_5, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the item's layout attributes get no parent layout params until the
   * view is added to a container.
   */
  @NonNull
  public static ItemHomeWidget5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeWidget5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here is what the single-argument inflate overload relies on for a
    // detached view.
    return (ItemHomeWidget5Binding)inflateInternal(inflater, R.layout.item_home_widget_5, null, false, component);
  }
}
