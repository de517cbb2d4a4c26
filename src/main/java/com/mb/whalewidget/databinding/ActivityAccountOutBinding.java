/*
 * Abstract binding for the activity_account_out layout that exposes two ConstraintLayout rows,
 * three TextViews, a plain View named line1 and a nested title binding as public final fields.
 * Static bind and inflate factories resolve the layout through ViewDataBinding, using
 * R.layout.activity_account_out and casting the result to this type. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads
 * that take a component explicitly. A concrete subclass locates every view and passes them to the
 * constructor, which stores them once.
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

public abstract class ActivityAccountOutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAccountOut;

  @NonNull
  public final ConstraintLayout clLoginType;

  @NonNull
  public final IncludeTitleSimpBinding incloudTitle;

  /**
   * Typed as View rather than a specific widget, so only View methods are available on it without
   * a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvLoginType;

  /**
   * The argument order must match the field order exactly; the subclass passes casts from its slot
   * array in this sequence.
   */
  public ActivityAccountOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAccountOut, ConstraintLayout clLoginType,
      IncludeTitleSimpBinding incloudTitle, View line1, TextView tvAccount, TextView tvAccountType,
      TextView tvLoginType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAccountOut = clAccountOut;
    this.clLoginType = clLoginType;
    this.incloudTitle = incloudTitle;
    this.line1 = line1;
    this.tvAccount = tvAccount;
    this.tvAccountType = tvAccountType;
    this.tvLoginType = tvLoginType;
  }

  public static ActivityAccountOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountOutBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps a view tree that is already inflated; the cast holds only if the layout id
    // resolves to this binding's subclass.
    return (ActivityAccountOutBinding)bind(component, view, R.layout.activity_account_out);
  }

  @Deprecated
  @NonNull
  public static ActivityAccountOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into the optional root and builds the binding in one
    // step.
    return (ActivityAccountOutBinding)inflateInternal(inflater, R.layout.activity_account_out, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller gets an unattached view tree to add
    // wherever it is needed.
    return (ActivityAccountOutBinding)inflateInternal(inflater, R.layout.activity_account_out, null, false, component);
  }
}
