/*
 * Declares the three views of layout_page_rv as public final fields: a LinearLayout root, a
 * PageRefreshLayout from the com.drake.brv library and a RecyclerView. It also provides static
 * factories to inflate or bind that layout. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms, which call
 * inflateInternal or bind with R.layout.layout_page_rv.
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
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.mb.whalewidget.R;

public abstract class LayoutPageRvBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRv;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rv;

  /**
   * Stores the views in the order llRv, page, rv; a subclass must pass them in this order.
   */
  public LayoutPageRvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRv, PageRefreshLayout page, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRv = llRv;
    this.page = page;
    this.rv = rv;
  }

  @NonNull
  public static LayoutPageRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes parent and attachToRoot through and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPageRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPageRvBinding>inflateInternal(inflater, R.layout.layout_page_rv, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPageRvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the two-argument form then inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPageRvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because the parent is null, the root LinearLayout gets no layout params from a parent view
    // group.
    return ViewDataBinding.<LayoutPageRvBinding>inflateInternal(inflater, R.layout.layout_page_rv, null, false, component);
  }

  public static LayoutPageRvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPageRvBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library resolving R.layout.layout_page_rv to a LayoutPageRvBinding
    // subclass.
    return (LayoutPageRvBinding)bind(component, view, R.layout.layout_page_rv);
  }
}
