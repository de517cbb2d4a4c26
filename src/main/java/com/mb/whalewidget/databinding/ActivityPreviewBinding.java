/*
 * Abstract binding for the activity_preview layout, holding a RecyclerView rv and two TextViews,
 * tvLookAll and tvTitle. The inflate overloads inflate R.layout.activity_preview through
 * ViewDataBinding.inflateInternal, and bind wraps a root that is already inflated. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). A subclass supplies the three
 * views through the constructor.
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

public abstract class ActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvLookAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters are positional, and the two TextViews share a type. A subclass that swapped
   * tvLookAll and tvTitle would compile but would exchange the fields.
   */
  public ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TextView tvLookAll, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvLookAll = tvLookAll;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root, while the binding is what
    // comes back.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and attachToRoot false leave the returned root detached.
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, null, false, component);
  }

  public static ActivityPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the activity_preview layout id, so the cast holds only for that
    // layout's root.
    return (ActivityPreviewBinding)bind(component, view, R.layout.activity_preview);
  }
}
