/*
 * Exposes the city-picker dialog layout: a RecyclerView, an overlay TextView, and three nested
 * bindings for the layouts it includes (a title, a search view and an empty view). The nested
 * bindings are the way into views that live inside those included layouts. The static bind and
 * inflate overloads obtain an instance for cp_dialog_city_picker. The overloads without a
 * component fill in DataBindingUtil's default component and then delegate to the deprecated
 * overloads that take one.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.whalewidget.R;

public abstract class CpDialogCityPickerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cpCityRv;

  /**
   * Binding of the included empty-view layout. Its own views, including a second cpOverlay, are
   * reached through this field.
   */
  @NonNull
  public final CpEmptyViewBinding cpEmptyView;

  /**
   * This is the overlay declared directly in the dialog layout. It is a separate view from
   * cpEmptyView.cpOverlay.
   */
  @NonNull
  public final TextView cpOverlay;

  /**
   * Binding of the included search-view layout, which holds the search box, clear and cancel
   * views.
   */
  @NonNull
  public final CpSearchViewBinding cpSearchView;

  @NonNull
  public final IncludeTitleSimpBinding includeTitle;

  /**
   * Subclasses pass the nested bindings already built for each include, together with the count of
   * observed local fields.
   */
  public CpDialogCityPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cpCityRv, CpEmptyViewBinding cpEmptyView, TextView cpOverlay,
      CpSearchViewBinding cpSearchView, IncludeTitleSimpBinding includeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpCityRv = cpCityRv;
    this.cpEmptyView = cpEmptyView;
    this.cpOverlay = cpOverlay;
    this.cpSearchView = cpSearchView;
    this.includeTitle = includeTitle;
  }

  public static CpDialogCityPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpDialogCityPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the cp_dialog_city_picker layout id, which is why the returned binding can
    // be cast to this type.
    return (CpDialogCityPickerBinding)bind(component, view, R.layout.cp_dialog_city_picker);
  }

  @NonNull
  public static CpDialogCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CpDialogCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpDialogCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cp_dialog_city_picker into root, adds it only when attachToRoot is true, and
    // returns the binding made for it.
    return (CpDialogCityPickerBinding)inflateInternal(inflater, R.layout.cp_dialog_city_picker, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CpDialogCityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the dialog's top view gets no layout
    // params from a parent.
    return (CpDialogCityPickerBinding)inflateInternal(inflater, R.layout.cp_dialog_city_picker, null, false, component);
  }
}
