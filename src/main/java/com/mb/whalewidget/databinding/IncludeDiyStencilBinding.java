/*
 * Exposes the views of the include_diy_stencil layout as typed fields for the data binding
 * library. The static factories either wrap an existing view with bind or inflate a new one, and
 * both hand R.layout.include_diy_stencil to the ViewDataBinding helpers. The returned object is
 * then cast to this type. Overloads that omit the component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mb.whalewidget.R;

/**
 * Lists two ConstraintLayout groups, two RecyclerViews and seven TextViews; a subclass has to
 * supply every one of them through the constructor.
 */
public abstract class IncludeDiyStencilBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSelPhoto;

  @NonNull
  public final ConstraintLayout clStencil;

  @NonNull
  public final RecyclerView rvModel;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvSelDone;

  @NonNull
  public final TextView tvSelectTag;

  @NonNull
  public final TextView tvStencil;

  public IncludeDiyStencilBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSelPhoto, ConstraintLayout clStencil, RecyclerView rvModel,
      RecyclerView rvPhoto, TextView tvDes, TextView tvDone, TextView tvModel, TextView tvPhoto,
      TextView tvSelDone, TextView tvSelectTag, TextView tvStencil) {
    // The superclass stores the component, the root and the local field count first, and the
    // eleven view references are then assigned once and never changed.
    super(_bindingComponent, _root, _localFieldCount);
    this.clSelPhoto = clSelPhoto;
    this.clStencil = clStencil;
    this.rvModel = rvModel;
    this.rvPhoto = rvPhoto;
    this.tvDes = tvDes;
    this.tvDone = tvDone;
    this.tvModel = tvModel;
    this.tvPhoto = tvPhoto;
    this.tvSelDone = tvSelDone;
    this.tvSelectTag = tvSelectTag;
    this.tvStencil = tvStencil;
  }

  /**
   * Forwards with the default component, which may be null, so this overload behaves like
   * bind(view, null) when no default has been set.
   */
  public static IncludeDiyStencilBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeDiyStencilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is used as the parent in inflation, and attachToRoot decides whether the new layout
    // is added to it or only gets layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeDiyStencilBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library building an IncludeDiyStencilBinding for
    // include_diy_stencil; the layout id is what selects that binding.
    return (IncludeDiyStencilBinding)bind(component, view, R.layout.include_diy_stencil);
  }

  @Deprecated
  @NonNull
  public static IncludeDiyStencilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, so the returned object already
    // holds all eleven view references.
    return (IncludeDiyStencilBinding)inflateInternal(inflater, R.layout.include_diy_stencil, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeDiyStencilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeDiyStencilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return (IncludeDiyStencilBinding)inflateInternal(inflater, R.layout.include_diy_stencil, null, false, component);
  }
}
