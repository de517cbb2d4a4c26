/*
 * Abstract binding for the activity_letter layout: it keeps final references to a header
 * ConstraintLayout and two ImageViews and provides static factories that return an instance. The
 * inflate overloads inflate R.layout.activity_letter through ViewDataBinding.inflateInternal, and
 * bind attaches to a view that is already inflated. Every overload without a component argument
 * passes DataBindingUtil.getDefaultComponent(). A subclass supplies the view references from the
 * views it maps.
 */
package com.mb.whalewidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public abstract class ActivityLetterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivBlack;

  @NonNull
  public final ImageView ivSupport;

  /**
   * Views arrive already looked up and cast. _localFieldCount is the number of observed fields,
   * and the subclass passes 0 for this layout.
   */
  public ActivityLetterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ImageView ivBlack, ImageView ivSupport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.ivBlack = ivBlack;
    this.ivSupport = ivSupport;
  }

  @NonNull
  public static ActivityLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component. With attachToRoot true,
    // the inflated layout is added to root, but the binding is still what is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLetterBinding>inflateInternal(inflater, R.layout.activity_letter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the returned root view has no parent until
    // the caller attaches it.
    return ViewDataBinding.<ActivityLetterBinding>inflateInternal(inflater, R.layout.activity_letter, null, false, component);
  }

  public static ActivityLetterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLetterBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the activity_letter layout id, so the cast holds only when view is
    // the root of that layout.
    return (ActivityLetterBinding)bind(component, view, R.layout.activity_letter);
  }
}
