/*
 * Concrete binding for dialog_home_vip. The public constructor has mapBindings scan the tree into
 * a five-slot array. The private one hands slots 1 to 4 to the superclass and keeps slot 0, the
 * root ConstraintLayout. No variables or observed fields exist, so mDirtyFlags alone tracks state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings checks it.
 */
package com.mb.whalewidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mb.whalewidget.R;

public class DialogHomeVipBindingImpl extends DialogHomeVipBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots are not in constructor order: fl_container in slot 1 is the first argument, but
    // iv_preview in slot 2 is the last one, ivPreview.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_container, 1);
    sViewsWithIds.put(R.id.iv_preview, 2);
    sViewsWithIds.put(R.id.iv_mem, 3);
    sViewsWithIds.put(R.id.iv_close, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public DialogHomeVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogHomeVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Drops the root's tag after mapBindings has used it to put the root in slot 0.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Makes a rebind pending from construction on.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // No layout variables exist, so nothing is kept and every id reports true.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set, and the constructor's invalidateAll cuts it to bit 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
