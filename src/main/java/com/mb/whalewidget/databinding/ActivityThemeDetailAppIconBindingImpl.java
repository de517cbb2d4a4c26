/*
 * Builds the title-and-app-list binding by finding views in an inflated tree and wiring the nested
 * title binding into change tracking. Two static tables tell ViewDataBinding.mapBindings where
 * each view belongs in an eight-slot array, and the private constructor casts those slots into the
 * superclass fields. A dirty-flag long, guarded by the instance lock, records pending work:
 * invalidateAll and title changes set bits, hasPendingBindings reads them, and executeBindings
 * clears them before flushing the title binding. executeBindings updates none of this layout's own
 * views; its only work is the nested flush.
 */
package com.mb.whalewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mb.whalewidget.R;

public class ActivityThemeDetailAppIconBindingImpl extends ActivityThemeDetailAppIconBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, which includes the incloud_title layout, and that binding lands in slot
    // 1. The size 8 covers slots 0 to 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"incloud_title"},
        new int[] {1},
        new int[] {R.layout.incloud_title});
    // Maps each view id to its slot, 2 to 7, and the constructor reads the same slots. For
    // example, rv_app goes to slot 3 and becomes rvApp.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_theme_include, 2);
    sViewsWithIds.put(R.id.rv_app, 3);
    sViewsWithIds.put(R.id.ll_btm, 4);
    sViewsWithIds.put(R.id.tv_install_app_icon, 5);
    sViewsWithIds.put(R.id.tv_install_jump, 6);
    sViewsWithIds.put(R.id.tv_loading, 7);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Bit 0x1 marks a change in the title binding and 0x2 marks a full invalidation. Starting at -1
   * sets every bit, so the binding counts as pending even before the constructor's invalidateAll
   * runs.
   */
  private long mDirtyFlags = -1L;
  public ActivityThemeDetailAppIconBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityThemeDetailAppIconBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count. The title binding is the single observed field, id 0, and
    // onFieldChange dispatches on that id.
    super(bindingComponent, root, 1
        , (com.mb.whalewidget.databinding.IncloudTitleBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        );
    // Registers the title binding as a child, so its changes are reported to onFieldChange as
    // local field 0.
    setContainedBinding(this.includeTitle);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's layout tag, then setRootTag attaches this binding to root so a later bind
    // on the same view can find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still makes
        // hasPendingBindings return true.
        mDirtyFlags = 0x2L;
    }
    includeTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ignores both arguments, stores nothing and returns true for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the title binding observes the same lifecycle as this one.
    includeTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeTitle((com.mb.whalewidget.databinding.IncloudTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeTitle(IncloudTitleBinding IncludeTitle, int fieldId) {
    // Field id 0 is the whole-object change. It sets 0x1 and returns true so that a rebind is
    // requested; every other id returns false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags before the flush lets changes that arrive during it set bits again
        // rather than be lost. For example, after invalidateAll the flags go from 0x2 to 0.
        mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(includeTitle);
  }
}
