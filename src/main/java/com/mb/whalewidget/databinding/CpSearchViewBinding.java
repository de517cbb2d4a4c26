/*
 * Exposes the cp_search_view layout: a cancel TextView, a clear ImageView, a search EditText and a
 * LinearLayout. The static bind and inflate overloads obtain an instance from an existing view or
 * by inflating the layout. The overloads without a component add DataBindingUtil's default
 * component and then delegate to the deprecated overloads that take one. Inside the city-picker
 * dialog this binding is reached as a nested binding rather than inflated on its own.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public abstract class CpSearchViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView cpCancel;

  @NonNull
  public final ImageView cpClearAll;

  /**
   * The text input for the search.
   */
  @NonNull
  public final EditText cpSearchBox;

  @NonNull
  public final LinearLayout cpSearchView;

  /**
   * _localFieldCount is the number of observed local fields. The four views are stored as passed,
   * already cast by the subclass.
   */
  public CpSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cpCancel, ImageView cpClearAll, EditText cpSearchBox, LinearLayout cpSearchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpCancel = cpCancel;
    this.cpClearAll = cpClearAll;
    this.cpSearchBox = cpSearchBox;
    this.cpSearchView = cpSearchView;
  }

  public static CpSearchViewBinding bind(@NonNull View view) {
    // Works on a view inflated from cp_search_view. The default component may be null if none was
    // set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpSearchViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the cp_search_view layout id, which is why the returned binding can be cast
    // to this type.
    return (CpSearchViewBinding)bind(component, view, R.layout.cp_search_view);
  }

  @NonNull
  public static CpSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CpSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. Whether the view is added to root is still controlled
    // by attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cp_search_view into root, adding it only when attachToRoot is true, and returns the
    // binding made for it.
    return (CpSearchViewBinding)inflateInternal(inflater, R.layout.cp_search_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CpSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the returned view is detached and gets
    // no layout params from a parent.
    return (CpSearchViewBinding)inflateInternal(inflater, R.layout.cp_search_view, null, false, component);
  }
}
