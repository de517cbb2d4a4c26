/*
 * Exposes the cp_empty_view layout, a no-results view made of a LinearLayout with an icon, a
 * message TextView and an overlay TextView. The static bind and inflate overloads obtain an
 * instance from an existing view or by inflating the layout. The overloads without a component
 * fill in DataBindingUtil's default component and then delegate to the deprecated ones that take
 * it. The concrete subclass supplies the views cast from its mapped bindings array.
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

import com.mb.whalewidget.R;

public abstract class CpEmptyViewBinding extends ViewDataBinding {
  /**
   * The LinearLayout at the top of this layout. The subclass fills it from slot 0.
   */
  @NonNull
  public final LinearLayout cpEmptyView;

  @NonNull
  public final ImageView cpNoResultIcon;

  @NonNull
  public final TextView cpNoResultText;

  /**
   * This overlay sits inside the empty view. The dialog that includes this layout has its own
   * separate cpOverlay.
   */
  @NonNull
  public final TextView cpOverlay;

  /**
   * _localFieldCount is the number of observed local fields. The views are stored exactly as the
   * subclass passes them.
   */
  public CpEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cpEmptyView, ImageView cpNoResultIcon, TextView cpNoResultText,
      TextView cpOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpEmptyView = cpEmptyView;
    this.cpNoResultIcon = cpNoResultIcon;
    this.cpNoResultText = cpNoResultText;
    this.cpOverlay = cpOverlay;
  }

  public static CpEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the cp_empty_view layout id, which is why the cast to this type holds.
    return (CpEmptyViewBinding)bind(component, view, R.layout.cp_empty_view);
  }

  @NonNull
  public static CpEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CpEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on. Attachment to root still depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CpEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cp_empty_view into root, attaching only if attachToRoot is true, and returns the
    // binding made for it.
    return (CpEmptyViewBinding)inflateInternal(inflater, R.layout.cp_empty_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CpEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the view comes back detached and without layout params
    // from a parent.
    return (CpEmptyViewBinding)inflateInternal(inflater, R.layout.cp_empty_view, null, false, component);
  }
}
