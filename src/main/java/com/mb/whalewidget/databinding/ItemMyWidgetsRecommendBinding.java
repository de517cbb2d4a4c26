/*
 * Gives typed access to the item_my_widgets_recommend layout: a title row, an icon, a title text,
 * a RecyclerView and one included item. Static bind and inflate overloads delegate to variants
 * that take a component and resolve R.layout.item_my_widgets_recommend. No bindable variable is
 * declared, so callers fill this layout by working on the view fields directly.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.whalewidget.R;

public abstract class ItemMyWidgetsRecommendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clTitle;

  /**
   * Unlike the include fields of ItemHomeWidget5Binding, this included layout arrives as its own
   * ItemHomeWidget1Binding, so its views are reached through the fields of item1 rather than by
   * searching a View.
   */
  @NonNull
  public final ItemHomeWidget1Binding item1;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Shows no rows until the caller gives it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvRcmTitle;

  /**
   * The subclass must pass the nested binding for item1, not its root View, since the parameter is
   * typed as ItemHomeWidget1Binding.
   */
  public ItemMyWidgetsRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clTitle, ItemHomeWidget1Binding item1, ImageView ivIcon,
      RecyclerView rv, TextView tvRcmTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.item1 = item1;
    this.ivIcon = ivIcon;
    this.rv = rv;
    this.tvRcmTitle = tvRcmTitle;
  }

  /**
   * Uses the default component from DataBindingUtil, which may be null.
   */
  public static ItemMyWidgetsRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMyWidgetsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyWidgetsRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyWidgetsRecommendBinding)bind(component, view, R.layout.item_my_widgets_recommend);
  }

  @Deprecated
  @NonNull
  public static ItemMyWidgetsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMyWidgetsRecommendBinding)inflateInternal(inflater, R.layout.item_my_widgets_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyWidgetsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyWidgetsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the single-argument inflate overload returns a detached hierarchy.
    return (ItemMyWidgetsRecommendBinding)inflateInternal(inflater, R.layout.item_my_widgets_recommend, null, false, component);
  }
}
