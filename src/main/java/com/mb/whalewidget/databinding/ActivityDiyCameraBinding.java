/*
 * Abstract binding for the activity_diy_camera layout that exposes two nested bindings for
 * included layouts, typed IncludeDiyStencilBinding and IncludeTitleSimpBinding, plus a
 * RecyclerView, as public final fields. Static factories either wrap an inflated view with bind or
 * inflate R.layout.activity_diy_camera through inflateInternal, casting the ViewDataBinding result
 * to this type. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. The constructor
 * stores the references once, so a subclass must resolve both nested bindings and the list before
 * calling it.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.whalewidget.R;

public abstract class ActivityDiyCameraBinding extends ViewDataBinding {
  /**
   * A binding for an included layout rather than a view, so its contents are reached through its
   * own fields.
   */
  @NonNull
  public final IncludeDiyStencilBinding includeStencil;

  @NonNull
  public final IncludeTitleSimpBinding includeTitle;

  @NonNull
  public final RecyclerView rvPrePhoto;

  /**
   * Arguments must arrive in field order: the stencil binding, the title binding, then the
   * RecyclerView.
   */
  public ActivityDiyCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeDiyStencilBinding includeStencil, IncludeTitleSimpBinding includeTitle,
      RecyclerView rvPrePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeStencil = includeStencil;
    this.includeTitle = includeTitle;
    this.rvPrePhoto = rvPrePhoto;
  }

  public static ActivityDiyCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDiyCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiyCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the activity_diy_camera layout id maps to a subclass of this type.
    return (ActivityDiyCameraBinding)bind(component, view, R.layout.activity_diy_camera);
  }

  @Deprecated
  @NonNull
  public static ActivityDiyCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into the optional root and builds the binding in a single call.
    return (ActivityDiyCameraBinding)inflateInternal(inflater, R.layout.activity_diy_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDiyCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDiyCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is left detached for the caller to
    // place.
    return (ActivityDiyCameraBinding)inflateInternal(inflater, R.layout.activity_diy_camera, null, false, component);
  }
}
