/*
 * Abstract binding for the activity_pinnable_widgets layout, holding a fragmentContainer
 * FrameLayout and incloudTitle, a nested binding for an included layout. The inflate overloads
 * inflate R.layout.activity_pinnable_widgets through ViewDataBinding.inflateInternal, and bind
 * wraps a root that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies both references and keeps
 * the nested binding in step with its own.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public abstract class ActivityPinnableWidgetsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * This is a binding object rather than a View, so invalidation, pending checks and lifecycle
   * owner changes must also be forwarded to it.
   */
  @NonNull
  public final IncloudTitleBinding incloudTitle;

  /**
   * The subclass passes 1 for _localFieldCount, because incloudTitle is observed as a local field.
   */
  public ActivityPinnableWidgetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, IncloudTitleBinding incloudTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.incloudTitle = incloudTitle;
  }

  @NonNull
  public static ActivityPinnableWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root, and the binding is
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPinnableWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPinnableWidgetsBinding>inflateInternal(inflater, R.layout.activity_pinnable_widgets, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPinnableWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPinnableWidgetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and attachToRoot false leave the root detached for the caller to attach.
    return ViewDataBinding.<ActivityPinnableWidgetsBinding>inflateInternal(inflater, R.layout.activity_pinnable_widgets, null, false, component);
  }

  public static ActivityPinnableWidgetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPinnableWidgetsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the activity_pinnable_widgets layout id, so view should be that
    // layout's root.
    return (ActivityPinnableWidgetsBinding)bind(component, view, R.layout.activity_pinnable_widgets);
  }
}
