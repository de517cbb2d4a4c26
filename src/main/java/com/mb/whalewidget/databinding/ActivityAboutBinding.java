/*
 * Abstract binding for the activity_about layout: it holds final references to three
 * ConstraintLayout rows, a version TextView and a nested title binding, and offers static
 * factories that either inflate the layout or attach to a view tree that is already inflated. The
 * overloads without a component parameter fill in DataBindingUtil's default component and delegate
 * to the deprecated overloads that take one. Those overloads pass R.layout.activity_about to
 * ViewDataBinding's bind or inflateInternal and cast the result. Every field is set once in the
 * constructor, so a subclass must resolve all views before calling super.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCopy;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ConstraintLayout clYsxy;

  /**
   * A child binding for an included layout rather than a plain view; it is typed
   * IncludeTitleSimpBinding, so its own fields are reached through it.
   */
  @NonNull
  public final IncludeTitleSimpBinding incloudTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * _localFieldCount is handed straight to ViewDataBinding; the remaining arguments must already
   * be the resolved views, in this order.
   */
  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCopy, ConstraintLayout clUser, ConstraintLayout clYsxy,
      IncludeTitleSimpBinding incloudTitle, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCopy = clCopy;
    this.clUser = clUser;
    this.clYsxy = clYsxy;
    this.incloudTitle = incloudTitle;
    this.tvVersion = tvVersion;
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the activity_about layout id resolving to a subclass of this type.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAboutBinding)inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated root is returned detached from
    // any parent.
    return (ActivityAboutBinding)inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }
}
