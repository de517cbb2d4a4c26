/*
 * Gives typed access to the activity_petbook layout, which holds an included title binding and a
 * RecyclerView. The inflate methods create the layout through ViewDataBinding.inflateInternal, and
 * bind attaches to a view inflated elsewhere. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate, and the constructor fills the two final
 * fields once.
 */
package com.mb.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.smart.R;

public abstract class ActivityPetbookBinding extends ViewDataBinding {
  /**
   * A nested binding for the title layout, not a View.
   */
  @NonNull
  public final LayoutTitleBinding includeTitle;

  /**
   * The list view; no adapter or items are set anywhere in this class.
   */
  @NonNull
  public final RecyclerView rv;

  public ActivityPetbookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding includeTitle, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.rv = rv;
  }

  @NonNull
  public static ActivityPetbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPetbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPetbookBinding>inflateInternal(inflater, R.layout.activity_petbook, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPetbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPetbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root, so the caller decides where it is placed.
    return ViewDataBinding.<ActivityPetbookBinding>inflateInternal(inflater, R.layout.activity_petbook, null, false, component);
  }

  public static ActivityPetbookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPetbookBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result.
    return (ActivityPetbookBinding)bind(component, view, R.layout.activity_petbook);
  }
}
